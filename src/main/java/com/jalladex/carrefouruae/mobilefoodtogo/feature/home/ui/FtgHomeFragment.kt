/*
 * Shows the food-to-go menu of the store held by the shared view model and sends taps to the
 * product list or the cart. onViewReady needs a selected store and ends the journey without one.
 * With a store it sets the toolbar, asks FtgHomeViewModel to fetch the home, and may fetch the
 * payment channel version into the shared view model. The same homeStateFlow is read twice: a
 * lifecycle-bound collector drives the loading and error side effects, and collectAsState in the
 * Compose content drives what is drawn. HomeSections lays out each section as an optional title
 * row over a horizontal row of SectionValue tiles, with a cart button pinned below.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.belrenix.FtgBaseTrackingFragment
import app.belrenix.showErrorMessage
import app.elbelia.databinding.AbstractComposeBinding
import app.impression.localizedString
import app.socket.SocketViewModel
import app.store.BackButtonType
import app.store.ToolbarConfig
import coil.compose.AsyncImage
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.ApiResult
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefour.instore.util.Resource
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgComponentResponse
import com.cysanex.base.R as BaseR
import di2.AppComponent
import ftg.home.FtgHomeViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import payment.viewmodel.PaymentViewModel

/**
 * The food-to-go menu of the selected store: its home sections (banners, categories, product
 * rows) from FtgHomeViewModel. A category or a product row opens the product list; "view cart"
 * shows once the cart holds items.
 */
class FtgHomeFragment : FtgBaseTrackingFragment<AbstractComposeBinding>() {

    @Inject
    lateinit var sessionManager: SocketViewModel

    /**
     * This is an injected instance, not a viewModels delegate. On this screen it is used only to
     * fetch the payment channel version.
     */
    @Inject
    lateinit var paymentViewModel: PaymentViewModel

    /**
     * Scoped to this fragment and built with the factory the base class supplies, so the home
     * state survives configuration changes but not leaving the screen.
     */
    private val homeViewModel: FtgHomeViewModel by viewModels { viewModelFactory }

    override fun getLayout() = R.layout.ftg_fragment_home

    override fun screenName() = "home"

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun onViewReady() {
        // Without a store there is no key to fetch by, so the journey ends and none of the setup
        // below runs.
        if (!viewModel.hasSelectedStore()) {
            InStoreHelper.finishUserJourney(
                requireActivity(),
                "FtgHomeFragment called this because shared-vm don't have any selected store"
            )
            return
        }
        // This cannot fail here, because the check above has already returned when no store is
        // selected.
        val store = viewModel.requireSelectedStore()
        setToolbarConfig(
            ToolbarConfig(
                BackButtonType.BACK, 0, 0, false, BaseR.dimen.dimen_0, true,
                toolbarTitleAsString = store.storeName
            )
        )
        // A null storeKey is sent as an empty string rather than skipping the fetch.
        homeViewModel.fetchHome(store.storeKey.orEmpty(), viewModel.config.getEmail3(), viewModel.isPromoVisible())
        // The kitchens' payment version (payments/arch), once, for the cart's pay button (V3 pays a saved card)
        if (FeatureToggleHelperImp.isFeatureSupported("mftg.payment_v3_support.enabled") && viewModel.getApiVersion().isEmpty()) {
            // The observer is bound to the view lifecycle, so it ends with the view. Only a
            // Success result stores the version, and a null data or version is stored as an empty
            // string, which lets the request run again on a later view while the toggle is on.
            paymentViewModel.channelLiveData.observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) viewModel.setApiVersion(result.data?.version.orEmpty())
            }
            paymentViewModel.fetchChannelDetails("MFTG")
        }
        // repeatOnLifecycle(STARTED) stops collecting when the view drops below STARTED and starts
        // again on return. A StateFlow hands its current value to each new collection, so an Error
        // state shows its message again each time the screen comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.homeStateFlow.collect { state ->
                    when (state) {
                        is Resource.Loading -> onDelegateStart()
                        is Resource.Error -> {
                            // Error and Success both pause, so whatever Loading started ends on
                            // either outcome.
                            onDelegatePause()
                            state.errorEntity.showErrorMessage(context, null)
                        }
                        is Resource.Success -> onDelegatePause()
                        // A null state triggers nothing here and draws no sections below.
                        null -> Unit
                    }
                }
            }
        }
        binding.composeView.setContent {
            // This collection only feeds what is drawn; the side effects come from the collector
            // above.
            val home by homeViewModel.homeStateFlow.collectAsState()
            // A Flow needs an initial value for collectAsState; the current cart list is used so
            // the cart button is right on the first frame.
            val cartItems by viewModel.cartItemsFlow.collectAsState(viewModel.getCartItems())
            HomeSections(
                sections = (home as? Resource.Success)?.data?.data.orEmpty(),
                cartCount = cartItems.size,
                onCategory = { category ->
                    openProductList(GarriRixListRequestModel(title = category.name, categoryId = category.id))
                },
                onSection = { section ->
                    openProductList(GarriRixListRequestModel(title = section.name, productIds = section.values.map { it.id }))
                },
                onCart = { viewModel.navigateDirection(HomeFragmentDirections.globalActionCartFragment()) }
            )
        }
    }

    /**
     * Both tap paths above come through here and are tracked with the request's title (empty if
     * null) before navigating. The cart button does not pass through this method.
     */
    private fun openProductList(request: GarriRixListRequestModel) {
        trackCustomEvent(request.title.orEmpty(), "open_product_list")
        viewModel.navigateDirection(HomeFragmentDirections.actionHomeToProductList(request))
    }
}

