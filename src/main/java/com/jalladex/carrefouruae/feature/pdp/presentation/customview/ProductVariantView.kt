/*
 * A vertical layout, built in init, that holds a TextView label above a horizontal RecyclerView.
 * setUpView reads the child elements of the variant options matrix and hands them to a new
 * VariantAdapter, which also receives the label to write into. Taps reach whichever listener
 * setProductVariantclickListener stored. The callback reads listener only when a tap happens, so
 * the listener may be set before or after setUpView.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdp.adapter.VariantAdapter
import app.pdp.callback.ChildElementCallback
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.ChildElement

/**
 * The product's variants: a label showing the selected variant's qualifier above a row of
 * variant chips (VariantAdapter). Hidden when the product has no variants.
 */
class ProductVariantView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface ProductVariantClickListener {
        fun onVariantClick(childElement: ChildElement)
    }

    /**
     * Null until set; taps made before then are dropped.
     */
    private var listener: ProductVariantClickListener? = null
    private val titleLabel = TextView(context)
    private val variantList = RecyclerView(context)

    init {
        orientation = VERTICAL
        addView(titleLabel)
        // Lays the chips out left to right in a single row.
        variantList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addView(variantList)
    }

    fun setProductVariantclickListener(listener: ProductVariantClickListener) {
        this.listener = listener
    }

    fun setUpView(product: ProductContract) {
        // A null matrix and a null list both count as empty here.
        val children = product.getVariantOptionsMatrix()?.childElements
        if (children.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Each call builds a new adapter over an ArrayList copy of the children, so later changes
        // to the product's list do not reach it.
        variantList.adapter = VariantAdapter(
            context,
            ArrayList(children),
            titleLabel,
            ChildElementCallback { listener?.onVariantClick(it) }
        )
    }
}
