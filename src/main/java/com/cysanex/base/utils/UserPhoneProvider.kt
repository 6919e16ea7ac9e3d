package com.cysanex.base.utils

import app.country.CountryConfigManager

class UserPhoneProvider : Labeled {
    /**
     * A missing configuration value still gives a non-null label.
     */
    override val label: String
        get() = StringUtils.getNonNullString(CountryConfigManager.getPaymentPromoImageUrl())
}
