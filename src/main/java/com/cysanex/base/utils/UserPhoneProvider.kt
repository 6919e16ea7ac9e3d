package com.cysanex.base.utils

import app.base.AppComponentHolder

class UserPhoneProvider : Labeled {
    /**
     * A missing preference value still gives a non-null label.
     */
    override val label: String
        get() = StringUtils.getNonNullString(AppComponentHolder.getComponent().baseSharedPreferences().getPaymentPromoImageUrl())
}
