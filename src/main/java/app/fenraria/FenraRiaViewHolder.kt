/*
 * Hosts a Compose page shown when delivery is unavailable, driven by Compose state holders that
 * initView creates and updatePageStructure later refills. initView must run first, since it
 * fetches the data binding and creates every MutableState the other methods write; calling
 * updatePageStructure earlier would fail on uninitialized lateinit fields. Each page structure
 * update rebuilds the fallback text, then fills either the out-of-service texts or the
 * busy/offline texts from the tab matching the current service type. The navigation callback
 * passes the Homepage tab, with tab toggling switched off, to the stored listener.
 */
package app.fenraria

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import app.di.BaseViewHolder
import app.di.ViewHolderComponent
import app.impression.getContextFormattedString
import app.impression.getContextString
import app.ad.criteo.AnalyticsEventBuilder
import app.databinding3.ComposeHostBinding
import app.theme.ThemeProvider
import di.FenraRiaModule
import navigation.NavigationListener
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.DynamicPageStructure
import com.cysanex.base.feature.featuretoggle.model.isSupported

class FenraRiaViewHolder(
    parent: ViewGroup,
    screenType: String,
    fulfillmentId: String? = null
) : BaseViewHolder<FenraRiaViewModel>(
    com.jalladex.components.R.layout.default_compose_view,
    parent
) {
    lateinit var binding: ComposeHostBinding
    private var navigationListener: NavigationListener? = null
    private lateinit var title: MutableState<String?>
    private lateinit var subtitle: MutableState<String?>
    private lateinit var navigationButtonText: MutableState<String?>
    private lateinit var isBusyState: MutableState<Boolean>
    private lateinit var fallbackTextState: MutableState<String>
    private var pageStructure: PageStructure? = null
    /**
     * Read once at construction and used for both the image flag and the state choice in
     * updatePageStructure, while getHomepageTitle queries the toggle helper again on each call.
     */
    private val dynamicPageStructure: DynamicPageStructure? =
        FeatureToggleHelperImp.getDynamicPageStructure()


    override fun initView(view: View) {
        // The binding is looked up from the item's root view rather than inflated here, and the
        // non-null assertion throws if no binding is attached.
        binding = DataBindingUtil.getBinding(itemView.rootView)!!
        navigationButtonText = mutableStateOf(null)
        title = mutableStateOf(null)
        subtitle = mutableStateOf(null)
        isBusyState = mutableStateOf(false)
        // pageStructure is still null at this point, so the text is built from an empty tab list.
        fallbackTextState = mutableStateOf(buildLookingForMoreText())
        // The composable reads these state values, so later writes to them recompose the page
        // without calling setContent again.
        binding.composeView.setContent {
            DeliveryServicesUnAvailablePage(
                modifier = Modifier,
                navigationButtonCallback = {
                    navigationListener?.let {
                        // If no Homepage tab exists, the listener receives null.
                        it.onTopNavigationSelected(pageStructure?.topNavigations?.firstOrNull {
                            it.pageType == "Homepage"
                        }?.apply {
                            isTabToggling = false
                        })
                    }
                },
                offlineText = navigationButtonText.value,
                title = title.value,
                subtitle = subtitle.value,
                isBusyHours = isBusyState.value,
                showSelectStoreImage = dynamicPageStructure.isSupported(),
                fallbackText = fallbackTextState.value

            )
        }


    }

    // Lists the titles of the other tabs as "'a', 'b' or 'c'" inside the looking-for-more text.
    private fun buildLookingForMoreText(): String {
        var navigations: MutableList<String> = java.util.ArrayList()
        var title = ""
        pageStructure?.let {
            val topNavigations = it.topNavigations
            // Tabs whose id equals the selected tab id stored in shared preferences are left out,
            // and a null title becomes empty quotes.
            navigations.addAll(topNavigations.filter  {
                (it.id != AnalyticsEventBuilder.getSharedPreferences().selectedTabId)
            }.map {
                "'${(it.title ?: "").trim()}'"
            })
        }

        if (navigations.isNotEmpty()) {
            if (navigations.size == 1) {
                title = navigations.first()
            } else {
                // For tabs A, B and C this yields "'A', 'B' or 'C'" with the localized "or"
                // lowercased; one tab yields just "'A'", and no tabs leave the title empty.
                title = "${navigations.dropLast(1).joinToString(", ")} ${
                    getContextString(
                        binding.composeView.context,
                        R.string.or
                    ).lowercase()
                } ${navigations.last()}"
            }
        }

        return binding.composeView.context.getContextFormattedString(
            R.string.looking_for_more_tab_choices,
            title
        )
    }

    fun updatePageStructure(pageStructure: PageStructure?) {
        // A null structure is ignored, so the previous page state stays on screen.
        pageStructure?.let {
            this.pageStructure = it
            fallbackTextState.value = buildLookingForMoreText()
            // The out-of-service texts are used only when dynamic page structure is supported and
            // the current elevation is not scheduled-only.
            if (dynamicPageStructure.isSupported() && !ThemeProvider.elevation.isScheduledOnly) {
                showOutOfServiceState()
            } else {
                showBusyOfflineState()
            }


        }
    }

    /**
     * Returns null when dynamic page structure is supported, when there is no Homepage tab, or
     * when the hide-unavailable toggle is on and that tab is unavailable; otherwise the tab's
     * title becomes the button text.
     */
    private fun getHomepageTitle(pageStructure: PageStructure?): String? {
        if (FeatureToggleHelperImp.getDynamicPageStructure().isSupported()) {
            return null

        } else {
            return pageStructure?.topNavigations?.firstOrNull {
                it.pageType == "Homepage"
            }?.let {
                if (FeatureToggleHelperImp.isFeatureSupported(
                        "home.hide_scheduled_tab_if_unavailable.enabled"
                    ) && !it.isAvailable
                ) {
                    null
                } else
                    it.title
            }
        }
    }


    private fun showBusyOfflineState() {
        val activeServiceTab =
            pageStructure?.topNavigations?.firstOrNull {
                // With no tab matching the current service type, title and subtitle both become
                // null.
                it.serviceType == ThemeProvider.elevation.currentServiceType
            }
        title.value = activeServiceTab?.busyOfflineTitle
        subtitle.value = activeServiceTab?.busyOfflineSubTitle
        isBusyState.value = ThemeProvider.elevation.isBusy
        navigationButtonText.value = getHomepageTitle(pageStructure)
    }

    /**
     * Unlike showBusyOfflineState, this leaves navigationButtonText untouched, so any earlier
     * button text remains.
     */
    private fun showOutOfServiceState() {
        title.value = getContextString(binding.composeView.context, R.string.out_of_service_area)
        subtitle.value =
            getContextString(
                binding.composeView.context,
                R.string.our_services_are_not_available_in_your_location
            )
        isBusyState.value = ThemeProvider.elevation.isBusy
    }

    // Only the first listener set is kept.
    fun setNavigationListener(navigationListener: NavigationListener?) {
        if (this.navigationListener == null) this.navigationListener = navigationListener
    }

    /**
     * Nothing is bound per item; content arrives through updatePageStructure.
     */
    override fun bind2(id: String, mainCategoryTitle: String?, showTopDivider: Boolean) = Unit
    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Injection goes through a subcomponent extended with FenraRiaModule.
        viewHolderComponent.plus(FenraRiaModule()).inject(this)
    }

    override fun onInitialized() = Unit
}
