package com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share

import com.jalladex.persistence.data.base.BaseResponse

/**
 * get share id  response
 */
class GetShareIdResponse : BaseResponse<ShareId?>()
