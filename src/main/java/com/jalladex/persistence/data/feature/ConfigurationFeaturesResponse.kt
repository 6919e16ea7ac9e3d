package com.jalladex.persistence.data.feature

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.switchcountry.CountryConfigData

/**
 * The store's feature configuration; CountryConfigManager stores its data as the country config.
 */
class ConfigurationFeaturesResponse : BaseResponse<CountryConfigData>()
