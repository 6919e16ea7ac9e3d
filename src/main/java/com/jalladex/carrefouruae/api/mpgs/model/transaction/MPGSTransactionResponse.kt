/*
 * Binds the shared envelope to Transaction, so the completion reply's data key is read into that
 * concrete type.
 */
package com.jalladex.carrefouruae.api.mpgs.model.transaction

import com.jalladex.carrefouruae.api.mpgs.model.MPGSResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class MPGSTransactionResponse : MPGSResponse<Transaction>()
