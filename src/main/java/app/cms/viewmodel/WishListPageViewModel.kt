/*
 * A page view model that reuses the shared page-component loading and overrides two hooks. Every
 * component maps to one fixed view-holder type, and the component list is filtered so that
 * WISH_LIST entries depend on the "wishlist_v2" toggle.
 */
package app.cms.viewmodel

import android.app.Application

import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsRepository
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.PageComponentsViewModel

import network.api.PageComponentsApi

class WishListPageViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    componentsRepository: ComponentsRepository,
    pageComponentService: PageComponentsApi,
    baseSharedPreferences: BaseSharedPreferences
) : PageComponentsViewModel(application, schedulerProvider, componentsRepository, pageComponentService,baseSharedPreferences) {

    override fun getViewHolderType(type: Int): Int {
        // The requested type is ignored, so every component uses the same view-holder type.
        return TYPE_WISHLISTPAGE
    }

    override fun processComponents(data: List<PageChildComponent>): List<PageChildComponent> {
        val result = mutableListOf<PageChildComponent>()
        data.forEach { component ->
            // WISH_LIST components are kept only while "wishlist_v2" is not supported
            if (!(component.type == "WISH_LIST" &&
                        (component.type != "WISH_LIST" ||
                                !FeatureToggleHelperImp.isFeatureNotSupported("wishlist_v2")))
            ) {
                // The input order is kept, and non-matching entries are simply left out.
                result.add(component)
            }
        }
        return result
    }

    companion object {
        private const val TYPE_WISHLISTPAGE = 307
    }

}
