/*
 * Shows a page component's children as tappable navigation icons in a Compose view, and keeps one
 * "SHARE_POINTS" entry's texts in step with the user's club state. bindItem either publishes the
 * component's own children to the view model or loads them through bind2. The view model's
 * componentsLiveData then reaches observeComponents, which stores the list in Compose state,
 * rewrites the share entry, asks once for a store summary and sets up the promotion tracker. Taps
 * pass through navigate, which logs analytics and follows a resolved deep link. Items the
 * composable reports as viewed go to triggerAnalytics.
 */
package appnavigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.analytics.FirebaseEvents
import analytics.AnalyticsTracker
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.PromotionTracker
import app.cms.viewmodel.WishListPageViewModel
import app.components.databinding.ComposeViewBinding
import app.components.modules.ServiceModule
import app.country.CountryConfigManager
import app.myclub.viewholder.formatPrice
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import app.home.viewmodel.MyClubHomeViewModel
import app.impression.getContextString
import appnavigation.view.compose.AppNavigationCompose
import navigationstate.AppNavigationStateViewModel
import android.view.View
import android.view.ViewGroup
import com.jalladex.components.R as ComponentsR
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import destinations.DeepLinkNavigator
import javax.inject.Inject

class AppNavigationComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    uid: String?,
) :
    PromotionViewHolder<WishListPageViewModel>(
        ComponentsR.layout.compose_view_interop,
        parent,
        screenType,
        uid,
    ) {

    /**
     * Taken from a binding already attached to the item's root view, not inflated here.
     */
    lateinit var binding: ComposeViewBinding
    /**
     * Created in onInitialized with neverEqualPolicy, so every assignment recomposes, even of the
     * same list.
     */
    lateinit var components: MutableState<List<PageChildComponent>>

    /**
     * Set once a share entry is seen; no shown code resets it, so this holder calls loadSummary at
     * most once.
     */
    private var storeInfoRequested = false

    @Inject
    lateinit var myClubViewModel: MyClubHomeViewModel

    @Inject
    lateinit var appNavigationStateViewModel: AppNavigationStateViewModel

    private var componentType: String? = null
    /**
     * A counter read inside setContent; raising it makes the composition run again.
     */
    private val bindVersion = mutableStateOf(0)
    /**
     * Kept as the screen type; it is used as the item list type for the tracker and the click
     * events.
     */
    private val itemListType: String = screenType
    private val promotionTracker: PromotionTracker = PromotionTracker(parent.context)

    init {
        viewModel.observeComponents()
        initView(itemView)
    }

    /**
     * Reports the items the composable says were seen; the tracker must already be set up by
     * updateQuickLinks for the page data to match.
     */
    private fun triggerAnalytics(positions: List<Int>, ids: List<Int>) {
        promotionTracker.trackVisibleItems(positions, ids)
    }

    /**
     * Works on the list in place: only the first "SHARE_POINTS" child is changed, and the list is
     * then assigned again. With neverEqualPolicy that assignment still recomposes even when no
     * share entry exists.
     */
    private fun applyShareComponent(data: List<PageChildComponent>?) {
        if (data != null) {
            // The wallet balance decides whether a member's texts are replaced, and it feeds the
            // subtitle price.
            val pointsBalance = myClubViewModel.baseSharedPreferences.walletBalance
            val shareComponent = data.firstOrNull {
                it.type == "SHARE_POINTS"
            }
            shareComponent?.isLoggedIn = myClubViewModel.isLoggedIn
            if (!myClubViewModel.isLoggedIn) {
                shareComponent?.subtitle =
                    getContextString(binding.root.context, R.string.login_slash_register)

            } else {
                val isMyClubMember = myClubViewModel.baseSharedPreferences.isMyClubMember
                if (!isMyClubMember) {
                    // A logged-in non-member keeps the default title unless titleLoggedIn has
                    // text.
                    if (!shareComponent?.titleLoggedIn.isNullOrEmpty()) {
                        shareComponent?.title = shareComponent?.titleLoggedIn
                    }
                    if (myClubViewModel.isMshareUser) {
                        shareComponent?.subtitle =
                            getContextString(binding.root.context, R.string.join_share)
                    } else {
                        shareComponent?.subtitle =
                            getContextString(binding.root.context, R.string.subscribe)
                    }

                } else {
                    // Example: a member with wallet balance "25" gets the preferences'
                    // pointsBalance plus the point label as the title. The subtitle is the
                    // currency code, a space, and formatPrice of "25". With an empty balance both
                    // texts stay as they were.
                    if (!pointsBalance.isNullOrEmpty()) {
                        shareComponent?.title =
                            myClubViewModel.baseSharedPreferences.pointsBalance + " " +
                                    getContextString(binding.root.context, R.string.point_label)
                        shareComponent?.subtitle =
                            CountryConfigManager.getCurrencyCode() + " " + formatPrice(
                                binding.root.context,
                                pointsBalance,
                            )
                    }
                }
            }

            components.value = data
        }
    }

    private fun requestStoreInfo(data: List<PageChildComponent>?) {
        val shareComponent = data
            ?.firstOrNull { it.type == "SHARE_POINTS" }

        // Skipped when the list has no share entry, so the summary is only loaded for pages that
        // show one.
        if (shareComponent != null && !storeInfoRequested) {
            storeInfoRequested = true
            myClubViewModel.loadSummary(
                myClubViewModel.baseSharedPreferences.tryToGetStoreID(),
                myClubViewModel.baseSharedPreferences.getCurrentLanguage(),
            )
        }
    }

    /**
     * Sets every tracker field from the view model and this holder before any visible items are
     * reported. The screen name is fixed to "quick_links".
     */
    private fun updateQuickLinks(data: List<PageChildComponent>) {
        promotionTracker.setPageComponents(data)
        promotionTracker.setCurrentCategory(listId)
        promotionTracker.setScreenType(viewModel.uid)
        promotionTracker.setCategories(viewModel.secondaryUid)
        promotionTracker.setScreenName("quick_links")
        promotionTracker.setItemListType(itemListType)
        promotionTracker.setListPosition(adapterPosition)
    }

    override fun initView(view: View) {
        // The !! throws if no data binding is attached to the root view.
        binding = DataBindingUtil.findBinding(itemView.rootView)!!
        binding.composeView.setContent {
            // Reading the value subscribes this content to bindVersion, so a bind recomposes it
            // and re-evaluates isVersionTwo.
            bindVersion.value
            AppNavigationCompose(
                navigate = ::navigate,
                list = components,
                stateViewModel = appNavigationStateViewModel,
                onItemViewed = ::triggerAnalytics,
                enhanced = isVersionTwo(),
            )
        }
    }

    public override fun bindItem(
        id: String,
        secondaryUid: String?,
        childComponent: PageComponent?,
        isRetry: Boolean,
    ) {
        componentType = childComponent?.componentType
        // componentType is a plain field, so a new version makes the content read it again.
        bindVersion.value = bindVersion.value + 1
        viewModel.pageComponent = childComponent
        val children = childComponent?.pageChildComponents
        // An empty or missing child list is fetched through bind2. Otherwise the children already
        // on the component are published directly.
        if (children.isNullOrEmpty()) {
            bind2(id, secondaryUid, isRetry)
        } else {
            viewModel.setUid(id, secondaryUid)
            childComponent?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    /**
     * Always reads from the database first. A retry also asks the view model to load the
     * components again.
     */
    override fun bind2(id: String, secondaryUid: String?, isRetry: Boolean) {
        viewModel.setUid(id, secondaryUid)
        refreshView()
        if (isRetry) {
            onRetry()
        }
    }

    protected fun onRetry() {
        viewModel.loadComponents()
    }

    private fun refreshView() {
        viewModel.fetchFromDb()
    }

    /**
     * Both observers store new texts in preferences. A change to the converted text also re-runs
     * the share rewrite on the current list.
     */
    private fun observeStoreAndLanguage() {
        // update the points text if changed
        myClubViewModel.pointsText.observe(this, Observer { savedString ->
            myClubViewModel.baseSharedPreferences.setPointsText(savedString)
        })

        myClubViewModel.convertedPointsText.observe(this, Observer { convertedPointsText ->
            myClubViewModel.baseSharedPreferences.setConvertedPointsText(convertedPointsText)
            applyShareComponent(components.value)
        })
    }

    /**
     * Only "V2" gives true; "V1", any other value, null and empty all give false.
     */
    private fun isVersionTwo(): Boolean {
        return if (!componentType.isNullOrEmpty()) {
            when (componentType) {
                "V1" -> {
                    false
                }

                "V2" -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            false
        }
    }

    private fun observeComponents() {
        viewModel.componentsLiveData.observe(this, Observer { data ->
            if (data != null) {
                components.value = data

                applyShareComponent(data)
                requestStoreInfo(data)
                updateQuickLinks(data)
            }
        })
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        // Extends the given component with a ServiceModule and registers this holder on the
        // result.
        viewHolderComponent.plus(ServiceModule()).registerPageListener(this)
    }

    /**
     * A null item does nothing. Otherwise the click is logged against the list position and then
     * the deep link is followed.
     */
    fun navigate(item: PageChildComponent?, position: Int) {
        if (item != null) {
            logClickEvent(viewModel.uid, viewModel.secondaryUid, false, position, listOf(item), "quick_links")

            // analytics for fyc icon interactions
            val event = FirebaseEvents.addressFlowEvent(
                itemListType,
                "fyc_icon_interaction",
                item.name + "_clicked",
                sharedPreferences.countryCode,
                CountryConfigManager.getCountryConfig()?.defaultCity,
                sharedPreferences.currentLanguage,
                sharedPreferences.isLoggedIn.toString(),
                sharedPreferences.storeName,
                itemListType
            )
            // Adds the shared analytics parameters from preferences to the event; nothing is added
            // if params is null.
            event.params?.putAll(app.analytics.tracker.AnalyticsTracker.buildAnalyticsParams(sharedPreferences))
            AnalyticsTracker.getInstance(itemView.context).track(event)

            val deepLink = ComponentLinkHelper.resolveComponentLink(item)
            // Items with no resolvable link are still logged but do not navigate.
            deepLink?.let {
                DeepLinkNavigator.navigate(
                    it
                )
            }
        }
    }

    override fun onInitialized() {
        // Must exist before the observers are added, because their callbacks write to it.
        components = mutableStateOf(emptyList(), neverEqualPolicy())
        observeComponents()

        // Sets the club flags that applyShareComponent reads to choose the login, subscribe or
        // points texts.
        myClubViewModel.setSubscribed(
            FeatureToggleHelperImp.isFeatureSupported("cashback"))

        myClubViewModel.isMshareUser =
            FeatureToggleHelperImp.isShareSupported()
        myClubViewModel.isLoggedIn = myClubViewModel.baseSharedPreferences.isLoggedIn
        myClubViewModel.setMyClubMember(
            myClubViewModel.baseSharedPreferences.isMyClubMember)

        observeStoreAndLanguage()
    }
}
