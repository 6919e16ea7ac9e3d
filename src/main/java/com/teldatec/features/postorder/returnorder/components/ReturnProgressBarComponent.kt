/*
 * Custom view that binds a return's reason, date, status, tracking number and refund amount into
 * its layout, and colours a subtitle from its progress bar. All of the work happens in a static
 * data-binding adapter, because the class itself only inflates the layout.
 */
package com.teldatec.features.postorder.returnorder.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import postorder.databinding.ComponentReturnProgressBarBinding
import kotlin.jvm.JvmStatic

class ReturnProgressBarComponent(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child,
     * and the companion reaches it through view.binding.
     */
    private val binding: ComponentReturnProgressBarBinding =
        ComponentReturnProgressBarBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )


    companion object {
        // Because requireAll defaults to true, Data Binding calls this only when a layout sets all
        // five attributes.
        @JvmStatic
        @BindingAdapter(
            value = [
                "returnReason",
                "returnDate",
                "returnStatus",
                "trackingNumber",
                "refundAmount",
            ]
        )
        fun bindAll(
            view: ReturnProgressBarComponent,
            returnReason: String?,
            returnDate: String?,
            returnStatus: String?,
            trackingNumber: String?,
            refundAmount: String?
        ) {
            view.binding.apply {
                setReturnReason(returnReason)
                setReturnDate(returnDate)
                setReturnStatus(returnStatus)
                setTrackingNumber(trackingNumber)
                setRefundAmount(refundAmount)
            }
            // A fixed opaque black, passed to getColorTint as the colour list to use.
            val defaultSubTtileColor = "#000000"
            val subTitleColorForProgressBar = Color.parseColor(defaultSubTtileColor)
            // valueOf builds a list that yields this one colour for every state.
            val colorStateList = ColorStateList.valueOf(subTitleColorForProgressBar)

            // The tracking number is passed to getColorTint together with the black default list.
            val progressBarColor = view.binding.progressBar.getColorTint(trackingNumber, colorStateList)

            // The subtitle takes the same colour list that getColorTint returned.
            view.binding.subtitleText.setTextColor(progressBarColor)
        }
    }
}
