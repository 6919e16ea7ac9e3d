/*
 * Data payload of the transaction completion reply, holding card number and card type as nullable
 * strings that stay null when absent.
 */
package com.jalladex.carrefouruae.api.mpgs.model.transaction

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class Transaction {

    @JsonProperty("cardNumber")
    var cardNumber: String? = null

    @JsonProperty("cardType")
    var cardType: String? = null
}
