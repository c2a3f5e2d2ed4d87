/*
 * Checks any transaction whose command is Data: verify takes the single command, rejects any other
 * command type, and then requires that no states are consumed, so states under this contract can
 * only be created, never spent.
 */
package com.pelrolor.contract

import java.security.PublicKey

import net.corda.core.contracts.CommandData
import net.corda.core.contracts.Contract
import net.corda.core.contracts.requireSingleCommand
import net.corda.core.contracts.requireThat
import net.corda.core.transactions.LedgerTransaction

class DataContract : Contract {

    companion object {
        var ID = "com.pelrolor.contract.DataContract"
    }
    interface Commands : CommandData {
        class Data: Commands
    }
    override fun verify(tx: LedgerTransaction) {
        // requireSingleCommand throws unless exactly one command is present, so a transaction with
        // two commands fails here.
        val command = tx.commands.requireSingleCommand<CommandData>()
        val setOfSigners = command.signers.toSet()
        when (command.value) {
            is DataContract.Commands.Data -> verifyData(tx, setOfSigners)
            else -> throw IllegalArgumentException("Unrecognised command")
        }
    }
    /**
     * requireThat throws an IllegalArgumentException with the quoted message when the transaction
     * has even one input.
     */
    private fun verifyData(tx: LedgerTransaction, signers: Set<PublicKey>) = requireThat { "There are no inputs" using (tx.inputs.isEmpty()) }
}
