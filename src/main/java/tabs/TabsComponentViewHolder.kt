/*
 * Hosts a Compose tab bar inside a view holder and keeps it in step with page data. initView binds
 * the layout and creates the two observable states that the Tabs composable reads.
 * updatePageStructure later writes those states, which recomposes the bar. Tab taps go through
 * onTabSelected to the registered navigation listener. initView must run before
 * updatePageStructure, because both states are lateinit.
 */
package tabs

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import app.components.databinding.ComposeViewBinding
import app.di.BaseViewHolder
import app.di.ViewHolderComponent
import app.di.preferences.PreferencesModule
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.cysanex.base.model.data.DeliveryTypeCategory
import navigation.NavigationListener

class TabsComponentViewHolder(parent: ViewGroup, screenType: String, uid: String?) :
    BaseViewHolder<TabsViewModel>(R.layout.tabs_layout, parent) {

    private var listener: NavigationListener? = null
    lateinit var binding: ComposeViewBinding

    private lateinit var selectedTab: MutableState<Int>
    private lateinit var pageTabs: MutableState<PageStructure>

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(PreferencesModule())
            .inject(this)
    }

    override fun onInitialized() {
    }

    override fun initView(view: View) {
        // The !! throws if the root view has no data binding layout.
        binding = DataBindingUtil.bind(itemView.rootView)!!
        pageTabs = mutableStateOf(PageStructure())
        selectedTab = mutableStateOf(0)
        binding.composeView.setContent {
            Tabs(
                ::onTabSelected,
                pageTabs,
                selectedTab,
            )
        }
    }

    override fun bind2(id: String, parentTitle: String?, isHeaderEnabled: Boolean) {
    }

    fun updatePageStructure(tag: String, extra: String?, pageStructure: PageStructure?) {
        // A null page structure leaves the tabs and the selection as they were.
        pageStructure?.let {
            pageTabs.value = pageStructure
            val deliveryType = viewModel.sharedPreferences.getDeliveryTypeCategory()
            // With more than one tab, the NOW delivery type opens on the second tab.
            if (it.topNavigations.size > 1 && deliveryType == DeliveryTypeCategory.NOW) {
                // For example, three navigations with NOW give index 1, while a single navigation
                // or another delivery type gives 0.
                selectedTab.value = 1
            } else {
                selectedTab.value = 0
            }
        }

    }

    fun setListener(navigationListener: NavigationListener?) {
        // Only the first non-null listener is kept, and later calls are ignored until destroy
        // clears it.
        if (listener == null) listener = navigationListener
    }

    private fun onTabSelected(navigation: TopNavigationBar) {
        listener?.onTopNavigationSelected(navigation)
    }

    override fun destroy() {
        // Clearing the listener here also lets a later setListener register a new one.
        listener = null
        super.destroy()
    }
}
