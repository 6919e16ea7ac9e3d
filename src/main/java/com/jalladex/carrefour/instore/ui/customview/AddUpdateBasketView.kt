/*
 * Card view that shows an item quantity with a dropdown arrow; when quantity updates are allowed,
 * tapping the quantity opens a picker of 1 to 10 that reports back through accept.
 * setQtyUpdateStatus should be called before setItemCount, because the count reads the flag only
 * at that moment to show or hide the arrow. The picker is shown with manager when it is set, and
 * otherwise with the host activity's fragment manager.
 */
package com.jalladex.carrefour.instore.ui.customview

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.showView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.binding.view.BindingCardView
import app.callbacks.ValueCallback2
import app.instore.databinding.QuantityBinding
import app.ui.binding.hide
import com.jalladex.carrefour.instore.style.R
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.scanning.R as ScanningR
import java.util.Locale
import quantitypicker.QuantityPickerDialog

open class AddUpdateBasketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BindingCardView<QuantityBinding>(context, attrs, true), ValueCallback2 {

    /**
     * Controls both whether tapping opens the picker and whether a non-zero count shows the arrow.
     */
    private var qtyUpdateStatus: Boolean = false
    private var itemId: String = ""
    var appType: String = ""
    var manager: FragmentManager? = null

    init {
        // The picker choices are the strings 1 through 10, built once and shared by every tap.
        val unitList = (1..10).map(Int::toString).toTypedArray()
        binding?.apply {
            quantityContainer.setOnClickListener { v ->
                onQuantityClicked(v, unitList, context)
            }
            increaseButton.setOnClickListener { v ->
                onIncrementClicked(v)
            }
            decreaseButton.setOnClickListener { v ->
                onDecrementClicked(v)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.view_add_remove_item
    }

    fun setItemCount(count: Int) {
        // A zero count clears the text and makes the arrow invisible while keeping its space,
        // whatever the update status is.
        if (count == 0) {
            binding?.quantity = ""
            binding?.arrowDownIcon?.visibility = View.INVISIBLE
        } else {
            binding?.apply {
                // Non-zero counts are formatted with the format_int resource under the default
                // locale.
                quantity = String.format(Locale.getDefault(), context.getString(ScanningR.string.format_int), count)
            }
            if (qtyUpdateStatus) {
                binding?.arrowDownIcon?.let { it.showView() }
            } else {
                binding?.arrowDownIcon?.hide()
            }
        }
    }

    fun setItemId(itemId: String) {
        this.itemId = itemId
    }

    fun setQtyUpdateStatus(status: Boolean) {
        qtyUpdateStatus = status
    }

    private fun onQuantityClicked(v: View, unitList: Array<String>, context: Context) {
        // Without update status the tap is ignored; the picker starts from the text currently
        // shown in quantityTextView.
        if (qtyUpdateStatus) {
            QuantityPickerDialog
                .newInstance(
                    unitList,
                    binding?.quantityTextView?.text.toString(),
                    this
                )
                .also {
                    // Without an assigned manager, the view's context must be an AppCompatActivity
                    // to supply the fragment manager.
                    it.show((manager ?: (context as AppCompatActivity).supportFragmentManager)
                        , QuantityPickerDialog.getTitle())
                }
        }
    }

    override fun accept(newQuantity: Any?, oldQuantity: Any?) {
        // The new quantity is not applied here.
        if (appType == UMS_APP_TYPE) {
        }
    }

    private fun onDecrementClicked(v: View) {
    }

    private fun onIncrementClicked(v: View) {
    }

    fun setListener(updateButtonClickListener: UpdateButtonClickListener) {
    }

    interface UpdateButtonClickListener {
    }

    companion object {
        private const val UMS_APP_TYPE = "ums"
    }
}
