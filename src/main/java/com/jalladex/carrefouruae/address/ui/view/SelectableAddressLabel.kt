package com.jalladex.carrefouruae.address.ui.view

import address.databinding.SelectableAddressLabelBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.jalladex.carrefouruae.address.R
import com.cysanex.base.R as BaseR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.utils.StringUtils
import app.ui.binding.hide
import app.ui.binding.show
import java.util.UUID

/**
 * A selectable address label that toggles between a selected and a normal style
 * when clicked and reports the new state to a callback.
 * The cancel button is shown only while the label is selected.
 */
class SelectableAddressLabel constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private val instanceId = UUID.randomUUID().toString()

    private val binding =
        SelectableAddressLabelBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    /**
     * Set only by bindData; while it is null, clicks still toggle the style but the callback is
     * never told.
     */
    private var tag: String? = null
    private var title: String? = null
    private var checked: Boolean = false
    private var callback: AddressSelectionCallback? = null

    init {
        // Only the container listens for clicks, so taps on the frame outside it change nothing.
        binding.container.setOnClickListener {
            handleClick(it)
        }
    }

    /**
     * Setting this restyles the label but, unlike a click, never calls the callback.
     */
    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value

            if (value) {
                applySelectedStyle()
            } else {
                applyNormalStyle()
            }
        }

    fun setCallback(callback: AddressSelectionCallback) {
        this.callback = callback
    }

    /**
     * Handles click events on the selectable label
     * Toggles selected state and notifies the callback when a tag is bound
     */
    private fun handleClick(view: View) {
        // Toggle selected state
        checked = !checked

        if (checked) {
            applySelectedStyle()
        } else {
            applyNormalStyle()
        }

        // The callback gets the state after the toggle, e.g. true when an unselected label is
        // tapped.
        tag?.let {
            // Notify callback with the new selection state
            callback?.onSelected(it, checked)
        }
    }

    /**
     * Applies the styling for selected state
     */
    private fun applySelectedStyle() {
        binding.container.background = ContextCompat.getDrawable(context, R.drawable.selectable_item_bg_selected)
        binding.titleText.setTextColor(ContextCompat.getColor(context, BaseR.color.white))

        binding.cancelButton.show()
    }

    /**
     * Applies the styling for unselected state
     */
    private fun applyNormalStyle() {
        binding.container.background = ContextCompat.getDrawable(context, R.drawable.selectable_item_bg_normal)
        binding.titleText.setTextColor(ContextCompat.getColor(context, LandeRiaR.color.text_light_gray))

        binding.cancelButton.hide()
    }

    /**
     * Interface for handling selection events
     */
    interface AddressSelectionCallback {
        fun onSelected(tag: String, isSelected: Boolean)
    }

    /**
     * Binds data to the view
     * @param tag The tag reported to the callback
     * @param title The label text
     * @param isSelected Whether the label starts selected
     * @param addressCallback The callback notified on selection changes
     */
    fun bindData(tag: String, title: String, isSelected: Boolean, addressCallback: AddressSelectionCallback? = null) {
        // Replaces any callback given through setCallback, even with null when none is passed.
        this.callback = addressCallback
        this.tag = tag
        this.title = title
        // The state is restored without notifying the callback, so binding fires no selection
        // event.
        this.checked = isSelected
        if (isSelected) {
            applySelectedStyle()
        } else {
            applyNormalStyle()
        }
        binding.titleText.text = StringUtils.toDisplayText(this.title)
    }
}
