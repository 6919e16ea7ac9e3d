/*
 * Bundles basket, shopper, card and store details with the product list into one request for a
 * fraud check; the amount and date of birth are kept as strings, not numbers.
 */
package app.basket2

import com.jalladex.carrefour.instore.model.payment.Product

data class MLFraudDetectionRequest(
    val platformType: String,
    val totalTrxSalAmtWtaxAed: String,
    val nationality: String,
    val basketId: String,
    val username: String,
    val countryCode: String,
    val cardKey: String,
    val dob: String,
    val paymentType: String,
    val gender: String,
    val storeKey: String,
    val coo: String,
    val isPhoneVerified: Boolean,
    val productList: List<Product>
)
