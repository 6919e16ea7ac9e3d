/*
 * Lists a non-food product's classification entries in a vertical RecyclerView, with an optional
 * show-more toggle. setupView hides the whole view for food products or an empty list. Otherwise
 * it builds a ClassificationAdapter, attaches it, and lets setupViewMore decide whether collapsing
 * applies. Each toggle is reported to the listener set through setViewMoreListener, which needs to
 * be registered before the user taps.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdp.adapter.ClassificationAdapter
import app.pdp.binding.TechnicalDescBinding
import app.ui.binding.hide
import app.ui.binding.show
import app.ui.widgets.IntMath
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.Food
import com.jalladex.carrefouruae.feature.pdp.domain.utils.SeeMore

class PdpTechnicalDetailView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    /**
     * Created on first use and shared by every adapter built in setupView.
     */
    private val technicalDescriptionHelper: IntMath by lazy { IntMath() }
    private var viewMoreListener: ((SeeMore, Boolean) -> Unit)? = null

    private val binding: TechnicalDescBinding =
        DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.technical_descrition_fragment, this, true
        )

    /**
     * Toggles first and reads afterwards, so the returned value is the new expansion state that
     * goes to the listener.
     */
    private fun toggleAndIsExpanded(adapter: ClassificationAdapter): Boolean {
        adapter.toggleExpanded()
        return adapter.isExpanded()
    }

    /**
     * Only an exact match with Food.FOOD.value counts as food; any other type, including one
     * differing in letter case, maps to NON_FOOD.
     */
    private fun String.toFood(): Food = if (this == Food.FOOD.value) Food.FOOD else Food.NON_FOOD
    private fun Food.isFood(): Boolean = when (this) {
        Food.NON_FOOD -> false
        else -> true
    }

    /**
     * The toggle is wired only when the list holds more entries than the adapter reports;
     * otherwise the button is removed and the container padding zeroed, e.g. 8 entries with 8
     * reported means no toggle.
     */
    private fun setupViewMore(originalSize: Int, adapter: ClassificationAdapter) {
        if (originalSize > adapter.itemCount) {
            adapter.collapse()
            // The listener receives SeeMore.TECHNICAL_DETAIL and the state after toggling; with no
            // listener set, the report is skipped.
            binding.showMoreView.setOnClickListener {
                val isExpanded = toggleAndIsExpanded(adapter)
                viewMoreListener?.invoke(SeeMore.TECHNICAL_DETAIL, isExpanded)
                isExpanded
            }
        } else {
            binding.showMoreView.visibility = View.GONE
            binding.container.setPadding(0, 0, 0, 0)
        }
    }

    private fun setRecycler(adapter: ClassificationAdapter) {
        val recycler = binding.recyclerView
        recycler.layoutManager =
            LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter
    }

    fun setViewMoreListener(listener: (SeeMore, Boolean) -> Unit) {
        viewMoreListener = listener
    }

    fun setupView(data: ProductContract) {
        // Food products are hidden before the list is even checked.
        if (data.productType.toFood().isFood()) {
            hide(this)
            return
        }

        if (!data.classificationList.isNullOrEmpty()) {
            show(this)
            val classifications = data.classificationList
            val adapter = ClassificationAdapter(technicalDescriptionHelper, classifications)
            // The adapter is attached before setupViewMore, so collapse acts on the adapter being
            // displayed.
            setRecycler(adapter)
            setupViewMore(
                classifications.size,
                adapter
            )
        } else {
            hide(this)
        }
    }
}
