/*
 * Checks the three record kinds and their contracts through a Host1Node, which issues each state
 * as a lone output under its Data command and queries it back from host1's vault. The recording
 * tests compare what the query returns with the state issued. The ledger test builds transactions
 * that each contract is expected to refuse. The last two expect a state to throw when asked for a
 * schema other than its own.
 */
package com.pelrolor

import com.pelrolor.contract.DataContract
import com.pelrolor.contract.FileProfileDataContract
import com.pelrolor.contract.HashContract
import com.pelrolor.schema.FileProfileDataSchemaV1
import com.pelrolor.schema.HashSchemaV1
import com.pelrolor.state.DataState
import com.pelrolor.state.FileProfileDataState
import com.pelrolor.state.HashState

import net.corda.testing.core.DummyCommandData
import net.corda.testing.core.SerializationEnvironmentRule
import net.corda.testing.node.ledger
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class ContractTests {
    @Rule @JvmField val serialization = SerializationEnvironmentRule()
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own Host1Node.
     */
    private val node = Host1Node()
    private val host1 = node.host1.party
    private val hash = HashState("5f2b8c1e", host1)
    /**
     * The 28 strings are positional and follow the same order Example.kt reads from CSV fields 1
     * to 28.
     */
    private val file = FileProfileDataState("report.pdf", "2026-11-30T10:15:00Z", "9c4e1a7f", "F-1", "nas01", "", "1001",
            "alice", "100", "staff", "rw-", "r--", "---", "Full", "Read", "None", "c", "a", "m", "b", "20480", "393218",
            "sda1", "disk", "8", "1", "ext4", "email", host1)
    private val data = DataState("Alice", "12 High St", "a@example.com", "0770", "F", "1990-04-12", "Engineer", host1)

    @Test
    fun `a hash is recorded and found by its offChainHash`() {
        node.issue(hash)
        // Comparing the mapped states with a one-element list means exactly one vault record must
        // match.
        assertEquals(listOf(hash), node.find(hash).map { it.state.data })
    }

    @Test
    fun `a file profile is recorded and found by its fileName with its fields as given`() {
        node.issue(file)
        assertEquals(listOf(file), node.find(file).map { it.state.data })
    }

    @Test
    fun `a data record is recorded in host1's vault`() {
        node.issue(data)
        assertEquals(listOf(data), node.find(data).map { it.state.data })
    }

    @Test
    fun `each contract refuses inputs under Data, any other command and any other number of commands than one`() {
        node.services.ledger(node.notary.party) {
            for (state in listOf(hash, file, data)) {
                val (id, command) = node.contractOf(state)
                transaction {
                    input(id, state)
                    output(id, state)
                    command(node.host1.publicKey, command)
                    // An input plus an output under Data must fail on the input alone.
                    failsWith("There are no inputs")
                }
                transaction {
                    input(id, state)
                    command(node.host1.publicKey, DummyCommandData)
                    failsWith("Unrecognised command")
                }
                transaction {
                    output(id, state)
                    command(node.host1.publicKey, command)
                    command(node.host1.publicKey, command)
                    // The expected message is the one Kotlin's single() throws, so the contract
                    // must pick its command that way.
                    failsWith("List has more than one element")
                }
            }
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a hash maps to no schema but its own`() {
        // The expected exception is the only thing this test checks.
        hash.generateMappedObject(FileProfileDataSchemaV1)
    }

    @Test(expected = IllegalArgumentException::class)
    fun `a file profile maps to no schema but its own`() {
        file.generateMappedObject(HashSchemaV1)
    }
}
