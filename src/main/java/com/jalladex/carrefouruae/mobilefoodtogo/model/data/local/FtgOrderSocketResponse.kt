/*
 * Fixes BaseResponse's payload type to FtgOrderInfo; @Keep stops shrinkers removing it.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.local

import androidx.annotation.Keep

import com.jalladex.persistence.data.base.BaseResponse

@Keep
class FtgOrderSocketResponse : BaseResponse<FtgOrderInfo>()
