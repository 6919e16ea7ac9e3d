/*
 * Holds one order from the order-history payload, with Gson filling the fields by their serialized
 * names, and adds helpers that decide what the order screen shows: deductions, fees, earnings,
 * payment methods, address, date and status text. Most helpers read only the list and amount
 * fields and treat a null list the same as an empty one. The hand-written Parcelable code writes
 * fields in a fixed order with an int marker before each nullable value, and Creator must read
 * them back in exactly that order.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.country.CountryConfigManager
import app.impression.getContextString
import com.cysanex.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orders.Earning

/**
 * status is the only non-null property, so deserialized and unparcelled orders are expected to
 * always carry a status string.
 */
data class Order(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("consignments")
    var consignments: List<Consignment>? = null,
    @SerializedName("currency")
    var currencyCode: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("charges")
    var charges: List<MiscCharge>? = null,
    @SerializedName("miscCharges")
    var miscCharges: List<MiscCharge>? = null,
    @SerializedName("payments")
    var payments: List<Payment>? = null,
    @SerializedName("deductions")
    var deductions: List<Deduction>? = null,
    @SerializedName("earnings")
    var earnings: List<Earning>? = null,
    @SerializedName("totalPrice")
    var totalPrice: Double? = null,
    @SerializedName("subTotal")
    var subTotal: Double? = null,
    @SerializedName("totalDeliveryFee")
    var totalDeliveryFee: Double? = null,
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName("status")
    var status: String,
    @SerializedName("packingCharges")
    var packingCharges : PackingCharges?= null,
    var isAdtech: Boolean = false
) : Parcelable {

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString, and it is not written to the parcel, so it comes back null after a parcel
     * round trip.
     */
    var showStickyHeader: Boolean?=null

    // Bundle discounts first, then promo deductions whose amount does not match any loyalty deduction.
    fun calculatedDeductions(): Lazy<List<Deduction>> = lazy {
        if (deductions.isNullOrEmpty()) {
            emptyList()
        } else {
            // Type matching is exact and case-sensitive; deductions of any other type never reach
            // the result.
            val promoList = deductions?.filter { it.type == "PROMO" }
            val loyaltyList = deductions?.filter { it.type == "LOYALTY" }
            val bundleDiscountList = deductions?.filter { it.type == "BUNDLE_DISCOUNT" }
            mutableListOf<Deduction>().apply {
                addAll(bundleDiscountList.orEmpty())
                // A promo is dropped when any loyalty deduction has an equal amount, e.g. promos
                // of 5.0 and 3.0 with a loyalty of 5.0 leave only the 3.0 promo, placed after all
                // bundle discounts.
                val uniquePromoList = promoList?.filterNot { promoDeduction ->
                    loyaltyList?.any { loyaltyDeduction ->
                        promoDeduction.amount == loyaltyDeduction.amount
                    } ?: false
                }
                addAll(uniquePromoList.orEmpty())
            }
        }
    }

    fun canShowDeliveryAndPackagingFees(): Boolean {
        // A cash-on-delivery charge is enough to show the section, even with no packing or misc
        // charges.
        if (!charges.isNullOrEmpty() && charges?.find { it.type == "COD" } != null) return true
        return canShowSinglePlasticInfo() || !miscCharges.isNullOrEmpty()
    }

    /**
     * Only earnings whose amount is non-null and above zero count, so a list of zero amounts hides
     * the section, and a null list gives false.
     */
    fun canShowEarningSection() = !earnings?.filter { it.amount?.let { amount -> amount > 0 } == true }.isNullOrEmpty()

    fun canShowSinglePlasticInfo() = packingCharges!=null

    /**
     * Click-and-collect consignments have no delivery address, so null is returned before any
     * lookup.
     */
    fun getConsignmentDeliveryAddress(consignment: Consignment?) : String? {
        if (consignment?.isClickAndCollect() == true) return null
        val cxLocation = consignment?.deliveryInfo?.cxLocation
        // An empty cxLocation falls back to the order-level address, as does a null consignment or
        // missing delivery info.
        return if(!cxLocation.isNullOrEmpty()){
            cxLocation
        }else{
            location?.address
        }
    }

    /**
     * Parses the raw date with the input pattern and reformats it, e.g. to a day, short month and
     * year form, in the country's configured time zone.
     */
    fun getFormattedPlacedOn(): String? = DateUtils.convertDateFormatWithTimeZone(
        date, "yyyy-MM-dd'T'HH:mm", "dd MMM yyyy", CountryConfigManager.getTimeZone())

    /**
     * Computes the same value as getFormattedPlacedOn with the same patterns and time zone.
     */
    fun getLocalizedOrderDate(): String? = DateUtils.convertDateFormatWithTimeZone(
        date, "yyyy-MM-dd'T'HH:mm", "dd MMM yyyy", CountryConfigManager.getTimeZone())

    companion object {
        // JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()

        const val PAYMENT_CASH_ON_DELIVERY = "CashOnDelivery"

        const val STATUS_CHECKED_VALID = "CHECKED_VALID"
        const val STATUS_CHECKED_INVALID = "CHECKED_INVALID"
        const val STATUS_CANCELLED = "CANCELLED"
        const val STATUS_PAYMENT_NOT_AUTHORIZED = "PAYMENT_NOT_AUTHORIZED"
        const val STATUS_PAYMENT_AUTHORIZED = "PAYMENT_AUTHORIZED"
        const val STATUS_PAYMENT_CAPTURED = "PAYMENT_CAPTURED"
    }

    fun getOrderStatusMessage(context: Context?): String? {
        // PAYMENT_CAPTURED and any unrecognised status share the processing message, so only the
        // listed statuses pick other texts.
        val message = when (status) {
            STATUS_CHECKED_VALID -> R.string.processing_your_order
            STATUS_CHECKED_INVALID -> R.string.status_msg_checked_invalid
            STATUS_CANCELLED -> R.string.order_split_cancelled
            STATUS_PAYMENT_NOT_AUTHORIZED -> R.string.status_msg_not_authorized
            STATUS_PAYMENT_AUTHORIZED -> R.string.status_msg_authorized
            STATUS_PAYMENT_CAPTURED ->  R.string.processing_your_order
            else -> R.string.processing_your_order
        }
        // The string id is always chosen, but a null context makes the method return null.
        return context?.getContextString(message)
    }

    /**
     * Matches "CASHBACK" case-sensitively, while getPaymentMethods excludes it ignoring case, so a
     * lower-case provider is found by neither.
     */
    fun getPaidSharePoints() = payments?.firstOrNull { payment -> payment.paymentProvider == "CASHBACK" }

    /**
     * A payment whose provider is null compares as null, not false, so both filters drop it. The
     * descending Boolean sort puts MAFPAY payments first and keeps the original order within each
     * group, e.g. [CARD, MAFPAY, CASH] becomes [MAFPAY, CARD, CASH].
     */
    fun getPaymentMethods(): List<Payment>? {
        return payments
            ?.filter { it.paymentProvider?.equals("CASHBACK", ignoreCase = true) == false }
            ?.filter { it.paymentProvider?.equals("Manual_Refund_Voucher", ignoreCase = true) == false }
            ?.sortedByDescending { it.paymentProvider?.equals("MAFPAY", ignoreCase = true) }
    }

    /**
     * A null consignment list gives false, as does any size other than one.
     */
    fun isSingleShipment(): Boolean = consignments?.size == 1

    /**
     * Each nullable list is written as a 0 marker for null, or 1 followed by its size and each
     * element; nullable numbers and objects use the same marker before the value. Any change here
     * must be mirrored step for step in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        val consignments = this.consignments
        // An empty list is written as marker 1 with size 0, so it comes back as an empty list
        // rather than null.
        if (consignments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(consignments.size)
            for (consignment in consignments) {
                consignment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(currencyCode)
        parcel.writeString(date)
        val charges = this.charges
        if (charges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(charges.size)
            for (charge in charges) {
                charge.writeToParcel(parcel, flags)
            }
        }
        val miscCharges = this.miscCharges
        if (miscCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(miscCharges.size)
            for (charge in miscCharges) {
                charge.writeToParcel(parcel, flags)
            }
        }
        val payments = this.payments
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            for (payment in payments) {
                payment.writeToParcel(parcel, flags)
            }
        }
        val deductions = this.deductions
        if (deductions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deductions.size)
            for (deduction in deductions) {
                deduction.writeToParcel(parcel, flags)
            }
        }
        val earnings = this.earnings
        if (earnings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(earnings.size)
            for (earning in earnings) {
                earning.writeToParcel(parcel, flags)
            }
        }
        val totalPrice = this.totalPrice
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }
        val subTotal = this.subTotal
        if (subTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(subTotal)
        }
        val totalDeliveryFee = this.totalDeliveryFee
        if (totalDeliveryFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalDeliveryFee)
        }
        val location = this.location
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // Written without a marker because status is non-null; Creator reads it directly.
        parcel.writeString(status)
        val packingCharges = this.packingCharges
        if (packingCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packingCharges.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (isAdtech) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them; reading one field out of order
     * shifts every later read.
     */
    class Creator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            val code = parcel.readString()
            // Only a 0 marker means null; any other value is treated as present and the next int
            // is read as the size.
            val consignments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Consignment>(size).apply {
                    repeat(size) { add(Consignment.CREATOR.createFromParcel(parcel)) }
                }
            }
            val currencyCode = parcel.readString()
            val date = parcel.readString()
            val charges = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<MiscCharge>(size).apply {
                    repeat(size) { add(MiscCharge.CREATOR.createFromParcel(parcel)) }
                }
            }
            val miscCharges = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<MiscCharge>(size).apply {
                    repeat(size) { add(MiscCharge.CREATOR.createFromParcel(parcel)) }
                }
            }
            val payments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Payment>(size).apply {
                    // Payments and deductions get their creator through parcelableCreator, which
                    // resolves the class's Parcelable creator at runtime, while the other element
                    // types are read through their CREATOR fields.
                    repeat(size) { add(parcelableCreator<Payment>().createFromParcel(parcel)) }
                }
            }
            val deductions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Deduction>(size).apply {
                    repeat(size) { add(parcelableCreator<Deduction>().createFromParcel(parcel)) }
                }
            }
            val earnings = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Earning>(size).apply {
                    repeat(size) { add(Earning.CREATOR.createFromParcel(parcel)) }
                }
            }
            val totalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val subTotal = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalDeliveryFee = if (parcel.readInt() == 0) null else parcel.readDouble()
            val location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel)
            // The non-null assertion throws if a null string is read here, which happens when the
            // parcel was not written by writeToParcel in this layout.
            val status = parcel.readString()!!
            val packingCharges = if (parcel.readInt() == 0) null else PackingCharges.CREATOR.createFromParcel(parcel)
            // Any non-zero int restores true, matching the 1 written for true.
            val isAdtech = parcel.readInt() != 0
            return Order(
                code,
                consignments,
                currencyCode,
                date,
                charges,
                miscCharges,
                payments,
                deductions,
                earnings,
                totalPrice,
                subTotal,
                totalDeliveryFee,
                location,
                status,
                packingCharges,
                isAdtech
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; all slots start as null.
         */
        override fun newArray(size: Int): Array<Order?> =
                arrayOfNulls(size)
    }
}
