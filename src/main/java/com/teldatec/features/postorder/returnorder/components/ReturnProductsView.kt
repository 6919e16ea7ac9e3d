/*
 * Custom view that lists one return order's products. Layouts drive it through a data-binding
 * adapter that sets the empty and loading flags before the order itself.
 */
package com.teldatec.features.postorder.returnorder.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import postorder.returns.ui.ReturnProductsAdapter
import androidx.databinding.BindingAdapter
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import postorder.databinding.ReturnProductsBinding
import kotlin.jvm.JvmStatic

class ReturnProductsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: ReturnProductsBinding = ReturnProductsBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    private val adapter = ReturnProductsAdapter()

    /**
     * Reattaches the single adapter on each call, hands the order to the binding and submits its
     * products. A null order or null products list leaves the adapter's previous items in place.
     */
    fun setData(returnOrder: ReturnOrder?) {
        binding.productsRecyclerView.adapter = adapter
        binding.setReturnOrder(returnOrder)
        returnOrder?.products?.let { adapter.submitProducts(it) }
    }
    fun setonMoreDetailsButtonClickListener(listener: View.OnClickListener) {
       binding.actionButton.setOnClickListener(listener)
    }

    companion object {

        /**
         * requireAll defaults to true, so a layout must set all three attributes for this adapter
         * to apply.
         */
        @JvmStatic
        @BindingAdapter(value = ["returnOrder", "isEmpty","isloading"])
        fun bind(view: ReturnProductsView,returnOrder: ReturnOrder?, isEmpty: Boolean?,isLoading:Boolean?) {
            view.binding.setEmpty(isEmpty)
            view.binding.setLoading(isLoading)
            view.setData(returnOrder)
        }
    }
}
