/*
 * Response pairing a Data payload with a boolean result, typed as IAcceptableResponse.
 */
package com.jalladex.persistence.data.cityarea

import com.jalladex.persistence.data.base.IAcceptableResponse

data class DeliverAreaQatar(val data:Data, val result:Boolean): IAcceptableResponse
