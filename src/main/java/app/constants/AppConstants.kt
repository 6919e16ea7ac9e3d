package app.constants

import app.country.CountryConfigManager

object AppConstants {
    /** The mobile wallet the country's payment options name (easyPaisa, mpesa), or "". */
    val WALLET_PAYMENT_TYPE: String
        get() = CountryConfigManager.getWalletPaymentType().orEmpty()
}
