/*
 * A grid tile for a third-level category. bind shows the name, tints one layer of the image
 * background with the category colour, and loads the thumbnail with rounded corners. Clicks are
 * reported to AnalyticsEventBuilder under a label built from the category id. Each tile takes a
 * third of the grid's span count.
 */
package category

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import app.ad.criteo.AnalyticsEventBuilder
import app.components.databinding.ImageTextBinding
import app.ui.binding.UiHelpers
import com.jalladex.components.R
import com.cysanex.base.utils.ImageLoader
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import adapter.BaseBindingItem

class CategorySubChildItem(val category: CmsCategories? = null) : BaseBindingItem<ImageTextBinding>() {
    private var analyticsScreen: String? = null
    private var analyticsCategory: String? = null
    private var analyticsAction: String? = null

    /**
     * The tint is skipped unless the background is a LayerDrawable holding a GradientDrawable
     * under category_drawable.
     */
    override fun bind(viewBinding: ImageTextBinding, position: Int) {
        viewBinding.text.text = category?.name

        ((viewBinding.image.background as? LayerDrawable)?.findDrawableByLayerId(R.id.category_drawable) as? GradientDrawable)?.let {
            // The landeria colour is passed as the default for bgColor.
            it.setColor(UiHelpers.parseColorOrDefault(category?.bgColor, com.jalladex.carrefouruae.landeria.R.color.color_4D8ED7BC))
        }

        // 32 dp converted to pixels and truncated; at a density of 3.0 this gives 96 px.
        val cornerRadius = UiHelpers.dpToPxFloat(viewBinding.image.context, 32).toInt()
        // A null category or thumbnail sends a null url to the loader.
        ImageLoader.loadImageRoundedCorner(viewBinding.image.context, category?.thumbnail?.url, viewBinding.image,cornerRadius,null)
    }

    /**
     * title is passed before parentCategoryName; the label is "L3_category-" plus the id, or "null".
     */
    fun trackClick(parentCategoryName:String?,title:String?) {
        AnalyticsEventBuilder
            .trackCategoryNavigation("L3_category-${category?.id}",title,parentCategoryName,category?.name)
    }

    fun setAnalyticsData(analyticsScreen: String?,analyticsCategory:String?,analyticsAction:String?) {
        this.analyticsScreen = analyticsScreen
        this.analyticsCategory = analyticsCategory
        this.analyticsAction = analyticsAction
    }

    override fun layoutId() = R.layout.category_sub_child_item

    /**
     * This uses integer division: a span count of 6 gives 2, so three tiles fit per row; 4 gives
     * 1; any count below 3 gives 0.
     */
    override fun spanSize(gridSpanCount: Int, maxSpanSize: Int): Int = gridSpanCount / 3
}
