/*
 * Checks transactions for file profile data: verify accepts exactly one command, which must be
 * Data, and Data passes only when the transaction consumes no states.
 */
package com.pelrolor.contract

import java.security.PublicKey

import net.corda.core.contracts.CommandData
import net.corda.core.contracts.Contract
import net.corda.core.contracts.requireSingleCommand
import net.corda.core.contracts.requireThat
import net.corda.core.transactions.LedgerTransaction

class FileProfileDataContract : Contract {

    companion object {
        /**
         * Fully qualified class name, the string a transaction uses to name this contract.
         */
        var ID = "com.pelrolor.contract.FileProfileDataContract"
    }
    interface Commands : CommandData {
        class Data: Commands
    }
    override fun verify(tx: LedgerTransaction) {
        // Throws if there is not exactly one command.
        val command = tx.commands.requireSingleCommand<CommandData>()
        val setOfSigners = command.signers.toSet()
        // Commands other than Data are refused.
        when (command.value) {
            is FileProfileDataContract.Commands.Data -> verifyData(tx, setOfSigners)
            else -> throw IllegalArgumentException("Unrecognised command")
        }
    }
    /**
     * Fails with "There are no inputs" when any input is present, so such states are issue-only.
     */
    private fun verifyData(tx: LedgerTransaction, signers: Set<PublicKey>) = requireThat { "There are no inputs" using (tx.inputs.isEmpty()) }
}
