/*
 * Builds, with classic Android views, the rows that say who sells and who delivers a product on
 * the product page. bind clears the inflated container, then takes one of three paths from the
 * main offer. When shipping information is present it adds a single shop row. When the offer names
 * a deliverer it adds a sold-by plus delivered-by layout; otherwise it adds one
 * sold-and-delivered-by row. Labels are text views with fixed ids, placed into horizontal rows.
 * The delivery layout measures its four labels against the screen width to choose between one row
 * and two.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.feature.pdp.R as PdpR
import com.jalladex.carrefouruae.feature.pdp.domain.contract.OfferContract
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.product.contract.MainOfferContract
import com.cysanex.base.utils.AndroidUtils
import app.pdp.binding.LinearLayoutBinding
import yy.DimensionUtils
import app.impression.getContextString
import app.layout.widget.HorizontalLinearLayout

class PdpSoldByView(context: Context, val attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    /**
     * Fixed ids, one for each kind of label; a single bind creates at most one view with each id.
     */
    private val soldByViewId = 2200
    private val shopNameViewId = 2201
    private val andDeliveredByViewId = 2300
    private val deliveredByViewId = 2301
    /**
     * Row id counter; clearing the container does not reset it, so ids keep growing across binds.
     */
    private var nextViewId = 2001
    private val binding: LinearLayoutBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, PdpR.layout.pdp_sold_and_delivery_view, this, true)
    }

    fun bind(pdpSupplier: ProductContract, lineLimit: Int) {
        // Removes rows from a previous bind so that rebinding replaces them instead of appending;
        // a null main offer then leaves the view empty.
        binding.container.removeAllViews()
        val mainOffer = pdpSupplier.mainOffer ?: return
        val nameOfCarrefour = mainOffer.shippingInformation ?: ""
        // Non-empty shipping information takes precedence over the seller and deliverer names.
        if (nameOfCarrefour.isEmpty()) {
            addSoldAndDeliveredRow(mainOffer, lineLimit)
        } else {
            addCarrefourShopRow(nameOfCarrefour)
        }
    }

    private fun addSoldAndDeliveredRow(isOffer: MainOfferContract, textLineLimit: Int) {
        // Only an OfferContract with a non-empty deliveredBy gets the separate delivered-by
        // labels; any other offer falls through to the combined sold-and-delivered-by wording.
        if (isOffer is OfferContract) {
            val offer = isOffer
            if (!offer.deliveredBy.isNullOrEmpty()) {
                addDeliveryRows(isOffer, offer, textLineLimit)
                return
            }
        }

        addSoldByRow(isOffer, getContextString(context, R.string.sold_and_delivered_by))
    }

    private fun addCarrefourShopRow(nameOfCarrefour: String) {
        val shopNameView = createTextView(shopNameViewId)
        // Case-sensitive check: text without "Carrefour" adds no row, so the view stays empty for
        // this product.
        if (nameOfCarrefour.contains("Carrefour")) {
            shopNameView.text = nameOfCarrefour
            val row = createRow()
            row.addView(shopNameView)
            binding.container.addView(row)
        }
    }

    private fun addSoldByRow(offer: MainOfferContract, soldBy: String) {
        val soldByView = createTextView(soldByViewId)
        soldByView.setText(soldBy)

        val shopNameView = createTextView(shopNameViewId)
        val shopName = offer.shopName
        // The leading space separates the name from the label, since the two are separate views
        // placed side by side.
        shopNameView.text = " $shopName"

        val row: LinearLayout = createRow()
        row.addView(soldByView)
        row.addView(shopNameView)
        binding.container.addView(row)
    }

    /**
     * offer and isOffer are the same object, passed as both types so shopName and deliveredBy can
     * be read.
     */
    private fun addDeliveryRows(offer: MainOfferContract, isOffer: OfferContract, textLineLimit: Int) {
        val soldByView = createTextView(soldByViewId)
        soldByView.text = getContextString(context, R.string.sold_by)
        val shopNameView = createTextView(shopNameViewId)
        shopNameView.text = " ${offer.shopName}"
        val deliveredByTextView = createTextView(andDeliveredByViewId)
        deliveredByTextView.text = getContextString(context, PdpR.string.and_delivered_by_pdp)
        val deliveredByView = createTextView(deliveredByViewId)
        deliveredByView.text = " ${isOffer.deliveredBy}"

        if (fitsInOneRow(soldByView, shopNameView, deliveredByTextView, deliveredByView, textLineLimit)) {
            val row: LinearLayout = createRow()
            row.addView(soldByView)
            row.addView(shopNameView)
            row.addView(deliveredByTextView)
            row.addView(deliveredByView)
            binding.container.addView(row)
        } else {

            val soldByRow: LinearLayout = createRow()
            soldByRow.addView(soldByView)
            soldByRow.addView(shopNameView)
            binding.container.addView(soldByRow)

            val deliveryRow: LinearLayout = createRow()
            // In the two-row layout this label begins its own row, so any leading or trailing
            // whitespace from the string resource is removed.
            deliveredByTextView.text = deliveredByTextView.text.toString().trim()
            deliveryRow.addView(deliveredByTextView)
            deliveryRow.addView(deliveredByView)
            binding.container.addView(deliveryRow)
        }
    }

    private fun setMargin(textView: TextView) {
        val params: ViewGroup.LayoutParams = textView.layoutParams
        (params as ConstraintLayout.LayoutParams).marginStart = resources.getDimensionPixelOffset(R.dimen.layoutMargin4)
        textView.layoutParams = params
    }

    private fun createTextView(id: Int): AppCompatTextView {
        val textView = AppCompatTextView(context)
        textView.id = id
        textView.layoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        return textView
    }

    private fun measureWidth(textView: AppCompatTextView, parentWidth: Int): Int {
        // UNSPECIFIED mode ignores the given size, so measuredWidth is the text's natural width
        // without a width limit.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredWidth
    }

    // The four labels fit on one row when their total width stays within the screen width minus the given margin.
    private fun fitsInOneRow(
        soldByView: AppCompatTextView,
        shopNameView: AppCompatTextView,
        deliveredByText: AppCompatTextView,
        deliveredByView: AppCompatTextView,
        buffer: Int
    ): Boolean {
        val screenWidth: Int = AndroidUtils.getScreenWidth()
        val width: Int = measureWidth(soldByView, screenWidth) +
            measureWidth(shopNameView, screenWidth) +
            measureWidth(deliveredByText, screenWidth) +
            measureWidth(deliveredByView, screenWidth)
        // The buffer is in dp. For example, a 1080 px screen with a buffer of 16 dp at density 3
        // leaves 1080 - 48 = 1032 px. Labels totalling 1040 px then go on two rows.
        val totalAvailableWidth: Int = screenWidth - DimensionUtils.dpToPx(context, buffer).toInt()
        return width <= totalAvailableWidth
    }

    private fun createRow(): LinearLayout {
        val row = HorizontalLinearLayout(context)
        row.initLayout()
        // Each row takes the next counter value; the first two rows ever created get 2001 and
        // 2002.
        row.id = nextViewId++
        return row
    }
}
