/*
 * A quantity stepper view that inflates its layout into itself and routes clicks on the plus
 * button, the minus button and the outer layout to callbacks the host supplies through
 * setCallbacks. Until setCallbacks is called, all three listeners are null, so clicks do nothing.
 * setQuantity drives what the minus button and the count show. setControlsEnabled switches only
 * the two buttons and the count colour, so the outer layout stays clickable.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalladex.carrefour.instore.style.R as StyleR
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import app.elbelia.databinding.FtgQuantityViewBaseBinding
import app.ui.binding.UiHelpers.ViewHelpers.setTextColorRes

class FtgQuantityLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true for attachToParent adds the inflated root as this FrameLayout's child.
     */
    val binding = FtgQuantityViewBaseBinding.inflate(LayoutInflater.from(context), this, true)

    private var positiveClickListener: (() -> Unit)? = null
    private var negativeClickListener: (() -> Unit)? = null
    private var extraClickListener: (() -> Unit)? = null

    /**
     * The handlers read the listener fields at click time, so callbacks set later, or replaced by
     * another setCallbacks call, take effect without rewiring.
     */
    init {
        binding.ftgTvQtyPlus.setOnClickListener {
            onPositiveButtonClick(it)
        }
        binding.ftgTvQtyMinus.setOnClickListener {
            onNegativeButtonClick(it)
        }
        binding.ftgQuantityLayout.setOnClickListener {
            onExtraButtonClick(it)
        }
    }

    private fun onPositiveButtonClick(view: View) {
        positiveClickListener?.invoke()
    }

    private fun onNegativeButtonClick(view: View) {
        negativeClickListener?.invoke()
    }

    private fun onExtraButtonClick(view: View) {
        extraClickListener?.invoke()
    }

    /**
     * Zero or negative hides the minus button and the count but leaves the old text in place. For
     * example, 1 shows "1" with the delete icon, and 3 shows "3" with the minus icon.
     */
    fun setQuantity(quantity: Int) {
        if (quantity <= 0) {
            InStoreHelper.hideView(binding.ftgTvQtyMinus)
            InStoreHelper.hideView(binding.ftgTvQtyNumber)
        } else {
            binding.ftgTvQtyNumber.text = quantity.toString()
            InStoreHelper.showView(binding.ftgTvQtyMinus)
            InStoreHelper.showView(binding.ftgTvQtyNumber)
            // A single item shows a delete icon instead of a minus icon
            val resourcesId = if (quantity == 1) {
                StyleR.drawable.instore_add_update_view_delete_selector
            } else {
                StyleR.drawable.instore_add_update_view_minus_selector
            }
            binding.ftgTvQtyMinus.setImageResource(resourcesId)
        }
    }


    fun setCallbacks(
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit,
        onExtraButtonClicked: (() -> Unit)? = null
    ) {
        positiveClickListener = onPositiveButtonClicked
        negativeClickListener = onNegativeButtonClicked
        // Leaving out the third argument stores null, which clears any extra listener set by an
        // earlier call.
        extraClickListener = onExtraButtonClicked
    }

    /**
     * Only the count's text colour changes here; its visibility and the outer layout's click stay
     * as they were.
     */
    fun setControlsEnabled(isEnabled: Boolean) {
        binding.ftgTvQtyMinus.isEnabled = isEnabled
        binding.ftgTvQtyPlus.isEnabled = isEnabled
        if (isEnabled) {
            binding.ftgTvQtyNumber.setTextColorRes(R.color.ftg_color_4D4D4D)
        } else {
            binding.ftgTvQtyNumber.setTextColorRes(R.color.ftg_color_A0A0A0)
        }
    }
}
