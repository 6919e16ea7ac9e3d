/*
 * Fills one club coupon row from a FallbackCouponItem and opens the coupon's details screen when
 * its status text is tapped. bind picks one of two description templates depending on whether the
 * coupon is a percentage or an amount. It then fills the subtitle, title and validity range, loads
 * the image and sets the switch from availability.
 */
package coupons

import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding3.MyCouponsRowBinding
import app.deeplink.ImageLoader
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubCouponDetailsActivity
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon
import java.util.Locale
import app.common.FallbackCouponItem

class MyClubCouponViewHolder(dataBinding: MyCouponsRowBinding) : BaseBindingViewHolder<MyCouponsRowBinding>(dataBinding.root) {
    init {
        binding = dataBinding
    }

    private var context: Context = binding.root.context

    override val layout: Int
        get() = R.layout.my_coupons_row_item

    fun bind(myClubCoupon: FallbackCouponItem) {
        val coupon = myClubCoupon.coupon
        // Stays empty when precentageValue is null, so the percentage template never receives
        // null.
        var percentageValue = "";
        if (coupon.precentageValue != null)
            percentageValue = if (coupon.precentageValue != null) coupon.precentageValue else ""

        var minValue = StringUtils.getNonNullString(coupon.minvalue)
        val unity = StringUtils.getNonNullString(coupon.unity)
        val couponDescription = StringUtils.getNonNullString(coupon.title)
        // A null percentage flag counts as false and falls to the amount template, which is filled
        // with the amount, minimum value and unity.
        if (coupon.percentage==true) {
            binding.valueText.text = String.format(
                Locale.getDefault(),
                getContextString(context, R.string.coupons_description_one),
                percentageValue, minValue, unity
            )
        }else
        {
            binding.valueText.text = String.format(
                Locale.getDefault(),
                getContextString(context, R.string.coupons_description_points_one),
                StringUtils.getNonNullString(coupon.amount), minValue,unity
            )
        }
        // The subtitle template is formatted with no arguments.
        binding.subtitleText.text = String.format(
            Locale.getDefault(),
            getContextString(context, R.string.coupons_description_two)
        )

        binding.countText.text = String.format(Locale.getDefault(), "%s", couponDescription)

        // Begin and expiration dates are parsed with the same pattern and joined into one range
        // string.
        val validityDate = DateUtils.formatDateRange(
            coupon.begin_date,
            coupon.expiration_date,
            "yyyy-MM-dd HH:mm:ss"
        )

        binding.titleText.text = String.format(
            Locale.getDefault(),
            getContextString(context, R.string.coupons_validity),
            validityDate
        )

        ImageLoader.loadImageResized(
            context,
            coupon.imageUrl,
            R.drawable.emptystate_placeholder, binding.iconImage
        )

        // Only the status text opens details; this method sets no click listener on the row
        // itself.
        binding.statusText.setOnClickListener { view -> onDetailsClick(coupon, view) }

        // Same mapping as the cashback row: "3" on, "1" off, and any other value leaves the switch
        // unchanged.
        if (coupon.availability == "3") binding.toggleSwitch.isChecked = true
        else if (coupon.availability == "1") binding.toggleSwitch.isChecked = false
    }

    /**
     * Passes the whole coupon under the key "coupon" and starts the details screen from the row's
     * context.
     */
    private fun onDetailsClick(coupon: Coupon, view: View) {
        val intent = Intent(context, MyClubCouponDetailsActivity::class.java)
        intent.putExtra("coupon", coupon)
        context.startActivity(intent)
    }
}
