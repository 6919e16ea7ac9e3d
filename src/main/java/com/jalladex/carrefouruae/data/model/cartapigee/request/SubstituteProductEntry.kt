/*
 * Flags whether substitution applies to one cart entry, identified by entryNumber.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.request

data class SubstituteProductEntry(
        var entryNumber: Int,
        var isSubstitute: Boolean)
