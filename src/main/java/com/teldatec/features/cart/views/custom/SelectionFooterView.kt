/*
 * Shows a cart selection footer whose binding is inflated at construction. The caller sets its
 * item count label directly through setCountText.
 */
package com.teldatec.features.cart.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cart.binding.SelectionFooterBinding
import com.jalladex.persistence.data.checkout.cart.CartData

class SelectionFooterView(context: Context, attributeSet: AttributeSet) :
        FrameLayout(context, attributeSet) {

    lateinit var binding: SelectionFooterBinding

    init {
        initBinding()
    }

    /**
     * The text is shown as given, with no formatting.
     */
    fun setCountText(updatedCountText: String) {
        binding.itemCountText.text = updatedCountText
    }

    private fun initBinding() {
        val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SelectionFooterBinding.inflate(inflater, this, true)
    }
    fun setData(data: CartData?) {
    }

}
