package com.cysanex.base.utils

import app.country.CountryConfigManager

class UserPhoneProvider : Labeled {
    /**
     * The store's phone number pattern (CountryConfigManager.isValidPhoneNumber matches numbers
     * against the label); a missing configuration value still gives a non-null label.
     */
    override val label: String
        get() = StringUtils.getNonNullString(CountryConfigManager.getCountryConfig()?.internationalPhoneNumberRegEx)
}
