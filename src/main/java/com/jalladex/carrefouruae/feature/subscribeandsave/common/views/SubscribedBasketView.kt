/*
 * Shows a subscribed basket: a product list, discount and total amounts, an edit button and
 * several display flags. The adapter is created with the view and attached during inflation. Each
 * setter writes one binding variable and flushes it immediately, and setBasketProductList also
 * feeds the adapter. The binding's variables have generic names, so the setter names are the only
 * mapping from flag to meaning.
 */
package com.jalladex.carrefouruae.feature.subscribeandsave.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.sns.Products
import app.databinding3.ProductFilterBinding
import subscription2.SnsProductAdapter

class SubscribedBasketView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private lateinit var binding: ProductFilterBinding
    /**
     * One adapter instance lives for the whole view; product updates go through it rather than
     * replacing it.
     */
    private val adapter = SnsProductAdapter()

    init {
        initBinding()
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.subscribed_basket_view,
            this,
            true,
        )
        binding.recyclerView.adapter = adapter
    }

    fun setEditMode(editMode: Boolean) {
        binding.visibleOne = editMode
        binding.executePendingBindings()
    }

    fun setMonthlySubscription(monthlySubscription: Boolean) {
        binding.selected = monthlySubscription
        binding.executePendingBindings()
    }

    fun setHideSubTotal(hideSubTotal: Boolean) {
        binding.visibleTwo = hideSubTotal
        binding.executePendingBindings()
    }

    fun setWithBorder(withBorder: Boolean) {
        binding.checked = withBorder
        binding.executePendingBindings()
    }

    fun setShowDescription1(showDescription1: Boolean) {
        binding.enabled = showDescription1
        binding.executePendingBindings()
    }

    fun setDiscountAmount(discountAmount: String) {
        binding.title = discountAmount
        binding.executePendingBindings()
    }

    fun setTotalAmount(totalAmount: String) {
        binding.subtitle = totalAmount
        binding.executePendingBindings()
    }

    fun setBasketProductList(productList: List<Products>?) {
        // A null list counts as empty, so the binding receives 0 and the adapter an empty list.
        // The count is flushed before the adapter is updated.
        binding.position = productList.orEmpty().size
        binding.executePendingBindings()
        adapter.updateProducts(productList.orEmpty())
    }

    fun setOnEditButtonClick(onClick: (View) -> Unit) {
        // Replaces any earlier listener and passes the clicked view through unchanged.
        binding.editButton.setOnClickListener { view -> onClick(view) }
    }

    /**
     * Exposes the edit button directly, so callers can read or change it outside the binding.
     */
    val editView: TextView
        get() = binding.editButton
}
