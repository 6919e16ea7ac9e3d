/*
 * Fills one cashback coupon row with its image, description, formatted expiry date and on/off
 * switch. bind runs once for each item, and the context is taken once from the bound view.
 */
package coupons

import android.content.Context
import app.databinding3.CashbackCouponItemBinding
import app.deeplink.ImageLoader
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import java.util.Locale
import app.common.CashbackCouponItem

class CashbackCouponViewHolder(dataBinding: CashbackCouponItemBinding) :
    BaseBindingViewHolder<CashbackCouponItemBinding>(dataBinding.root) {
    init {
        binding = dataBinding
    }

    /**
     * Declared after the init block because initializers run in order, so binding is set before
     * its root's context is read.
     */
    private var context: Context = binding.root.context

    fun bind(cashbackCoupon: CashbackCouponItem) {
        val coupon = cashbackCoupon.coupon
        ImageLoader.loadImageWithWidth(context, R.drawable.emptystate_placeholder, coupon.imageUrl, binding.iconImage)
        binding.valueText.text = StringUtils.getNonNullString(coupon.detailsDescription)
        // Rewrites the stored timestamp as day, full month name and year for the expiry template.
        val entryDate = DateUtils.convertDateFormat(
            coupon.expiration_date, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"
        )
        binding.statusText.text = String.format(
            Locale.getDefault(),
            getContextString(context, R.string.coupons_expiry_date),
            entryDate
        )
        // Availability "3" turns the switch on and "1" turns it off; any other value leaves it as
        // it was.
        if (coupon.availability == "3") binding.toggleSwitch.isChecked = true
        else if (coupon.availability == "1") binding.toggleSwitch.isChecked = false
        // Attaches the coupon to the switch as its tag, where getTag can read it back.
        binding.toggleSwitch.tag = coupon
    }

    override val layout: Int
        get() = R.layout.layout_cashback_coupon_item
}
