/*
 * A ConstraintLayout header that shows a standard and an express delivery slot line and keeps them
 * in step with a DeliverySlotViewModel and BaseSharedPreferences. On construction it inflates its
 * binding and paints the messages cached in preferences. It then subscribes to four LiveData
 * sources, using the hosting BaseActivity as lifecycle owner. Slot info from the view model is
 * turned into display strings on an IO thread in handleSlotInfo, which posts them back to the
 * message LiveData and caches them, so the message observers redraw the rows.
 */
package com.jalladex.carrefouruae.feature.deliveryslots.view.custom

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.cysanex.base.R
import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.runOnIOThread
import app.sharedui.DeliverySlotInfoHeaderBinding
import app.tokens.Spacing
import java.util.Locale
import app.locale.LocaleHelper
import app.delivery.format.DeliverySlotFormatter
import deliveryslot.DeliverySlotViewModel
import textstyles.SpanStyler
import app.theme.ThemeProvider
import app.ui.binding.UiHelpers
import app.ui.binding.setImageDrawableRes

/**
 * The context must be a BaseActivity, because every observer casts it to one; any other context
 * fails with a ClassCastException during init.
 */
class DeliverySlotView @JvmOverloads constructor(context: Context) :
        ConstraintLayout(context) {

    /**
     * Resolved lazily from the app component, so the lookup happens on first use, in the init
     * block's observe calls.
     */
    private val deliverySlotInfoViewModel: DeliverySlotViewModel by lazy {
        AppComponentHolder.get().getAppComponent().getAddressSyncRepository()
    }

    /**
     * First read in init, when the cached express and standard messages are painted.
     */
    private val baseSharedPreferences: BaseSharedPreferences by lazy {
        AppComponentHolder.get().getAppComponent().baseSharedPreferences()
    }

    /**
     * Assigned once in init, before any show or hide call reads it.
     */
    var binding: DeliverySlotInfoHeaderBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DeliverySlotInfoHeaderBinding.inflate(inflater, this, true)

        // Painting the cached text first fills the header before new slot info arrives; a null or
        // empty cached value hides its row instead.
        showExpressMessage(baseSharedPreferences.expressMessage)
        showStandardMessage(baseSharedPreferences.standardMessage)

        // Registered after the initial paint, so a value the view model already holds, delivered
        // once the owner is active, replaces the cached text.
        observeStandardMessage()
        observeExpressMessage()
        observeSlotReset()
        observeSlotInfo()
    }

    private fun hideExpressSlot(){
            binding.expressDeliveryText.visibility = View.GONE
            binding.expressDeliveryImageView.visibility = View.GONE
    }

    private fun hideStandardSlot(){
        binding.standardDeliveryImage.visibility = View.GONE
        binding.standardDeliveryText.visibility = View.GONE
    }

    private fun observeSlotReset() {
        // Hides the whole header and clears both cached messages, so a later construction does not
        // repaint them; the next non-empty show call makes the root visible again.
        deliverySlotInfoViewModel.getEmptyState().observe(context as BaseActivity) {
            binding.rootLayout.visibility = View.GONE
            baseSharedPreferences.standardMessage = null
            baseSharedPreferences.expressMessage = null
        }
    }

    private fun observeExpressMessage() {
        deliverySlotInfoViewModel.getExpressMessage().observe(context as BaseActivity) {
            // Only the express row is hidden; the root layout keeps its current visibility.
            if (it.isNullOrEmpty())
                hideExpressSlot()
            else
                showExpressMessage(it)
        }
    }

    private fun observeStandardMessage() {
        deliverySlotInfoViewModel.getStandardMessage().observe(context as BaseActivity) {
            // Only the standard row is hidden, mirroring the express observer.
            if (it.isNullOrEmpty())
                hideStandardSlot()
            else
                showStandardMessage(it)
        }
    }

    private fun observeSlotInfo() {
        deliverySlotInfoViewModel.getDeliverySlotInfo().observe(context as BaseActivity) { deliverySlotInfo ->
            handleSlotInfo(deliverySlotInfo)
        }
    }

    /**
     * Runs on an IO thread, so results go out through postValue and reach the observers on the
     * main thread. When both slots are null, it clears the stored slots and posts the empty state,
     * and no message values are posted.
     */
    private fun handleSlotInfo(deliverySlotInfo: DeliverySlotInfoResponse) {
        runOnIOThread {
            var standardValue: String? = null
            var expressValue: String? = null
            if (deliverySlotInfo.mStandardSlot == null && deliverySlotInfo.mExpressSlot == null) {
                baseSharedPreferences.clearDeliverySlots()
                deliverySlotInfoViewModel.getEmptyState().postValue(true)
            } else {
                if (deliverySlotInfo.mExpressSlot != null) {
                    // Express text is chosen in order: the next available slot description, then
                    // the minutes message, then the formatted day and time, else null.
                    expressValue = deliverySlotInfo.mExpressSlot?.nextAvailableSlot?.description
                    // Without a next available slot, fall back to the minutes message or the formatted slot time
                    if(TextUtils.isEmpty(expressValue)){
                        if(FeatureToggleHelperImp.isFeatureSupported("earliest_delivery_in_minutes")&&!deliverySlotInfo.mExpressSlot?.expressDeliveryMessage.isNullOrEmpty()){
                        // Only the digits of the express delivery message are kept, so "in 45
                        // mins" becomes "45" before it goes into the minutes string.
                        expressValue = String.format(context.resources.getString(R.string.minutes), deliverySlotInfo.mExpressSlot?.expressDeliveryMessage?.filter { it.isDigit() }
                        )
                    }else if (deliverySlotInfo.mExpressSlot?.dayOfWeek != null) {
                        // The pattern is formatted with the English locale, while the day name is
                        // built with the language returned by LocaleHelper.
                        expressValue = String.format(Locale.ENGLISH,
                                AppComponentHolder.get().getString(R.string.delivery_slot_info_text),
                                DeliverySlotFormatter.formatDeliveryDay(context, deliverySlotInfo.mExpressSlot?.dayOfWeek,
                                        deliverySlotInfo.mExpressSlot?.deliveryDate,
                                        LocaleHelper.getLocale(AppComponentHolder.get()).language),
                                DeliverySlotFormatter.replaceAmPm(context, deliverySlotInfo.mExpressSlot?.beginTime),
                                DeliverySlotFormatter.replaceAmPm(context, deliverySlotInfo.mExpressSlot?.endTime))
                    }else {
                        // Set to null explicitly so the express message observer hides the express row
                        // instead of keeping stale text.
                        expressValue = null
                    }
                    }
                }
                // Standard text exists only when the standard slot has a day of week; a missing
                // slot or day leaves it null, which hides that row.
                if (deliverySlotInfo.mStandardSlot?.dayOfWeek != null) {
                    standardValue = String.format(Locale.ENGLISH,
                            AppComponentHolder.get().getString(R.string.delivery_slot_info_text),
                            DeliverySlotFormatter.formatDeliveryDay(context, deliverySlotInfo.mStandardSlot?.dayOfWeek,
                                    deliverySlotInfo.mStandardSlot?.deliveryDate,
                                    LocaleHelper.getLocale(AppComponentHolder.get()).language),
                            DeliverySlotFormatter.replaceAmPm(context, deliverySlotInfo.mStandardSlot?.beginTime),
                            DeliverySlotFormatter.replaceAmPm(context, deliverySlotInfo.mStandardSlot?.endTime))
                }

                // The standard message carries the standard slot and the express message the express slot. A
                // null or empty value hides that row.
                deliverySlotInfoViewModel.getStandardMessage().postValue(standardValue)
                deliverySlotInfoViewModel.getExpressMessage().postValue(expressValue)
                // Caching the same values lets the next view instance show them at init.
                baseSharedPreferences.standardMessage = standardValue
                baseSharedPreferences.expressMessage = expressValue
            }
            // This runs in both branches, so the delivery area and spacing are refreshed even when
            // no slot is available.
            val  deliveryParams =  DeliverySlotFormatter.buildDeliveryParams(deliverySlotInfo.deliveryAreaInfo)
            baseSharedPreferences.deliveryArea = deliveryParams
            val latitude= baseSharedPreferences.latitude
            val longitude = baseSharedPreferences.longitude
            // Missing area, latitude or longitude become empty strings, so Spacing never receives
            // null.
            ThemeProvider.spacing = Spacing(deliveryParams.orEmpty(), latitude.orEmpty(), longitude.orEmpty())
        }
    }

    private fun showExpressMessage(message: String?) {
        // A non-empty message also forces the root layout visible, undoing an earlier reset.
        if (!message.isNullOrEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.expressDeliveryText.visibility = View.VISIBLE
            // The icon resource depends on a feature toggle read at display time.
            binding.expressDeliveryImageView.setImageDrawableRes(context, UiHelpers.getNowIcon(FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()))
            binding.expressDeliveryImageView.visibility = View.VISIBLE
            binding.expressDeliveryText.text = SpanStyler.build {
                // The bold span covers the text from index 0 up to the offset returned by
                // findDateOffset, and the same offset is computed for both calls.
                SpanStyler.applySpan(SpanStyler.boldSpan(message, 0, DeliverySlotFormatter.findDateOffset(message)), 0, DeliverySlotFormatter.findDateOffset(message))
            }
        } else {
            hideExpressSlot()
        }

    }

    private fun showStandardMessage(message: String?) {
        // Same flow as the express row, except the standard image keeps its layout drawable.
        if (!message.isNullOrEmpty()) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.standardDeliveryImage.visibility = View.VISIBLE
            binding.standardDeliveryText.visibility = View.VISIBLE
            binding.standardDeliveryText.text = SpanStyler.build {
                SpanStyler.applySpan(SpanStyler.boldSpan(message, 0, DeliverySlotFormatter.findDateOffset(message)), 0, DeliverySlotFormatter.findDateOffset(message))
            }
        } else {
            hideStandardSlot()
        }
    }

    fun getNextDeliverySlot() {
        // Only starts a load; results come back through the slot info observer and then
        // handleSlotInfo.
        deliverySlotInfoViewModel.loadDeliverySlots()
    }
}
