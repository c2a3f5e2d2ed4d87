/*
 * Defines version 1 of the database mapping for hash states: a JPA entity in table hashStateT
 * holding the off-chain hash, host as text and linear id UUID.
 */
package com.pelrolor.schema

import java.util.UUID

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Table

import net.corda.core.schemas.MappedSchema
import net.corda.core.schemas.PersistentState
import net.corda.core.serialization.CordaSerializable

@CordaSerializable
object HashSchemaV1: MappedSchema(schemaFamily = HashSchema::class.java,version = 1, mappedTypes = listOf(HashSchemaV1.PersistentHashState::class.java)){
    @Entity
    @Table(name = "hashStateT")
    class PersistentHashState(
            @Column(name ="offChainHash")
            var offChainHash:String? = null,
            @Column(name ="host1")
            var host1:String,
            @Column(name = "lID")
            var lID : UUID
    ):PersistentState(){
        /**
         * JPA needs a no-argument constructor; it supplies placeholders (null hash, empty host,
         * random UUID) that loaded row values replace.
         */
        constructor():this(null,"",UUID.randomUUID())
    }
}
