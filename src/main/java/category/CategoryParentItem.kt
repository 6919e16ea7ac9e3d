/*
 * A top-level category row that expands and collapses. bind sets the name, and when a
 * ToggleListener is attached it shows one of two looks: expanded gives an up arrow with the
 * divider hidden, collapsed gives a down arrow with the divider visible. onToggleClick changes the
 * state through the listener before calling notifyChanged. Item clicks are reported to
 * AnalyticsEventBuilder under a screen label built from categoryId.
 */
package category

import android.view.View
import androidx.core.content.ContextCompat
import app.ad.criteo.AnalyticsEventBuilder
import app.components.databinding.CategoryLabelDividerBinding
import expandable.Toggleable
import com.jalladex.components.R
import adapter.BaseBindingItem
import adapter.ToggleListener

class CategoryParentItem(val categoryName: String?, val categoryId: String?) : BaseBindingItem<CategoryLabelDividerBinding>(), Toggleable {
    private var toggleListener: ToggleListener? = null
    private var analyticsScreen: String? = null
    private var analyticsCategory: String? = null
    private var analyticsAction: String? = null

    /**
     * The divider, text style and arrow change together. With no listener set, none of them is
     * touched.
     */
    private fun updateArrow(binding: CategoryLabelDividerBinding) {
        toggleListener?.let {
            if (it.isExpanded()) {
                binding.divider.visibility = View.GONE
                binding.categoryLabel.setTextAppearance(binding.root.context,R.style.category_text_activated)
                binding.categoryLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_up),
                    null
                )
            } else {
                binding.divider.visibility = View.VISIBLE
                binding.categoryLabel.setTextAppearance(binding.root.context,R.style.category_text_deactivated)
                binding.categoryLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_arrow_down),
                    null
                )
            }
        }
    }

    override fun bind(viewBinding: CategoryLabelDividerBinding, position: Int) {
        viewBinding.categoryLabel.text = categoryName
        updateArrow(viewBinding)

    }

    /**
     * The label is "L2_category-" plus the id, so a null id gives "L2_category-null". Title is
     * passed second, categoryName third, and an empty string last.
     */
    fun trackItemClick(title:String?) {
        AnalyticsEventBuilder
            .trackCategoryNavigation("L2_category-$categoryId",title,categoryName,"")
    }

    /**
     * Toggling before notifyChanged means the next bind sees the new expanded flag.
     */
    fun onToggleClick() {
        toggleListener?.let {
            it.onToggle()
        }
        notifyChanged()
    }

    fun setAnalyticsData(analyticsScreen: String?,analyticsCategory:String?,analyticsAction:String?) {
        this.analyticsScreen = analyticsScreen
        this.analyticsCategory = analyticsCategory
        this.analyticsAction = analyticsAction
    }

    override fun setOnToggleListener(onToggleListener: ToggleListener) {
        this.toggleListener = onToggleListener
    }

    override fun layoutId() = R.layout.category_parent_item
}
