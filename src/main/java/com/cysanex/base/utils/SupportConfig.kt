package com.cysanex.base.utils

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class SupportConfig {

    companion object {
        /**
         * Get support email value from configuration
         */
        @JvmStatic
        fun getSupportEmail(): String {
            // Returns whatever the config holds, with no default applied here.
            return FeatureToggleHelperImp.getStringValueFromConfig("scng.support_email.config")
        }

        /**
         * Get the number of currency digits after the decimal point from configuration, 2 if not set.
         */
        fun getCurrencyAfterDecimal(): Int {
            val valueFromConfig: Int =
                FeatureToggleHelperImp.getIntValueFromConfig("scng.currency_after_decimal.config")
            return when {
                // Zero or negative values, including an unset key if it reads as 0, fall back to 2
                // digits.
                valueFromConfig > 0 -> valueFromConfig
                else -> 2
            }
        }

    }
}
