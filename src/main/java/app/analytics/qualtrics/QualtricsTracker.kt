/*
 * Copies details of a placed order into Qualtrics session properties under "Q_" keys. trackOrder
 * is the only public entry point. It hands each value to a private setter, and every setter ends
 * in setStringProperty or setNumberProperty. Those two skip null values, so a missing value leaves
 * any earlier property with that key as it was. Seller and shipment lists are joined into
 * comma-separated strings before they are stored.
 */
package app.analytics.qualtrics

import android.content.Context
import app.country.CountryConfigManager
import com.jalladex.persistence.data.checkout.cart.CartData
import com.jalladex.persistence.data.checkout.cart.entry.SellerEntry
import com.jalladex.persistence.data.checkout.shipment.Shipment
import com.qualtrics.digital.Qualtrics
import java.util.Locale

class QualtricsTracker(private var context: Context) {
    companion object

    private fun setCountry(cnty: String?) {
        setStringProperty("Q_Country", cnty)
    }

    private fun setFirstName(fName: String?) {
        setStringProperty("Q_FirstName", fName)
    }

    private fun setItemsCount(itemsCount: Double) {
        setNumberProperty("Q_ItemsCount", itemsCount)
    }

    private fun setLanguage(lng: String) {
        setStringProperty("Q_Language", lng.uppercase(Locale.getDefault()))
    }

    private fun setNumberProperty(key: String, value: Double?) {
        value?.let { Qualtrics.instance().properties.setNumber(key, it) }
    }

    private fun setOrderNumber(orderId: String?) {
        setStringProperty("Q_OrderNumber", orderId)
    }

    private fun setOrderTotal(orderTotal: Double) {
        setNumberProperty("Q_OrderTotal", orderTotal)
    }

    private fun setPaymentMethod(payMethod: String?) {
        // Known payment codes are turned into readable names, so "cod" becomes "CashOnDelivery".
        // An unknown code passes through unchanged, and null stays null and is not stored.
        setStringProperty("Q_PaymentMethod", when (payMethod) {
            "paypal" -> "PayPal"
            "meezacard" -> "MeezaCard"
            "creditcard" -> "CreditCard"
            "HV" -> "HybrisVoucher"
            "BDS" -> "BankDeposit"
            "CRD" -> "MyClubVouchers"
            "POS" -> "PointOfSale"
            "cod" -> "CashOnDelivery"
            "cashback" -> "Cashback"
            else -> payMethod
        })
    }

    /**
     * Appends each shopId with a comma, then cuts the trailing comma, so shop ids 12 and 40 give
     * "12,40". An empty list leaves the text empty, and then no property is set.
     */
    private fun setSellerIds(sellers: List<SellerEntry>) {
        var dangling: String? = ""
        val iterator = sellers.iterator()
        while (iterator.hasNext()) {
            dangling += "${iterator.next().shopId},"
        }
        if (!dangling.isNullOrEmpty() && dangling.length > 1) {
            val finalDangling = dangling.substring(0, dangling.length - 1)
            setStringProperty("Q_SellerIDs", finalDangling)
        }
    }

    /**
     * Joins the shipment types the same way as setSellerIds, so an empty shipment list sets no
     * property.
     */
    private fun setConsignmentTypes(consignments: List<Shipment>) {
        var dangling: String? = ""
        val iterator = consignments.iterator()
        while (iterator.hasNext()) {
            dangling += "${iterator.next().shipmentType},"
        }
        if (!dangling.isNullOrEmpty() && dangling.length > 1) {
            val finalDangling = dangling.substring(0, dangling.length - 1)
            setStringProperty("Q_ConsignmentTypes", finalDangling)
        }
    }

    private fun setStringProperty(key: String, value: String?) {
        value?.let { Qualtrics.instance().properties.setString(key, it) }
    }

    fun trackOrder(
        firstName: String?,
        cart: CartData?,
        orderId: String?,
        language: String,
        paymentType: String?,
    ) {
        setFirstName(firstName)
        setOrderNumber(orderId)
        setLanguage(language)
        // When cart is null, every property taken from the cart is skipped, while name, order
        // number, language, country and payment method are still set.
        cart?.shipments?.let { setConsignmentTypes(it) }
        cart?.let { setItemsCount(it.totalItems.toDouble()) }
        setCountry(CountryConfigManager.getQualtricsCountryName())
        cart?.totalPriceWithTax?.let { setOrderTotal(it.value) }
        cart?.sellersEntries?.let { setSellerIds(it) }
        setPaymentMethod(paymentType)
    }
}
