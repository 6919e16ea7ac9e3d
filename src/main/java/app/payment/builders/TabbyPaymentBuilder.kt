/*
 * Builds a BNPL init-payment request with provider TABBY. The body carries amount, transaction ID,
 * mobile number, language and a SKU list, while the cart, order and currency go on the outer
 * request.
 */
package app.payment.builders

import app.country.CountryConfigManager
import app.payment2.InitPaymentRequest
import app.payment2.TabbyPaymentRequestBody
import java.util.Locale

object TabbyPaymentBuilder {
    fun buildTabbyPayment(tabbyInfo: TabbyInfo): InitPaymentRequest {
        val amount = tabbyInfo.amount
        val mobile = tabbyInfo.customerMobileNumber
        val language = tabbyInfo.language
        // The SKUs come from the country checkout config, not from TabbyInfo.productSku. Any null
        // link in that chain yields an empty list.
        val productSku: List<String> =
                CountryConfigManager.getCountryConfig()?.countryConfigCheckoutOptions?.tabby?.sku?: emptyList()

        val tabbyPaymentRequestBody =  TabbyPaymentRequestBody(amount, tabbyInfo.transactionId, mobile, language,productSku)

        return InitPaymentRequest(
                cartId = tabbyInfo.cartId,
                orderNo = tabbyInfo.orderId,
                paymentMode = "BNPL",
                providerName = "tabby".uppercase(Locale.ROOT),
                currencyISO = tabbyInfo.currencyISO,
                payload = tabbyPaymentRequestBody,
        )
    }
}
