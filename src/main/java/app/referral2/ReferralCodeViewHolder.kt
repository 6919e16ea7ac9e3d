/*
 * Fills one referral coupon row, choosing texts, colors and icons from the coupon's status, its
 * expiry date and whether the row is the adapter's selected one. bind is the only public entry
 * point. It first writes the fields every coupon shows, then applies the copied or normal look,
 * then overrides views with the active or completed look, so where two steps touch the same view
 * the later one wins. ReferralMessages.rewardStatus maps an expiry date to 0 or 1, and that value
 * picks orange or blue in two places. The coupon code is also stored as a view tag, which the
 * adapter reads when copying.
 */
package app.referral2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryConfigManager
import app.impression.getContextString
import app.referral.ReferralMessages
import textstyles.SpanStyler
import com.jalladex.bridevik.R
import com.cysanex.base.utils.DateUtils
import referral.model.CouponItem
import bridevik.databinding.ReferralCouponItemBinding
import java.util.TimeZone

/**
 * Exposes the binding publicly because the adapter passes it to its copy step and reads the tag
 * and context from it.
 */
class ReferralCodeViewHolder(val binding: ReferralCouponItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets the texts every coupon shows whatever its status. A missing discount value becomes an
     * empty string, so for example a null percentage formats off_percentage with "" instead of
     * "null".
     */
    private fun bindReferral(referralCode: CouponItem) {
        applyStatusColor(referralCode)
        // The tag is keyed by the view's own id and keeps the real code after bindCopyState swaps
        // the visible text for the copied message.
        binding.couponCodeText.setTag(binding.couponCodeText.id, referralCode.code)
        val discount = referralCode.discount
        binding.couponValueText.text =
            String.format(
                getContextString(binding.root.context, R.string.off_percentage),
                discount?.percentage?.toString().orEmpty()
            )
        binding.couponDescriptionText.text =
            String.format(
                getContextString(
                    binding.root.context,
                    R.string.get_10_off_on_your_next_order
                ),
                CountryConfigManager.getCurrencyCode2(),
                discount?.amount?.toString().orEmpty()
            )
        // Shows the raw expiry string. bindActiveState and bindCompletedState replace this text
        // for "active" and "completed" coupons, so it remains only for other statuses or when
        // rewardStatus returns neither 0 nor 1.
        binding.dateStatusText.text = String.format(
            getContextString(
                binding.root.context,
                R.string.valid_until
            ), referralCode.expiryDate
        )
        val acceptedDate = referralCode.acceptedBy
        if (acceptedDate != null) {
            val message = String.format(
                getContextString(
                    binding.root.context,
                    R.string.accepted_invitation
                ), acceptedDate
            )
            // The span covers the first acceptedDate.length characters of the formatted message,
            // which lines up with the inserted value when the string resource starts with it.
            binding.couponInvitationText.setText(SpanStyler.buildSpanned {
                SpanStyler.styleRange(message, 0, acceptedDate.length)
            })
        } else {
            // Clears the text so that a rebind after acceptedBy becomes null does not leave the
            // previous message in place.
            binding.couponInvitationText.text = ""
        }
    }


    /**
     * Sets only couponLayout's background. A rewardStatus other than 0 or 1 leaves the previous
     * color. It runs from bindReferral and again from bindCopyState's normal branch, where it
     * undoes the copied color.
     */
    private fun applyStatusColor(referralCode: CouponItem) {
        // 0: expiring soon, 1: valid
        when (ReferralMessages.rewardStatus(referralCode.expiryDate)) {
            0 -> {
                binding.couponLayout.setRoundBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.orange
                    )
                )
            }

            1 -> {
                binding.couponLayout.setRoundBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.blue)
                )
            }
        }
    }

    /**
     * Greys out the row for completed coupons. Making the root unclickable keeps taps from
     * reaching the adapter's click listener, so the row cannot become the selection.
     */
    private fun showDisabledState() {
        binding.root.isClickable = false
        binding.tapCopyText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.invalid_text_color,
                null
            )
        )
        binding.rootLayout.setRoundBackgroundColor(
            binding.root.resources.getColor(com.jalladex.carrefouruae.landeria.R.color.gray)
        )
        binding.dateStatusText.setRoundBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                com.jalladex.carrefouruae.landeria.R.color.gray
            )
        )
        binding.dateStatusText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.black,
                null
            )
        )
        binding.couponImage.setImageResource(R.drawable.ic_coupon_disabled)
        binding.couponValueText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.invalid_text_color,
                null
            )
        )
        binding.couponDescriptionText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.invalid_text_color,
                null
            )
        )
        binding.couponInvitationText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.invalid_text_color,
                null
            )
        )
        binding.couponCodeText.setTextColor(
            ResourcesCompat.getColor(
                binding.root.resources,
                R.color.invalid_text_color,
                null
            )
        )
        // Runs after bindReferral and bindCopyState within bind, so this grey replaces the status
        // or copied color they set on couponLayout.
        binding.couponLayout.setRoundBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                com.jalladex.carrefouruae.landeria.R.color.gray
            )
        )
    }

    /**
     * copied is true only for the adapter's selected row. For example, after a tap on the second
     * row selectedPosition is 1, and only the holder at adapterPosition 1 takes the first branch.
     */
    private fun bindCopyState(copied: Boolean, referralCode: CouponItem) {
        if (copied) {
            binding.couponCodeText.text =
                getContextString(binding.root.context, R.string.promo_copied)
            binding.couponCodeText.setTextColor(
                ContextCompat.getColor(
                    binding.couponCodeText.context,
                    R.color.copied_text_color
                )
            )
            // The check icon is placed on the start side, so it sits before the text in both
            // left-to-right and right-to-left layouts.
            binding.couponCodeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_checked, 0, 0, 0
            )
            binding.couponLayout.setRoundBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.copied_text_color
                )
            )
            binding.tapCopyText.visibility = View.GONE
        } else {
            binding.couponCodeText.text = referralCode.code
            binding.couponCodeText.setTextColor(
                ContextCompat.getColor(
                    binding.couponCodeText.context,
                    R.color.black
                )
            )
            // The drawables are cleared because this holder may have shown the check icon at an
            // earlier bind.
            binding.couponCodeText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding.tapCopyText.visibility = View.VISIBLE
            // Restores the status color that the copied branch replaced on couponLayout.
            applyStatusColor(referralCode)
        }
    }

    /**
     * Shows redeemed_on when a redeemed date exists; otherwise the coupon is treated as expired
     * and shows its expiry date. Both branches convert from the "yyyy-MM-dd'T'HH:mm:ss" pattern to
     * day, full month name and year, using the device's default time zone.
     */
    private fun bindCompletedState(date: String, redeemedDate: String?) {
        showDisabledState()
        if (redeemedDate != null) {
            val formattedDate = DateUtils.convertDateFormat(
                redeemedDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy",
                TimeZone.getDefault()
            )

            binding.dateStatusText.text = String.format(
                getContextString(
                    binding.root.context,
                    R.string.redeemed_on
                ), formattedDate
            )
        } else {
            //Expired
            val formattedDate = DateUtils.convertDateFormat(
                date,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMMM yyyy",
                TimeZone.getDefault()
            )
            binding.dateStatusText.text = String.format(
                getContextString(
                    binding.root.context,
                    R.string.coupon_expired_on
                ),
                formattedDate
            )
        }
    }

    /**
     * Unlike the completed branch, this conversion passes no time zone. rewardStatus 1 gives blue
     * and expiring_on, and 0 gives orange and expiring_soon. Any other value leaves the texts and
     * colors from earlier steps.
     */
    private fun bindActiveState(date: String) {
        val formattedDate = DateUtils.convertDateFormat(
            date,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd MMMM yyyy"
        )
        when (ReferralMessages.rewardStatus(date)) {
            1 -> {
                binding.dateStatusText.text = String.format(
                    getContextString(
                        binding.root.context,
                        R.string.expiring_on
                    ),
                    formattedDate
                )
                binding.dateStatusText.setRoundBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.blue
                    )
                )
                binding.rootLayout.setRoundBackgroundColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.blue,
                        null
                    )
                )
                binding.couponValueText.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.blue,
                        null
                    )
                )
            }

            0 -> {
                binding.dateStatusText.setRoundBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.orange
                    )
                )
                binding.dateStatusText.text = String.format(
                    getContextString(
                        binding.root.context,
                        R.string.expiring_soon
                    ), formattedDate
                )
                binding.rootLayout.setRoundBackgroundColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.orange,
                        null
                    )
                )
                binding.couponValueText.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.orange,
                        null
                    )
                )
            }
        }
    }

    /**
     * Called from onBindViewHolder with the adapter's current selection. The three steps must run
     * in this order, because each later step overwrites colors that earlier ones set.
     */
    fun bind(referralCode: CouponItem, selectedPosition: Int) {

        bindReferral(referralCode)

        // After a reset, selectedPosition is NO_POSITION, which never equals a bound holder's
        // adapterPosition, so every row shows its code.
        bindCopyState((selectedPosition == this.adapterPosition), referralCode)

        // Statuses other than "active" and "completed" get no extra styling and keep the
        // valid_until text from bindReferral.
        when (referralCode.status) {
            "active" -> bindActiveState(referralCode.expiryDate)
            "completed" -> bindCompletedState(
                referralCode.expiryDate,
                referralCode.redeemedDate
            )
        }
    }
}
