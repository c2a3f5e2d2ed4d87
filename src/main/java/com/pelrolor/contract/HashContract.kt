/*
 * Checks transactions for hash states: verify requires exactly one command, refuses any command
 * but Data, and Data passes only when there are no inputs, which allows issuance but never
 * spending.
 */
package com.pelrolor.contract

import java.security.PublicKey

import net.corda.core.contracts.CommandData
import net.corda.core.contracts.Contract
import net.corda.core.contracts.requireSingleCommand
import net.corda.core.contracts.requireThat
import net.corda.core.transactions.LedgerTransaction

class HashContract : Contract {

    companion object {
        var ID = "com.pelrolor.contract.HashContract"
    }
    interface Commands : CommandData {
        class Data: Commands
    }
    override fun verify(tx: LedgerTransaction) {
        val command = tx.commands.requireSingleCommand<CommandData>()
        val setOfSigners = command.signers.toSet()
        when (command.value) {
            is HashContract.Commands.Data -> verifyData(tx, setOfSigners)
            else -> throw IllegalArgumentException("Unrecognised command")
        }
    }
    /**
     * requireThat throws an IllegalArgumentException carrying the quoted text if the input list is
     * non-empty.
     */
    private fun verifyData(tx: LedgerTransaction, signers: Set<PublicKey>) = requireThat { "There are no inputs" using (tx.inputs.isEmpty()) }
}
