package com.jalladex.persistence.data.switchcountry

import com.jalladex.persistence.data.base.BaseResponse

/**
 * Binds the generic BaseResponse envelope to a SwitchCountry payload.
 */
class SwitchCountryResponse : BaseResponse<SwitchCountry>()
