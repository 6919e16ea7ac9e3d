/*
 * Draws a shipment's steps as a progress bar filled to the share of completed steps, tinted by
 * status, with grey dots near the inner step boundaries. applyStatus parses a "total-current"
 * string and passes it to updateSteps, which clamps the numbers, picks the tint and calls
 * invalidate. onDraw then writes progress and tint and paints the dots. The dot size is taken in
 * onSizeChanged, so dots get a real radius only after layout.
 */
package com.jalladex.carrefouruae.landeria.progressbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.binding.UiHelpers.ViewHelpers.dpToPxForView

class ShipmentStatusProgressBar(context: Context, attributeSet: AttributeSet?) :
    ProgressBar(context, attributeSet) {

    private var paint = Paint()
    private val strokeWidthDp = 2.0f
    private val inactiveColor = Color.parseColor("#96C4C4C4")
    private val activeColor = Color.parseColor("#0B5AA6")
    private val successColor = Color.parseColor("#009688")
    private val errorColor = Color.parseColor("#F34041")

    private var viewWidth = 0
    private var viewHeight = 0
    private var circleSize = 0
    private var minValue = 0
    private var totalSteps: Int = 1
    private var currentStep: Int = 1

    private var progressTint: ColorStateList = ColorStateList.valueOf(activeColor)

    /**
     * Cancelled, delivery-failed and error map to red, and delivered or success map to green;
     * matching is exact against the ShipmentStatus2 names, and null or any other string falls back
     * to the given default.
     */
    fun getColorTint(
        status: String?,
        defaultColorStateList: ColorStateList = ColorStateList.valueOf(activeColor)
    ) =
        when (status) {
            ShipmentStatus2.CancelledStatus.name,
            ShipmentStatus2.DeliveryFailedStatus.name,
            ShipmentStatus2.ErrorStatus.name -> ColorStateList.valueOf(errorColor)
            ShipmentStatus2.DeliveredStatus.name,
            ShipmentStatus2.SuccessStatus.name -> ColorStateList.valueOf(successColor)
            else -> defaultColorStateList
        }

    fun updateSteps(total: Int, current: Int, status: String?) {
        /*	For CANCELLED and DELIVERY_FAILED the current step is set to the
            total steps, so a single full red bar is drawn with all its circles. */

        totalSteps = if (total < minValue) {
            minValue
        } else {
            total
        }

        currentStep = if (current < minValue) {
            minValue
        } else {
            current
        }

        progressTint = getColorTint(status)

        // Setting current to total makes the red fill span the whole bar, whatever step was
        // reported.
        if (status == ShipmentStatus2.CancelledStatus.name ||
            status == ShipmentStatus2.DeliveryFailedStatus.name
        )
            currentStep = totalSteps

        invalidate()
    }

    companion object {
        /**
         * Splits ratio at its first dash, so "5-2" gives 5 total and 2 current; with no dash both
         * halves are the whole string, so "4" gives 4 of 4. A null state skips the update, a null
         * ratio means 0 of 1, and non-numeric parts throw NumberFormatException.
         */
        @JvmStatic
        fun applyStatus(v: ShipmentStatusProgressBar, ratio: String?, state: String?) {
            state?.let {
                v.updateSteps(
                    total = if (ratio != null) ratio.substringBefore("-")
                        .toInt() else 1,
                    current = if (ratio != null) ratio.substringAfter("-")
                        .toInt() else 0, status = it
                )
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = w

        viewHeight = h

        // Dot diameter is the height left inside the top and bottom padding.
        circleSize = this.height - paddingTop - paddingBottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalSteps > minValue) {
            // Integer percentage, e.g. 2 of 5 steps gives 40.
            this.progress = ((currentStep * 100) / totalSteps)
            progressTintList = progressTint

            val strokeSize = strokeWidthDp
            // Compute circle radius

            val circleRadius = circleSize / 2f - dpToPxForView(strokeSize)

            // Compute positions for progress bar
            val centerY = height.toFloat() - circleSize / 2f - paddingBottom
            // Width of one step. Example: width 300px, 3 steps, circleSize 20px and a stroke of
            // 2px give radius 8 and offset 10, so the dot centres fall at 90 and 190.
            val circleX: Float = width.toFloat() / totalSteps
            val offset = circleRadius + dpToPxForView(strokeSize)

            // Draw grey circles at the step boundaries

                paint.style = Paint.Style.FILL
                paint.color = inactiveColor
                // Runs totalSteps minus one times, so a one-step bar shows no dots.
                for (i in 1 until totalSteps) {
                    canvas.drawCircle(i * circleX - offset!!, centerY, circleRadius, paint)
                }


        }
    }
}
