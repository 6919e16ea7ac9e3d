/*
 * Shows one promotional badge from a PromoBadgesUiData through the inflated binding and, for timed
 * offers, adds an "ends in" suffix with the original text in bold. setStyleForText is the entry
 * point: it binds the data, then either formats the suffix once or, when offerValidTime is at most
 * 86400, starts a one-second CountDownTimer that rewrites the badge's ObservableField on each
 * tick. The timer is cancelled when a new one starts, when the app leaves the foreground and when
 * the view is detached.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PromoBadgesUiData
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpPriceUtil
import com.jalladex.carrefouruae.feature.pdp.presentation.uihalper.CustomTypefaceSpan
import com.cysanex.base.utils.AndroidUtils
import app.pdp.binding.AbstractPrinoNixBinding
import app.ui.widgets.ForegroundObserver
import app.impression.getContextString
import app.ui.binding.UiHelpers
import app.ui.binding.UiHelpers.ViewHelpers.setMarginsDp
import java.util.Locale
import com.cysanex.base.R as BaseR

class PromoSticker(context: Context, attrs: AttributeSet?) :
    BasePromoSticker(context, attrs), ForegroundObserver.ForegroundListener {

    private var timer: CountDownTimer? = null
    /**
     * The layout is inflated straight into this view; the cast throws ClassCastException if the
     * layout yields another binding type.
     */
    private val binding: AbstractPrinoNixBinding =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).let { inflater ->
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.pdp_promo_badge_item,
                this,
                true
            ) as AbstractPrinoNixBinding
        }

    init {
        // This registers the sticker so that onStop can cancel the countdown when the app goes to
        // the background.
        ForegroundObserver.setListener(this)
    }


    fun setOfferPadding(
        start: Float,
        end: Float,
        top: Float,
        bottom: Float
    ) {
        // The parameters are reordered to start, top, end, bottom for setMarginsDp, so (0F, 8F,
        // 5F, 5F) gives start 0, top 5, end 8, bottom 5.
        binding.badgeText.setMarginsDp(start, top, end, bottom)
    }

    private fun startTimer(
        badgeTitle: ObservableField<Spanned>,
        offerEndDate: Long,
        endsInText: String
    ) {
        // The time left until offerEndDate is the countdown length in milliseconds, with a tick
        // every 1000 ms. A timer from an earlier binding is cancelled first.
        timer?.cancel()
        // An offerEndDate already past gives a zero or negative duration, while an end 90000 ms
        // away gives about 90 ticks before onFinish.
        timer = object : CountDownTimer(offerEndDate - System.currentTimeMillis(), 1000L) {
            // The text is captured once, so each tick formats from the undecorated text rather
            // than from the previous tick's output, which would stack the suffix.
            private val originalText = badgeTitle.get()

            override fun onTick(millisUntilFinished: Long) {
                val formattedText = String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.pdp_badges_format_discount_with_timer),
                    originalText,
                    getContextString(context, R.string.pdp_badges_label_ends_in),
                    PdpPriceUtil.getOfferEndDateString(offerEndDate, endsInText)
                )
                badgeTitle.set(
                    applyTypeface(
                        text = formattedText,
                        start = 0,
                        end = originalText?.length ?: 0
                    )
                )
            }

            override fun onFinish() {
                timer?.cancel()
                badgeTitle.set(AndroidUtils.toSpanned(""))
            }
        }
        timer?.start()
    }


    override fun onStart() {
        //Ignore the ON START FOREGROUND EVENT
        //DO NOT DELETE THE FUNCTION
    }

    /**
     * The timer is cancelled without clearing the text, and onStart does nothing, so the last
     * ticked text stays as it is.
     */
    override fun onStop() {
        timer?.cancel()
    }

    /**
     * The timer is cancelled before super so that its callbacks stop writing to the badge once the
     * view is detached.
     */
    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setStyleForText(badgeData: PromoBadgesUiData) {
        binding.setPromoBadgesData(badgeData)
        // An offerValidTime of zero or less leaves the bound text unchanged.
        if (badgeData.offerValidTime > 0) {
            //it is discount timer promotion
            setValueForDiscountTimer(badgeData)
        }
        // The field is read after any formatting, so the fixed-suffix branch shows here, while
        // timer ticks change only the field afterwards.
        binding.badgeText.setText(badgeData.text.get())
    }

    private fun setValueForDiscountTimer(badge: PromoBadgesUiData) {
        val endsInText = context.getString(R.string.offer_ends_in_days)

        // For example, 3600 takes the timer branch, while 172800 formats a fixed suffix once.
        if (badge.offerValidTime <= 86400L) {
            // Start a timer if the offer is valid for less than or equal to 24 hours
            startTimer(badge.text, badge.offerEndDate, endsInText)
        } else {
            // Format discount text with "ends in" information
            val discountText = badge.text.get()
            val formattedText = String.format(
                Locale.ENGLISH,
                context.getString(R.string.pdp_badges_format_discount_with_timer),
                discountText,
                getContextString(context, R.string.pdp_badges_label_ends_in),
                PdpPriceUtil.getOfferEndDateString(badge.offerEndDate, endsInText)

            )
            // The field is overwritten in place, and a null from applyTypeface leaves it holding
            // null.
            badge.text.set(
                applyTypeface(
                    text = formattedText,
                    start = 0,
                    end = discountText?.length ?: 0
                )
            )
        }
    }

    //Applies the bold typeface to the given range of the text, or returns null if it can't.
    private fun applyTypeface(
        text: String, start: Int, end: Int
    ): SpannableStringBuilder? {
        val typeface = ResourcesCompat.getFont(
            context,
            BaseR.font.googlesans_bold
        )
        val spannable = SpannableStringBuilder(text)
        // A missing font or a range past the text gives null instead of unstyled text.
        if (typeface != null && start >= 0 && end <= text.length) {
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end becomes bold, but
            // text inserted at its start does not.
            spannable.setSpan(
                CustomTypefaceSpan(family = "", type = typeface),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return spannable
        }
        return null
    }
}
