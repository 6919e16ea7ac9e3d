/*
 * A quantity stepper with minus and plus icons around a label. It clamps the value to a configured
 * range and steps by a unit size for "Kilo" items or by one otherwise. configure sets the bounds,
 * step and unit, and every change then flows through setQuantity. setQuantity clamps the value,
 * updates the minimum flag, and then either hands the value to a change listener or redraws the
 * minus icon and label itself. At the minimum, a minus tap calls the remove listener instead of
 * stepping down.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.R
import app.databinding3.TwoImageTextBinding2
import java.util.Locale
import com.jalladex.carrefour.instore.style.R as StyleR
import com.teldatec.features.postorder.R as PostOrderR

class NumberPickerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private lateinit var binding: TwoImageTextBinding2
    val quantity: Double
        get() = _quantity
    /**
     * Backing value, changed only in setQuantity, so it stays within minNumber..maxNumber whenever
     * min does not exceed max.
     */
    private var _quantity: Double = 0.0

    /**
     * Both bounds start at 0.0, so before configure any requested quantity clamps to 0.0.
     */
    private var maxNumber: Double = 0.0
    private var minNumber: Double = 0.0
    private var step: Double = 0.0
    private var unit: String? = null

    private var onNumberChangeListener: ((Double) -> Unit)? = null
    private var onRemoveClickListener: (() -> Unit)? = null
    /**
     * Starts true, so a minus tap before any setQuantity call goes to the remove listener.
     */
    private var atMinimum = true

    init {
        initView()
    }

    private fun bindListeners() {
        binding.firstIcon.setOnClickListener(::onMinusClick)
        binding.secondIcon.setOnClickListener(::onPlusClick)
    }

    private fun onMinusClick(view: View) {
        if (atMinimum) {
            onRemoveClickListener?.invoke()
        } else {
            // Operands are rounded to hundredths before subtracting, so quantity 1.0 and step 0.25
            // request 0.75. The result then goes through setQuantity for clamping.
            setQuantity(roundToTwoDecimals(quantity) - roundToTwoDecimals(step), onNumberChangeListener)
        }
    }

    private fun onPlusClick(view: View) {
        // Going past maxNumber is clamped inside setQuantity, so repeated taps at the top keep the
        // maximum.
        setQuantity(roundToTwoDecimals(quantity) + roundToTwoDecimals(step), onNumberChangeListener)
    }

    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.number_picker_view,
            this,
            true,
        )
        bindListeners()
        // The first draw runs with quantity 0.0 and no unit, so the integer format is used.
        updateQuantityText()
    }

    /**
     * Rounds to the nearest hundredth, e.g. 1.239 gives 1.24 and 0.19999999999999998 gives 0.2.
     */
    private fun roundToTwoDecimals(value: Double): Double = Math.round(value * 100) / 100.0

    private fun updateQuantityText() {
        // The "Kilo" unit shows the Double through the kg format. Any other unit, including null,
        // truncates with toInt, so 2.9 shows as 2. Locale.ENGLISH keeps the decimal separator a
        // period regardless of device language.
        binding.label.text = when (unit) {
            "Kilo" -> String.format(
                Locale.ENGLISH,
                context.getString(PostOrderR.string.kg_item),
                quantity,
            )
            else -> String.format(
                Locale.ENGLISH,
                context.getString(PostOrderR.string.format_int),
                quantity.toInt(),
            )
        }
    }

    fun setQuantity(
        newQuantity: Double,
        onNumberChangeListener: ((Double) -> Unit)? = null,
    ) {
        when {
            // Out-of-range requests snap to the nearer bound: with range 0.5..5.0, a request of
            // 6.0 stores 5.0 and a request of 0.2 stores 0.5.
            newQuantity !in minNumber..maxNumber -> {
                if (newQuantity > maxNumber) {
                    _quantity = maxNumber
                } else {
                    if (newQuantity < minNumber) {
                        _quantity = minNumber
                    }
                }
            }
            else -> {
                _quantity = newQuantity
            }
        }
        // Uses the requested value rather than the clamped one, so any request at or below
        // minNumber marks the minimum.
        atMinimum = newQuantity <= minNumber

        // The flag is true once the request reaches or passes maxNumber.
        binding.setIsEnabled(newQuantity >= maxNumber)

        // Without a listener the view updates itself; at the minimum the minus icon becomes a delete icon
        onNumberChangeListener?.invoke(quantity) ?: kotlin.run {
            // The icon choice compares the requested value with minNumber, not the stored one.
            binding.firstIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (newQuantity > minNumber) {
                        R.drawable.icon_minus_inactive
                    } else {
                        StyleR.drawable.ic_delete_qty
                    },
                ),
            )
            updateQuantityText()
        }
    }

    fun configure(
        minNumber: Double,
        maxNumber: Double,
        unitValue: Double,
        unit: String?,
    ) {
        // unitValue is used only for "Kilo"; every other unit steps by whole items.
        this.step = if (unit == "Kilo") {
            unitValue
        } else {
            1.0
        }

        this.minNumber = minNumber
        this.maxNumber = maxNumber
        this.unit = unit
        // Runs after the new bounds are stored, so the current quantity is re-clamped to them.
        // Because no listener is passed, the icon and label are also redrawn.
        setQuantity(quantity)
    }

    fun setLoading(loading: Boolean) {
        // Forwards the loading state to the binding's checked flag.
        binding.setIsChecked(loading)
    }

    fun setMaxNumber(maxNumber: Double) {
        this.maxNumber = maxNumber
        // Re-clamps the current quantity, so lowering the maximum below it reduces the stored
        // value immediately and redraws the label.
        setQuantity(quantity)
    }

    fun setOnNumberChangeListener(listener: ((Double) -> Unit)?) {
        // Both icon clicks pass this stored listener. While it is set, taps invoke it and do not
        // redraw the icon or label.
        onNumberChangeListener = listener
    }

    fun setOnRemoveClickListener(listener: (() -> Unit)?) {
        onRemoveClickListener = listener
    }
}
