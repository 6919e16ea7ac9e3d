/*
 * Payload telling whether a saved card may be deleted; Jackson skips unknown fields and Gson reads
 * cardDeletionAllowed.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
class VerifyDeleteCreditCard(
    @SerializedName("cardDeletionAllowed")
    var cardDeletionAllowed:Boolean?

)
