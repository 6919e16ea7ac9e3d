/*
 * Request body holding the substitution flags for several cart entries in one list.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.request

data class SubstitutionRequestData(
        var substitutionRequestData : List<SubstituteProductEntry>)
