/*
 * Request body holding substitution flags for items identified by productId and offerId rather
 * than entry number.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.request

data class SubstitutionRequestDataCartService(
        var substitutionRequestData : List<SubstituteProductEntryCartService>)
