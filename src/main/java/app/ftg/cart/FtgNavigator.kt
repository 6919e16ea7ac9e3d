/*
 * Companion-only helpers that turn barcodes into loading product rows, format slot times from
 * HH:mm:ss strings and send navigation directions through the shared cart view model. The
 * navigation methods never navigate themselves; each hands a directions object to
 * FtgCartViewModel.navigateDirection. Order confirmation reads the basket id and store code from
 * the cart before clearing it, so it needs a non-empty cart and must read before clearCart runs.
 */
package app.ftg.cart

import android.content.Context
import f80.Endpoints
import app.country.CountryConfigManager
import app.galrilia.FtgCartViewModel
import navigation.FtgNavigationDirections
import payment4.FtgPaymentNavDirections
import app.impression.getContextString
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgAdditionalInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgOrderInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgSummaryPageOperation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.Operation
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.payment.cards.data.model.CardInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Pair

/**
 * Helpers for FTG product items, slot time formatting and FTG payment/summary navigation.
 */
internal class FtgNavigator {
    companion object {
        /**
         * Each barcode becomes one item in the loading state with no product yet, keeping input
         * order, so an empty list gives an empty list.
         */
        fun buildProductItems(type: String, ids: List<String>): List<GarriRixItem> = ids.map {
            GarriRixItem(
                componentType = type,
                barcode = it,
                state = FtgUiState.loading(),
                product = null
            )
        }

        fun getDefaultLabel(context: Context): String {
            return if (CountryConfigManager.isUae(context)) {
                Endpoints.LABEL_FTG
            } else {
                Endpoints.LABEL_FTG
            }
        }

        /**
         * Turns a 24-hour time into h:mm with no leading zero and no marker, e.g. 14:30:00 becomes
         * 2:30; parsing is left to DateUtils.
         */
        fun formatTimeShort(time: String?) =
            DateUtils.convertDateFormat(time, "HH:mm:ss", "h:mm")

        /**
         * With no end time the label is the start time in hh:mma followed by the localized starts
         * string; otherwise it is a range, e.g. start 09:00:00 and end 13:30:00 give 9:00 -
         * 01:30PM.
         */
        fun formatSlotTime(context: Context, startTime: String?, endTime: String?): String {
            return if (endTime.isNullOrEmpty()) {
                "${formatTimeWithAmPm(startTime.toString())} ${getContextString(
                    context,
                    R.string.mftg_starts
                )}"
            } else {
                "${formatTimeShort(startTime)} - ${formatTimeWithAmPm(endTime)}"
            }
        }

        /**
         * Formats the current moment in the device default locale as day, full month name and
         * year, then 12-hour time with its marker.
         */
        fun currentDateTime(): String = SimpleDateFormat(
            "dd MMMM yyyy - hh:mm a",
            Locale.getDefault()
        ).format(Date())

        fun getPaymentScope(context: Context) = if (CountryConfigManager.isUae(context)) {
            "sale,create_payment_token"
        } else {
            "sale,create_payment_token"
        }

        /**
         * Used for the last time shown in a slot label; it keeps the leading zero and appends the
         * AM/PM marker with no space.
         */
        private fun formatTimeWithAmPm(time: String) =
            DateUtils.convertDateFormat(time, "HH:mm:ss", "hh:mma")

        /**
         * Hands the edit-card direction, carrying the card, to the shared view model instead of
         * navigating directly.
         */
        fun navigateToEditCard(sharedVM: FtgCartViewModel, cardModel: CardInfo) {
            sharedVM.navigateDirection(FtgPaymentNavDirections.toEditCardAction(cardModel))
        }

        fun navigateToOrderConfirmation(
            sharedVM: FtgCartViewModel,
            additionalInfo: FtgAdditionalInfo
        ) {
            // An empty cart returns here before requireCart is called, so no navigation happens
            // and the cart is left as it is.
            if (sharedVM.isCartEmpty()) return
            val cart = sharedVM.requireCart()

            sharedVM.navigateDirection(
                FtgNavigationDirections.summaryPageAction(
                    FtgSummaryPageOperation(
                        operation = Operation.OrderConfirmation(
                            orderInfo = FtgOrderInfo(
                                basketId = cart.summary.basketId,
                                storeKey = cart.store.code
                            ),
                            additionalInfo = additionalInfo
                        )
                    )
                )
            )

            // Runs only after the directions are built, because the basket id and store code are
            // read from the cart above.
            sharedVM.clearCart()
        }

        fun navigateToOrderDetail(
            sharedVM: FtgCartViewModel,
            orderInfo: FtgOrderInfo,
            isReorderAllowed: Boolean,
            isCancelAllowed: Boolean,
            isRatingAllowed: Boolean,
            isSupportAllowed: Boolean
        ) {
            sharedVM.navigateDirection(
                FtgNavigationDirections.summaryPageFromAction(
                    FtgSummaryPageOperation(
                        operation = Operation.OrderDetail(
                            orderInfo = orderInfo,
                            noToolBar = isReorderAllowed,
                            noPayment = isCancelAllowed,
                            noStatus = isRatingAllowed,
                            isFromOrderList = isSupportAllowed
                        )
                    )
                )
            )
        }

        /**
         * Swaps the values when the default locale is right-to-left, e.g. (8, 16) becomes (16, 8);
         * otherwise the same pair instance is returned.
         */
        fun Pair<Int, Int>.swapPairIfRtl(): Pair<Int, Int> {
            return if (InStoreHelper.isDefaultLocaleRtl()) {
                Pair(second, first)
            } else {
                this
            }
        }

    }

}
