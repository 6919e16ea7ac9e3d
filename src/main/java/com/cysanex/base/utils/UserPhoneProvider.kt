package com.cysanex.base.utils

import app.country.CountryConfigManager

class UserPhoneProvider : Labeled {
    /**
     * The phone-number validation pattern of the country configuration (umsConfig's
     * genericPhoneNumberRegEx); a missing configuration still gives a non-null label.
     */
    override val label: String
        get() = StringUtils.getNonNullString(CountryConfigManager.getCountryConfig()?.umsConfig?.genericPhoneNumberRegEx)
}
