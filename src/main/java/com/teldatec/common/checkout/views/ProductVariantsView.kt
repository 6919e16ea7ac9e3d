/*
 * Shows a horizontal or vertical list of product variants inside a custom view, but only while the
 * "product_variants" feature toggle is on. Construction inflates the layout, then looks up its
 * RecyclerView, and keeps the inflater for the adapter. Each showVariants call rechecks the toggle
 * and either rebuilds the layout manager and adapter or hides the list. The view takes its
 * lifecycle from the hosting activity.
 */
package com.teldatec.common.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.hide
import app.ui.binding.show
import checkout.variants.VariantAdapter
import com.jalladex.persistence.data.checkout.product.SelectedVariants
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.common.checkout.R

class ProductVariantsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs), LifecycleOwner {

    private var recyclerView: RecyclerView? = null
    private var variants: List<SelectedVariants>? = null
    private lateinit var inflater: LayoutInflater

    /**
     * Inflation must come first, because initViews searches the inflated layout and would get null
     * otherwise.
     */
    init {
        inflateLayout()
        initViews()
    }

    /**
     * The context must be an AppCompatActivity, or this cast fails.
     */
    override val lifecycle: Lifecycle
        get() = (context as AppCompatActivity).lifecycle

    private fun initViews() {
        recyclerView = findViewById(R.id.variants_recycler_view)
    }

    private fun inflateLayout() {
        inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_product_variants_view, this, true)
    }

    private fun resetRecyclerView() {
        recyclerView?.show()
    }

    fun showVariants(variants: List<SelectedVariants>, orientation: Int) {

        if (FeatureToggleHelperImp.isFeatureSupported("product_variants")){
            this.variants=variants
            val layoutManager = LinearLayoutManager(
                context, orientation,
                false
            )
            // A new layout manager is built on every call, so each call can switch the
            // orientation.
            recyclerView?.layoutManager = layoutManager
            // This re-shows the list in case an earlier call hid it while the toggle was off.
            resetRecyclerView()
            recyclerView?.adapter = VariantAdapter(inflater, variants)
        }else{
            recyclerView?.hide()

        }
    }
}