@Composable
private fun HomeSections(
    sections: List<FtgComponentResponse.Item>,
    cartCount: Int,
    onCategory: (FtgComponentResponse.Item.SubItem) -> Unit,
    onSection: (FtgComponentResponse.Item) -> Unit,
    onCart: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list all the height the cart button leaves, so the button stays
        // fixed below the list instead of scrolling with it.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(sections) { section ->
                Column(modifier = Modifier.padding(16.dp)) {
                    // Banners never show a title row, whatever hideTitle says; any other section
                    // shows one unless hideTitle is set.
                    if (!section.hideTitle && section.mobileComponentType != "HOME_BANNER") {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = section.name,
                                modifier = Modifier.weight(1f),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Categories open one by one; the other rows open as a whole list.
                            if (section.mobileComponentType != "CATEGORIES") {
                                Text(
                                    text = localizedString(R.string.ftg_view_all),
                                    modifier = Modifier.clickable { onSection(section) }
                                )
                            }
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                    LazyRow {
                        items(section.values) { value ->
                            SectionValue(value, section.mobileComponentType) {
                                // Any type other than CATEGORIES opens the whole section, so a
                                // banner tile too opens the product list of all the banner's value
                                // ids.
                                if (section.mobileComponentType == "CATEGORIES") onCategory(value) else onSection(section)
                            }
                        }
                    }
                }
            }
        }
        // cartCount is the number of entries in the cart list, not a summed quantity, so any
        // single item shows the button.
        if (cartCount > 0) {
            Button(onClick = onCart, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(localizedString(R.string.ftg_view_cart))
            }
        }
    }
}

/**
 * A banner shows its image only; a closed category (isCategoryActive false) takes no taps.
 */
@Composable
private fun SectionValue(value: FtgComponentResponse.Item.SubItem, type: String, onClick: () -> Unit) {
    val banner = type == "HOME_BANNER"
    // Only category tiles can be disabled; a tile of any other type stays tappable whatever
    // isCategoryActive holds.
    val clickable = !(type == "CATEGORIES" && !value.isCategoryActive)
    Column(
        modifier = Modifier
            .padding(end = 8.dp)
            .width(if (banner) 300.dp else 96.dp)
            .then(if (clickable) Modifier.clickable(onClick = onClick) else Modifier)
    ) {
        AsyncImage(
            model = value.imageURL,
            contentDescription = value.name,
            modifier = Modifier.fillMaxWidth().height(if (banner) 140.dp else 72.dp)
        )
        if (!banner) {
            Spacer(Modifier.size(4.dp))
            Text(text = value.name, maxLines = 2, overflow = TextOverflow.Ellipsis, fontSize = 12.sp)
        }
    }
}
