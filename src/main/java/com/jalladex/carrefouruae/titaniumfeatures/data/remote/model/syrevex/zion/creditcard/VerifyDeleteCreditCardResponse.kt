/*
 * Response type for the delete check, binding BaseResponse to the VerifyDeleteCreditCard payload
 * and ignoring unknown JSON fields.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard

import com.jalladex.persistence.data.base.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class VerifyDeleteCreditCardResponse : BaseResponse<VerifyDeleteCreditCard>()
