package com.pelrolor

import com.pelrolor.state.DataState
import com.pelrolor.state.FileProfileDataState
import com.pelrolor.state.HashState

import java.io.File

import net.corda.core.contracts.TransactionVerificationException
import net.corda.core.transactions.TransactionBuilder
import net.corda.testing.internal.withTestSerializationEnvIfNotSet

/**
 * Records each line of the CSV file named on the command line in host1's vault, prints what the
 * vault gives back for it, then shows the refusal of a transaction that consumes the first record.
 */
fun main(args: Array<String>) {
    withTestSerializationEnvIfNotSet { run(args[0]) }
}

private fun run(csv: String) {
    val node = Host1Node()
    val host1 = node.host1.party
    val recorded = File(csv).readLines().filter { it.isNotBlank() }.map { line ->
        val f = line.split(",")
        val state = when (f[0]) {
            "hash" -> HashState(f[1], host1)
            "data" -> DataState(f[1], f[2], f[3], f[4], f[5], f[6], f[7], host1)
            "file" -> FileProfileDataState(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12],
                    f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26],
                    f[27], f[28], host1)
            else -> throw IllegalArgumentException("Unknown record kind ${f[0]}")
        }
        val issued = node.issue(state)
        node.find(state).forEach { println("Recorded: ${it.state.data}") }
        issued
    }
    val first = recorded.first()
    val (_, command) = node.contractOf(first.state.data)
    try {
        node.record(TransactionBuilder(node.notary.party).addInputState(first).addCommand(command, node.host1.publicKey))
    } catch (e: TransactionVerificationException) {
        println("Refused: ${e.message}")
    }
}
