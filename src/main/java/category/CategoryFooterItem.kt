package category

import app.impression.getContextString
import app.ad.criteo.AnalyticsEventBuilder
import app.components.databinding.FooterBindingBase
import com.jalladex.components.R
import adapter.BaseBindingItem

class CategoryFooterItem(val categoryName:String?,val categoryId:String?,val categoryUrl:String?) : BaseBindingItem<FooterBindingBase>() {
    private var analyticsScreen: String? = null
    private var analyticsCategory: String? = null
    private var analyticsAction: String? = null

    override fun bind(viewBinding: FooterBindingBase, position: Int) {
        // shop_all is a format string filled with categoryName.
        viewBinding.footerTitle.text = String.format(viewBinding.root.context.getContextString(com.jalladex.carrefouruae.landeria.R.string.shop_all),categoryName)
    }

    /**
     * Sends the most specific label available: title if there is no category, the category if there is
     * no action, otherwise the action.
     */
    fun trackClick(title:String?) {
        if (analyticsCategory.isNullOrEmpty())
            AnalyticsEventBuilder
                .trackCategoryNavigation(analyticsScreen,title,"",title)
        else if (analyticsAction.isNullOrEmpty())
            AnalyticsEventBuilder
                .trackCategoryNavigation(analyticsScreen,analyticsCategory,"",analyticsCategory)
        else
            AnalyticsEventBuilder
                .trackCategoryNavigation(analyticsScreen,analyticsCategory,analyticsAction,analyticsAction)

    }

    /**
     * Until this is called all three fields are null, so trackClick falls back to title.
     */
    fun setAnalyticsData(analyticsScreen: String?,analyticsCategory:String?,analyticsAction:String?) {
        this.analyticsScreen = analyticsScreen
        this.analyticsCategory = analyticsCategory
        this.analyticsAction = analyticsAction
    }

    override fun layoutId() = R.layout.cms_sub_child_category_footer
}
