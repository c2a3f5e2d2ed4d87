/*
 * Records an off-chain hash as a linear state under HashContract, with host1 as sole participant.
 * Being queryable, the vault reads supportedSchemas, then calls generateMappedObject to store each
 * state as a HashSchemaV1 row.
 */
package com.pelrolor.state

import com.pelrolor.contract.HashContract
import com.pelrolor.schema.HashSchemaV1

import net.corda.core.contracts.BelongsToContract
import net.corda.core.contracts.LinearState
import net.corda.core.contracts.UniqueIdentifier
import net.corda.core.identity.AbstractParty
import net.corda.core.identity.Party
import net.corda.core.schemas.MappedSchema
import net.corda.core.schemas.PersistentState
import net.corda.core.schemas.QueryableState

@BelongsToContract(HashContract::class)
data class HashState(
        val offChainHash : String,
        val host1: Party,
        override val linearId: UniqueIdentifier = UniqueIdentifier()) : LinearState, QueryableState {

    override fun generateMappedObject(schema: MappedSchema): PersistentState {
        // Only HashSchemaV1 maps; host1 is stored via toString and linearId by its UUID, and any
        // other schema throws.
        return when(schema){
            is HashSchemaV1 -> HashSchemaV1.PersistentHashState(offChainHash,host1.toString(),linearId.id)
            else -> throw IllegalArgumentException("Unrecognised schema $schema")
        }
    }

    override fun supportedSchemas(): Iterable<MappedSchema> = listOf(HashSchemaV1)

    override val participants: List<AbstractParty> get() = listOf(host1)
}
