/*
 * Lists a product's genuine-stock note, storage, preparation, brand message and safety warnings as
 * label/value rows in a RecyclerView. The list is shown only for food products with at least one
 * row. After the first layout, checkViewMoreVisibility finds the first value row, applies the
 * three-line limit to it and decides whether show-more is needed. InformationAdapter keeps the
 * expanded state. findGenuineStockViewHolder sets the adapter's collapsed row count before
 * collapse() runs, and each tap toggles the adapter, updates that row's line limit and reports
 * SeeMore.INFORMATION.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pdp.adapter.InformationAdapter
import app.pdp.binding.RecyclerShowMoreBinding2
import app.ui.binding.hide
import app.ui.binding.show
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.Food
import com.jalladex.carrefouruae.feature.pdp.domain.utils.SeeMore

class PdpInformationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val maxLines: Int = 3
    private var viewMoreListener: ((SeeMore, Boolean) -> Unit)? = null

    private val binding: RecyclerShowMoreBinding2 = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.fragment_pdp_information,
        this,
        true
    )

    fun setViewMoreListener(listener: (SeeMore, Boolean) -> Unit) {
        viewMoreListener = listener
    }

    fun setupView(data: ProductContract) {
        val stringList: List<InformationPair> = buildList {
            // The genuine-stock row has only a label, and its value is left empty. Every other row
            // is added only when its text is non-null and non-empty.
            if (data.genuineStock) add(InformationPair(context?.getContextString(R.string.genuine_stock_text) ?: "", ""))
            data.storageConditions?.takeIf { it.isNotEmpty() }?.let {
                add(InformationPair(context?.getContextString(R.string.pdp_storage_condition_label) ?: "", it))
            }
            data.preparationAndUSage?.takeIf { it.isNotEmpty() }?.let {
                add(InformationPair(context?.getContextString(R.string.pdp_preparation_usage_label) ?: "", it))
            }
            data.brandMarketingMessage?.takeIf { it.isNotEmpty() }?.let {
                add(InformationPair(context?.getContextString(R.string.pdp_brand_message_label) ?: "", it))
            }
            data.safetyWarnings?.takeIf { it.isNotEmpty() }?.let {
                add(InformationPair(context?.getContextString(R.string.pdp_safety_warning_label) ?: "", it))
            }
        }

        // Only a productType equal to Food.FOOD.value counts as food, because toFoodType maps
        // every other string to NON_FOOD. Non-food products stay hidden even when rows exist.
        if (stringList.isEmpty() || !data.productType.toFoodType().isFood()) {
            hide()
        } else {
            show()

            val adapter = InformationAdapter(stringList)
            binding.recyclerView.adapter = adapter

            checkViewMoreVisibility(stringList.size, adapter)
        }
    }

    private fun String.toFoodType(): Food {
        return when (this) {
            Food.FOOD.value -> Food.FOOD
            else -> Food.NON_FOOD
        }
    }

    private fun checkViewMoreVisibility(totalSize: Int, adapter: InformationAdapter) {
        // Posted so view holders are bound first. If the needed holder or its value view is
        // absent, nothing changes and show-more keeps its current state.
        binding.recyclerView.post {
            val genuineStockViewHolder = findGenuineStockViewHolder(binding.recyclerView, adapter)

            genuineStockViewHolder?.getBinding()?.let { itemBinding ->
                val valueTextView = itemBinding.value
                if (valueTextView != null) {
                    setTextMaxLines(valueTextView, adapter.isExpanded())
                    val lineCount = valueTextView.lineCount

                    // Show-more stays hidden only when the value fits in three lines and the
                    // adapter reports at least as many items as were built.
                    if (lineCount <= maxLines && totalSize <= adapter.itemCount) {
                        binding.root.setPadding(
                            0,
                            0,
                            0,
                            valueTextView.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16)
                        )
                        binding.showMoreView.visibility = View.GONE
                    } else {
                        binding.showMoreView.setPadding(
                            0,
                            0,
                            0,
                            valueTextView.resources.getDimensionPixelOffset(com.jalladex.carrefouruae.landeria.R.dimen.layoutMargin16)
                        )
                        // Collapses the list to the count that findGenuineStockViewHolder set
                        // before any tap.
                        adapter.collapse()
                        binding.showMoreView.setOnClickListener {
                            // The adapter state and the value's line limit are flipped together,
                            // so the rows and the text expand or collapse as one.
                            adapter.toggleExpanded()
                            val isExpanded = adapter.isExpanded()
                            setTextMaxLines(valueTextView, isExpanded)
                            viewMoreListener?.invoke(SeeMore.INFORMATION, isExpanded)
                            isExpanded
                        }
                    }
                }
            }
        }
    }

    // When the first row is the genuine stock label, the first value row is the second item
    private fun findGenuineStockViewHolder(
        recyclerView: RecyclerView,
        adapter: InformationAdapter
    ): InformationAdapter.InformationViewHolder? {
        val genuineStockText = context?.getContextString(R.string.genuine_stock_text) ?: ""

        val firstViewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                as? InformationAdapter.InformationViewHolder
        val firstItem = firstViewHolder?.getBinding()?.label?.text

        // Example: rows [genuine stock, storage] match on the label, so the list collapses to 2
        // rows and the storage holder is returned. Rows [storage, safety] collapse to 1 row.
        return if (firstItem == genuineStockText) {
            val secondViewHolder = recyclerView.findViewHolderForAdapterPosition(1)
                    as? InformationAdapter.InformationViewHolder
            adapter.setCollapsedCount(2)
            secondViewHolder
        } else {
            adapter.setCollapsedCount(1)
            firstViewHolder
        }
    }

    private fun setTextMaxLines(textView: TextView, shouldExpand: Boolean) {
        textView.maxLines = if (shouldExpand) Int.MAX_VALUE else maxLines
    }

    private fun Food.isFood(): Boolean {
        return this != Food.NON_FOOD
    }

    /**
     * key holds the label text and value holds the body; InformationAdapter receives the pairs in
     * the order they were built.
     */
    data class InformationPair(val key: String, val value: String)
}
