package com.pelrolor

import com.pelrolor.contract.DataContract
import com.pelrolor.contract.FileProfileDataContract
import com.pelrolor.contract.HashContract
import com.pelrolor.schema.FileProfileDataSchemaV1
import com.pelrolor.schema.HashSchemaV1
import com.pelrolor.state.DataState
import com.pelrolor.state.FileProfileDataState
import com.pelrolor.state.HashState

import net.corda.core.contracts.CommandData
import net.corda.core.contracts.LinearState
import net.corda.core.contracts.StateAndRef
import net.corda.core.identity.CordaX500Name
import net.corda.core.node.NotaryInfo
import net.corda.core.node.services.queryBy
import net.corda.core.node.services.vault.QueryCriteria.LinearStateQueryCriteria
import net.corda.core.node.services.vault.QueryCriteria.VaultCustomQueryCriteria
import net.corda.core.node.services.vault.builder
import net.corda.core.transactions.TransactionBuilder
import net.corda.testing.common.internal.testNetworkParameters
import net.corda.testing.core.TestIdentity
import net.corda.testing.node.MockServices
import net.corda.testing.node.makeTestIdentityService

/**
 * One node's services for host1, run in-process: the CorDapp's packages loaded, a notary on the
 * network parameters and an H2 database holding the vault. It does what a flow would do, no more.
 */
class Host1Node {
    val host1 = TestIdentity(CordaX500Name("Host", "London", "GB"))
    val notary = TestIdentity(CordaX500Name("Notary", "London", "GB"))
    private val pair = MockServices.makeTestDatabaseAndMockServices(
            listOf("com.pelrolor.contract", "com.pelrolor.schema", "com.pelrolor.state"),
            makeTestIdentityService(host1.identity, notary.identity),
            host1,
            testNetworkParameters(notaries = listOf(NotaryInfo(notary.party, false))))
    val database = pair.first
    val services = pair.second

    /** The state's contract ID and that contract's Data command. */
    fun contractOf(state: LinearState): Pair<String, CommandData> = when (state) {
        is HashState -> HashContract.ID to HashContract.Commands.Data()
        is FileProfileDataState -> FileProfileDataContract.ID to FileProfileDataContract.Commands.Data()
        else -> DataContract.ID to DataContract.Commands.Data()
    }

    /** Verifies the transaction that the builder holds (the contracts' verify runs), signs it and records it. */
    fun record(tx: TransactionBuilder): StateAndRef<LinearState> {
        tx.verify(services)
        val signed = services.signInitialTransaction(tx)
        database.transaction { services.recordTransactions(signed) }
        return signed.tx.outRef(0)
    }

    /** Issues the state as a transaction's only output under its contract's Data command, signed by host1. */
    fun issue(state: LinearState): StateAndRef<LinearState> {
        val (id, command) = contractOf(state)
        return record(TransactionBuilder(notary.party).addOutputState(state, id).addCommand(command, host1.publicKey))
    }

    /** The vault's records for the state: by offChainHash or fileName through the project's schemas, else by linearId. */
    fun find(state: LinearState): List<StateAndRef<LinearState>> = database.transaction {
        when (state) {
            is HashState -> services.vaultService.queryBy<HashState>(VaultCustomQueryCriteria(
                    builder { HashSchemaV1.PersistentHashState::offChainHash.equal(state.offChainHash) }))
            is FileProfileDataState -> services.vaultService.queryBy<FileProfileDataState>(VaultCustomQueryCriteria(
                    builder { FileProfileDataSchemaV1.PersistentFileProfileData::fileName.equal(state.fileName) }))
            else -> services.vaultService.queryBy<DataState>(LinearStateQueryCriteria(linearId = listOf(state.linearId)))
        }.states
    }
}
