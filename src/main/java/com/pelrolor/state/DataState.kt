/*
 * Holds a person's details as a linear ledger state governed by DataContract, kept track of across
 * updates by linearId and visible only to host1.
 */
package com.pelrolor.state

import com.pelrolor.contract.DataContract

import net.corda.core.contracts.BelongsToContract
import net.corda.core.contracts.LinearState
import net.corda.core.contracts.UniqueIdentifier
import net.corda.core.identity.AbstractParty
import net.corda.core.identity.Party

/**
 * Each new record gets a fresh linearId by default; later versions keep it by copying the state.
 */
@BelongsToContract(DataContract::class)
data class DataState(
        val name : String,
        val address : String,
        val email : String,
        val mobileNo : String,
        val gender : String,
        val dob : String,
        val profession : String,
        val host1 : Party,
        override val linearId: UniqueIdentifier = UniqueIdentifier() ):LinearState
{
    //only host has access to this state
    override val participants: List<AbstractParty> get() = listOf(host1)
}
