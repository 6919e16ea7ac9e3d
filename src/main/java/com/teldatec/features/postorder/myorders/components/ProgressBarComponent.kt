package com.teldatec.features.postorder.myorders.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2.CancelledStatus
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2.DeliveredStatus
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2.DeliveryFailedStatus
import com.cysanex.base.utils.DateUtils
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.PickupInfo
import app.impression.getContextString
import app.country.CountryConfigManager
import postorder.databinding.DeliveryStatesProgressBarBinding
import orders.ui.ShipmentUiHelper
import orders.ui.ShipmentUiHelper.ApiShipmentType
import textstyles.SpanStyler
import java.util.Date

/**
 * `today` and `tomorrow` are fixed when the view is built. Every "after today" check and
 * today/tomorrow label compares against that instant, not the time of binding.
 */
class ProgressBarComponent(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = DeliveryStatesProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val tealColor = Color.parseColor("#009688")
    private val redColor = Color.parseColor("#F34041")
    private val timeZone = CountryConfigManager.getTimeZone()
    private val today = java.util.Calendar.getInstance(timeZone, java.util.Locale.ENGLISH).time
    /**
     * Exactly 24 hours later: 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private val tomorrow = Date(today.time + 24 * 60 * 60 * 1000)

    private fun formatDayAndTime(date: String?, time: String?) =
        android.text.TextUtils.concat(date, ", ", DateUtils.convertDateFormatWithTimeZone(time, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone))

    private fun formatTimeRange(prefix: String?, startTime: String?, endTime: String?) =
        android.text.TextUtils.concat(prefix, " ", "(", DateUtils.convertDateFormatWithTimeZone(startTime, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone), " - ", DateUtils.convertDateFormatWithTimeZone(endTime, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone), ")")

    private fun buildStatusMessage(
        startTime: String?,
        deliveryTime: String?,
        status: String?,
        shipmentType: String?,
        pickupInfo: PickupInfo?,
        isPickupReady: Boolean?,
        sellerCode: String?,
        showRelative: Boolean
    ): CharSequence? {
        val fcCode = ApiShipmentType.ApiFc.code
        val isFcType = shipmentType == fcCode
        // Pickup (FC) shipments use the pickup end time. All other shipment types use the delivery
        // time. If the chosen time is null, no message is built.
        val dateTime = if (isFcType) pickupInfo?.endTime else deliveryTime
        dateTime?.let { time ->
            val formattedDate = DateUtils.convertDateFormatWithTimeZone(time, "yyyy-MM-dd'T'HH:mm", "EEE, dd MMM yyyy", timeZone)
            return when {
                // Arrival text is built only for a time after `today` whose status is not
                // cancelled, delivered or failed. A past time with such a status falls through to
                // null.
                time.isAfterToday() && status.isOtherStatus() -> getRelativeDayLabel(time).let { relativeDate ->
                    if (relativeDate == null && CountryConfigManager.isOfferSeller(sellerCode)) {
                        CountryConfigManager.getOfferDeliveryStatus()
                    } else {
                        when (shipmentType) {
                            ApiShipmentType.ApiQuickMarketplace.code,
                            ApiShipmentType.ApiQuickElectronics.code,
                            ApiShipmentType.ApiQuickCommerce.code,
                            ApiShipmentType.ApiFexpress.code ->
                                buildArrivalText(relativeDate, formattedDate, time, startTime, showRelative)

                            ApiShipmentType.ApiFood.code ->
                                relativeDate?.let {
                                    android.text.TextUtils.concat(context.getContextString(R.string.arriving_message), formatTimeRange(relativeDate, startTime, time))
                                } ?: android.text.TextUtils.concat(context.getContextString(R.string.arriving_by_message), formatTimeRange(formattedDate, startTime, time))

                            ApiShipmentType.ApiNonFood.code, ApiShipmentType.ApiMarketplace.code -> {
                                if (isPickupReady == true) {
                                    buildArrivalText(relativeDate, formattedDate, time, startTime, showRelative)
                                } else {
                                    if (relativeDate != null) {
                                        android.text.TextUtils.concat(
                                            context.getContextString(R.string.arriving_message),
                                            relativeDate
                                        )
                                    } else {
                                        android.text.TextUtils.concat(
                                            context.getContextString(R.string.arriving_by_message),
                                            formattedDate
                                        )
                                    }
                                }
                            }
                            else -> {
                                // Among the remaining shipment types, only FC produces text. Any
                                // other type yields null, which hides the message container.
                                if (isFcType) {
                                    android.text.TextUtils.concat(
                                        context.getContextString(R.string.collect_by_message),
                                        formatDayAndTime(
                                            relativeDate ?: formattedDate, time
                                        )
                                    )
                                } else null
                            }
                        }
                    }
                }

                // Delivered status is checked only after the future-arrival branch. Its text
                // depends on the shipment type, and pickup-ready non-food or marketplace shipments
                // also include the time.
                status == DeliveredStatus.name -> {
                    when (shipmentType) {
                        ApiShipmentType.ApiQuickMarketplace.code,
                        ApiShipmentType.ApiQuickElectronics.code,
                        ApiShipmentType.ApiQuickCommerce.code,
                        ApiShipmentType.ApiFexpress.code ->
                            formatDeliveredOn(formattedDate, time)

                        ApiShipmentType.ApiFood.code ->
                            android.text.TextUtils.concat(context.getContextString(R.string.delivered_on_message), formatDayAndTime(formattedDate, time))
                        ApiShipmentType.ApiNonFood.code,
                        ApiShipmentType.ApiMarketplace.code -> {
                            if (isPickupReady == true) {
                                formatDeliveredOn(formattedDate, time)
                            } else {
                                android.text.TextUtils.concat(context.getContextString(R.string.delivered_on_message), formattedDate)
                            }
                        }
                        else -> {
                            if (isFcType) {
                                android.text.TextUtils.concat(
                                    context.getContextString(R.string.collected_on_message),
                                    formatDayAndTime(formattedDate, time)
                                )
                            } else null
                        }
                    }
                }

                else -> null
            }
        }
        return null
    }

    private fun formatDeliveredOn(date: String?, time: String?) =
        android.text.TextUtils.concat(
            context.getContextString(R.string.delivered_on_message),
            formatDayAndTime(date, time)
        )

    private fun formatArrivalMessage(relativeDate: String?, query: String?, time: String?): CharSequence =
        if (relativeDate != null) {
            // The plain prefix is resolved but not part of the formatted text.
            context.getContextString(R.string.arriving_message)
            context.getString(R.string.arriving_x_by_x, relativeDate, formatTime(time))
        } else
            android.text.TextUtils.concat(
                context.getContextString(R.string.arriving_by_message),
                formatDayAndTime(query, time)
            )

    private fun buildArrivalText(
        relativeDate: String?,
        query: String?,
        time: String?,
        startTime: String?,
        showRelative: Boolean
    ): CharSequence? {
        // Without `showRelative`, the message uses today/tomorrow when available and otherwise the
        // full date with the time.
        return if (!showRelative) {
            formatArrivalMessage(relativeDate, query, time)
        } else {
            // With `showRelative`, the day falls back to the weekday name, for example "Thursday",
            // when the date is not today or tomorrow.
            val day = relativeDate ?: DateUtils.convertDateFormatWithTimeZone(time, "yyyy-MM-dd'T'HH:mm", "EEEE", timeZone)
            val pickTime = formatTime(startTime)
            val deliverTime = formatTime(time)
            return day?.let {
                context.getString(R.string.arriving_x_comma_x, day, deliverTime ?: "")
            } ?: run {
                val range = pickTime.formatRange(deliverTime)
                android.text.TextUtils.concat(
                    context.getContextString(R.string.arriving_by_message),
                    android.text.TextUtils.concat(query, ", ", range)
                )
            }
        }
    }

    private fun formatTime(time: String?) =
        DateUtils.convertDateFormatWithTimeZone(time, "yyyy-MM-dd'T'HH:mm", "hh:mm a", timeZone)

    /**
     * With no start time, the result is just the delivery time, or "" if that is also null.
     * Otherwise both times go into the x_to_x string.
     */
    private fun String?.formatRange(delivery: String?) =
        if (this.isNullOrEmpty()) delivery ?: "" else context.getString(R.string.x_to_x, this, delivery)


    /**
     * Matches by comparing formatted day strings, so only the calendar day matters and the hour
     * does not.
     */
    private fun getRelativeDayLabel(date: String?): String? {
        val formattedDate = DateUtils.convertDateFormatWithTimeZone(date, "yyyy-MM-dd'T'HH:mm", "EEE, dd MMM yyyy", timeZone)
        val todayString = DateUtils.formatDateSafe(today, "EEE, dd MMM yyyy")
        val tomorrowString = DateUtils.formatDateSafe(tomorrow, "EEE, dd MMM yyyy")
        return when (formattedDate) {
            todayString -> context.getContextString(com.cysanex.base.R.string.today)
            tomorrowString -> context.getContextString(com.cysanex.base.R.string.tomorrow)
            else -> null
        }
    }

    private fun String?.isAfterToday(): Boolean {
        val parsedDate = DateUtils.parseUtcDate(this, "yyyy-MM-dd'T'HH:mm")
        return parsedDate?.after(today) ?: false
    }

    private fun String?.isOtherStatus(): Boolean {
        return this != CancelledStatus.name &&
                this != DeliveredStatus.name &&
                this != DeliveryFailedStatus.name
    }

    /**
     * Cancelled and failed statuses show in red, delivered in teal, and anything else in black.
     */
    private fun applyStatusTextColor(status: String?) {
        val color = when (status) {
            CancelledStatus.name, DeliveryFailedStatus.name -> ColorStateList.valueOf(redColor)
            DeliveredStatus.name -> ColorStateList.valueOf(tealColor)
            else -> ColorStateList.valueOf(Color.BLACK)
        }
        binding.secondLabel.setTextColor(color)
    }

    /**
     * Only FC shipments touch the third label. For other types it keeps whatever visibility and
     * text it already had.
     */
    private fun updatePickupPoint(storeName: String?, shipmentType: String?) {
        if (shipmentType == ApiShipmentType.ApiFc.code) {
            binding.thirdLabel.apply {
                storeName?.let {
                    text = android.text.TextUtils.concat(
                        context.getContextString(R.string.pickup_point_message),
                        SpanStyler.applyStyle(SpannableString(storeName))
                    )
                }
                // A null store name hides the label. Its text is left as it was, not cleared.
                visibility = if (storeName == null) GONE else VISIBLE
            }
        }
    }

    fun showStatus(
        startTime: String?,
        deliveryTime: String?,
        status: String?,
        shipmentType: String?,
        pickupInfo: PickupInfo?,
        isPickupReady: Boolean?,
        sellerId: String?,
        showRelative: Boolean
    ) {
        // `sellerId` is passed positionally and lands in `sellerCode` because it sits in that
        // parameter's position.
        buildStatusMessage(
            startTime = startTime,
            deliveryTime = deliveryTime,
            status = status,
            shipmentType = shipmentType,
            pickupInfo = pickupInfo,
            isPickupReady = isPickupReady,
            sellerId,
            showRelative = showRelative
        )?.let {
            binding.firstLabel.text = it
            binding.messageContainer.visibility = VISIBLE
        } ?: run {
            // A null message hides the whole message container rather than showing an empty label.
            binding.messageContainer.visibility = GONE
        }
    }

    fun loadImage(imageUrl: String?) {
        ShipmentUiHelper.loadImageInto(context, imageUrl, com.cysanex.base.R.drawable.ic_placeholder, binding.iconEnd)
    }

    companion object {
        @JvmStatic
        fun bind(
            component: ProgressBarComponent,
            startTime: String?,
            deliveryTime: String?,
            status: String?,
            shipmentType: String?,
            pickupInfo: PickupInfo?,
            @Suppress("UNUSED_PARAMETER") trackingId: String?,
            isPickupReady: Boolean?,
            sellerId: String?,
            showRelative: Boolean
        ) {
            component.showStatus(
                startTime,
                deliveryTime,
                status,
                shipmentType,
                pickupInfo,
                isPickupReady,
                sellerId,
                showRelative
            )
            // A null status leaves the previous title and text color in place.
            status?.let {
                component.binding.setStatusTitle(it)
                component.applyStatusTextColor(it)
            }
            component.updatePickupPoint(pickupInfo?.storeName, shipmentType)
        }

        @JvmStatic
        fun setIcon(component: ProgressBarComponent, rsId: Int?) {
            // A null, zero or negative id is treated as "no icon", and the start icon is hidden.
            if (rsId != null && rsId > 0) {
                component.binding.iconStart.setImageResource(rsId)
                component.binding.iconStart.visibility = VISIBLE
            } else {
                component.binding.iconStart.visibility = GONE
            }
        }

        @JvmStatic
        fun loadTrackIcon(component: ProgressBarComponent, iconUrl: String?) {
            component.loadImage(iconUrl)
        }

        @JvmStatic
        fun bindDetails(component: ProgressBarComponent, date: String?, subtitle: String?) {
            component.binding.setStatusDate(date)
            component.binding.setStatusSubtitle(subtitle)
        }
    }
}
