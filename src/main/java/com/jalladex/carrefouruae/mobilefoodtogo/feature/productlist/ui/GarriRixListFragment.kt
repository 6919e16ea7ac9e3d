/*
 * Shows a product list for the request passed in navigation args, drawn in Compose from
 * viewModel.uiState, with a toolbar, an optional cart summary bar and a search box. onViewReady
 * does the setup in order: it starts the list sync on the view's lifecycle scope, sets the toolbar
 * (whose callback feeds dispatchEvent), binds the cart bar, sets the Compose content, collects
 * one-time events for the loader, and finally asks for a refetch. Item confirm and cancel notify
 * the host activity, send an analytics event and pass action code 1 or 2 to GarriRixActions.
 * onDestroyView puts the state back to Idle so a recreated view starts blank.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.feature.productlist.ui

import com.jalladex.carrefour.instore.util.InStoreHelper.Companion.hideKeyboard
import androidx.appcompat.widget.SearchView
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.belrenix.showErrorMessage
import app.belrenix.FtgBaseTrackingFragment
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.jalladex.carrefouruae.mobilefoodtogo.feature.FtgMainActivity
import com.jalladex.carrefouruae.mobilefoodtogo.feature.home.ui.HomeFragmentDirections
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.request.GarriRixListRequestModel
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.relation.GarriRixItem
import app.country.CountryConfigManager
import app.elbelia.databinding.FtgBottomComposeBinding
import app.elbelia.databinding.FtgHomeSearchBinding
import di2.AppComponent
import androidx.databinding.ViewDataBinding
import app.impression.getFragmentString
import kotlinx.coroutines.launch
import productlist.ProductListFragmentArgs
import productlist.productListEmpty
import productlist.productListScreen
import app.store.ToolbarConfig
import app.store.BackButtonType
import state.Event
import app.ftg.cart.GarriRixActions
import app.ftg.cart.GarriRixCache
import state.ProductListUiState
import androidx.lifecycle.repeatOnLifecycle

class GarriRixListFragment : FtgBaseTrackingFragment<FtgBottomComposeBinding>() {

    /**
     * navArgs reads ProductListFragmentArgs from this fragment's arguments the first time it is
     * accessed; requestObject holds the title and flags used throughout.
     */
    private val viewModelDelegate by navArgs<ProductListFragmentArgs>()
    /**
     * If this text appears anywhere in the request title, the toolbar shows the localized
     * order-again string instead of the title.
     */
    private val lastOrderKeyword = "LastOrder"

    private fun buildCategoryEventName(model: GarriRixListRequestModel): String {
        // For example, title "Drinks" gives "category_Drinks". A null title gives "category_null",
        // because Kotlin string concatenation writes null as "null".
        return "category_" + model.title
    }

    private val requestViewModel: ProductListFragmentArgs get() = viewModelDelegate

    /**
     * Called from inside the Compose content, so it runs each time the NoResults or Success branch
     * is composed. A blank search query sends nothing.
     */
    private fun reportSearchResult(noResult: Boolean) {
        val eventName = if (noResult) "search_no_result" else "search_result"
        if (viewModel.getSearchQuery().isNotBlank()) {
            trackCustomEvent(
                viewModel.getSearchQuery(), eventName
            )
        }
    }

    override fun screenName(): String {
        val model: GarriRixListRequestModel = requestViewModel.requestObject
        return buildCategoryEventName(model)
    }

    override fun inject(component: AppComponent) {
        component.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.ftg_fragment_product_list
    }

    /**
     * The state is reset before super so that, when the view is created again, the Compose content
     * renders nothing until a fresh state arrives.
     */
    override fun onDestroyView() {
        requireContext().hideKeyboard()
        viewModel.uiState.value = ProductListUiState.Idle
        super.onDestroyView()
    }

    override fun onViewReady() {

        // This is a string tag, not a Boolean. The same value goes to the sync and to each
        // refetch, and the cart button compares it to pick the navigation that pops back to home.
        val isAddOns =
            if (requestViewModel.requestObject.isAddOns) "ADD_ONS" else "local_PRODUCT_LIST"


        // The view lifecycle scope ties the sync to this view, so it is cancelled when the view is
        // destroyed.
        viewModel.startProductListSync(
            requestViewModel.requestObject, viewModel, viewLifecycleOwner.lifecycleScope, isAddOns
        )
        setToolbarConfig(
            ToolbarConfig(
                backButton = BackButtonType.BACK, toolbarTitleResId = 0, toolbarImageResId = 0, howItWorksSupported = false,

                elevation = com.cysanex.base.R.dimen.dimen_0, showSeparators = true, callback = { event ->
                    dispatchEvent(event)
                }, toolbarTitleAsString = run {
                    // For example, a title such as "LastOrder_12" shows ftg_order_again; any other
                    // title, null included, is shown as it is.
                    if (requestViewModel.requestObject.title.orEmpty().contains(lastOrderKeyword)) getFragmentString(
                        this, R.string.ftg_order_again
                    ) else requestViewModel.requestObject.title

                }))


        // The cart summary is bound only when the request is not a user-input (search) list. The
        // button sends a view_cart event, then opens the cart.
        if (requestViewModel.requestObject.userInput.not()) {
            binding.bottomView.bindCartSummary(
                sharedViewModel = viewModel,
                viewLifecycleOwner = viewLifecycleOwner,
                onCtaClicked = {
                    trackCustomEvent(
                        "view_cart",
                        "view_cart", "view_cart", block = {
                            it.params?.apply {
                                // params is nullable; when it is null, apply is skipped and the
                                // event goes out without screen_type and currency.
                                put("screen_type", "cart")
                                put("currency", CountryConfigManager.getDefaultCurrencyCode())
                            }
                            it
                        })
                    if (isAddOns == "ADD_ONS") findNavController().navigate(HomeFragmentDirections.globalActionCartFragmentPopupToHome())
                    else findNavController().navigate(HomeFragmentDirections.globalActionCartFragment())
                },
                vatString = vatLabel
            )
        }


        binding.composeView.setContent {
            // collectAsState recomposes this block whenever uiState changes, including the Idle
            // value written in onDestroyView.
            when (val currentState = viewModel.uiState.collectAsState().value) {
                ProductListUiState.EmptyQuery -> {
                    productListScreen(emptyList())
                }

                // Idle draws nothing at all, not even an empty list.
                ProductListUiState.Idle -> Unit
                ProductListUiState.NoResults -> {
                    reportSearchResult(true)

                    productListEmpty()
                }

                is ProductListUiState.Success -> {
                    reportSearchResult(false)

                    // Both callbacks do the same steps in the same order: notify the activity,
                    // track the event, then act on the cart. Confirm uses action code 1 and cancel
                    // uses 2.
                    productListScreen(
                        currentState.items, onItemConfirm = {
                            closeMainActivityIfPresent()
                            trackCartEvent(it, "add_to_cart")

                            GarriRixActions.onProductAction(
                                viewModel,
                                it,
                                1
                            )
                        }, onItemCancel = {
                            closeMainActivityIfPresent()

                            trackCartEvent(it, "remove_from_cart")

                            GarriRixActions.onProductAction(
                                viewModel,
                                it,
                                2
                            )
                        }
                    )
                }

                is ProductListUiState.Loading -> productListScreen(currentState.items)
                is ProductListUiState.Error -> {
                    // An empty list is shown behind the error, and the retry lambda given to the
                    // helper repeats the same refetch with the same tag.
                    productListScreen(emptyList())

                    helper.handleError(currentState.error) {
                        viewModel.refetchProductsIfNeeded(isAddOns)
                    }

                }
            }
        }

        // Collect one-time cart events while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is Event.Error -> {
                            event.error.showErrorMessage(context, event.params)
                            // Both Error and Loaded end with onDelegatePause, while Loading
                            // triggers onDelegateStart.
                            onDelegatePause()
                        }

                        Event.Loading -> onDelegateStart()

                        Event.Loaded -> {
                            hideLoader()
                            onDelegatePause()
                        }
                    }

                }
            }
        }
        // Runs last, after the Compose content and the event collector have been registered.
        viewModel.refetchProductsIfNeeded(isAddOns)


    }

    /**
     * Only calls onCartUpdated. If there is no activity, or the activity is not FtgMainActivity,
     * it does nothing.
     */
    private fun closeMainActivityIfPresent() {
        // Check if the parent activity is FtgMainActivity
        val mainActivity = activity
        if (mainActivity is FtgMainActivity) {
            mainActivity.onCartUpdated()
        }
    }

    /**
     * The event label is the barcode, an underscore and the selected country code; with no
     * selected country this gives, for example, "6291_null". GarriRixCache adds the item's
     * analytics fields to the params.
     */
    fun trackCartEvent(item: GarriRixItem, eventName: String) {
        val productCode = item.barcode
        val countryCode = CountryConfigManager.loadSelectedCountry(requireContext())?.code
        trackCustomEvent(
            productCode + "_" + countryCode,
            eventName,
            eventName,
            "enhanced_ecommerce",
            block = {
                GarriRixCache.addAnalyticsParams(
                    requireContext(), orderCartEntryItem = item, params = it.params
                )
                it
            })
    }

    /**
     * The toolbar callback hands over a binding. Only FtgHomeSearchBinding is handled, and any
     * other binding or null is ignored.
     */
    private fun dispatchEvent(event: ViewDataBinding?) {


        when (event) {
            is FtgHomeSearchBinding -> {
                // Search is wired up only for user-input lists: the keyboard is shown and the
                // field is expanded.
                if (viewModel.isUserInput()) {
                    event.ftgSearchView.apply {
                        app.deeplink.AppUtils.showKeyboard(this)
                        val listener = object : SearchView.OnQueryTextListener {
                            // Submitting does nothing extra, because searching already happens on
                            // every text change.
                            override fun onQueryTextSubmit(query: String?): Boolean = true

                            override fun onQueryTextChange(newText: String?): Boolean {
                                // A null text is searched as an empty string.
                                viewModel.search(newText ?: "")
                                return true
                            }


                        }
                        // The listener is attached before setQuery, so the saved query is put back
                        // with the listener already in place and submit set to false.
                        setOnQueryTextListener(listener)
                        isIconified = false
                        setQuery(viewModel.getSearchQuery(), false)
                    }

                }
            }
        }
    }

}
