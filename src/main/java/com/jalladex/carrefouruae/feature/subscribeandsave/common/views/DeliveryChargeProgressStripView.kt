/*
 * Shows a strip with a free-delivery message and a progress count toward a delivery-charge limit.
 * Construction inflates the layout into this FrameLayout and disables its progress bar. Callers
 * then drive the strip only through updateProgress, which writes the count, text and loading flag
 * and flushes them in one pass.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.R
import app.databinding3.ProgressLabelBinding
import app.analytics3.DeliveryHelper

class DeliveryChargeProgressStripView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private lateinit var binding: ProgressLabelBinding

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.delivery_charge_progress_strip_view,
            this,
            true,
        )
        // Disabled once at inflation and never re-enabled by this class.
        binding.progressBar.isEnabled = false
    }

    fun updateProgress(
        limit: Double,
        total: Double,
        freeDeliveryMessage: String,
    ) {
        // Equal counts as reached, so with limit 100.0 and total 100.0 no new count is set and the
        // loading flag is true.
        val reachedLimit = total >= limit
        // Progress is only shown while the free delivery limit is not reached yet
        if (!reachedLimit) {
            val progress = DeliveryHelper.discountPercent(total, limit)
            // toInt drops the fraction, so a returned 37.9 shows as 37. Once the limit is reached,
            // the count last set stays in the binding.
            binding.setCount(progress.toInt())
        }
        binding.setText(freeDeliveryMessage)
        binding.setLoading(reachedLimit)
        binding.executePendingBindings()
    }
}
