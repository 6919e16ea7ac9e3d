/*
 * A Compose screen that shows paged product search results for a keyword taken from the fragment
 * arguments and lets the user toggle each result in or out of a wishlist map held by an
 * activity-scoped view model. loadContent subscribes to searchViewModel.listingSubject, then
 * requests the page held in currentPage, which is zero on first load. Success emissions arrive on
 * the UI scheduler, are matched against wishlistViewModel.productsMap and appended to
 * selectedProducts. The state given to ViewAllResultPage asks for the next page while currentPage
 * is below pageSpan.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import wishlist.ui.BaseSearchFragment
import wishlist.view.ViewAllSearchResultState
import wishlist.view.ViewAllResultPage
import app.searchstate.ProductSearchState
import app.searchstate.SearchViewModel
import app.logging.Logger2
import app.wishlist2.WishlistViewModel
import app.cart7.CartViewModel
import app.melsaren.SourceCallback
import io.reactivex.rxjava3.disposables.CompositeDisposable
import colors.toolbarColor
import app.impression.composeFormattedStringResource

@Suppress("UNCHECKED_CAST", "PLUGIN_WARNING")
@Instrumented
class WishlistViewAllSearchResultFragment : BaseSearchFragment() {

    @Inject
    lateinit var wishlistDataSource: CartViewModel

    @Inject
    lateinit var sharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var searchViewModel: SearchViewModel

    @Inject
    lateinit var schedulersProvider: SchedulerProvider

    private var keyword: String = ""
    /**
     * Page size is 20. It sets how many products each request asks for and scales the offset of
     * later pages.
     */
    private val pageSize by lazy { "20".toInt() }
    /**
     * currentPage and pageSpan are overwritten only by successful responses with a non-blank
     * query, and together they decide whether another page may be requested.
     */
    private var currentPage = 0
    private var pageSpan = 0
    private val disposables = CompositeDisposable()

    val wishlistViewModel: WishlistViewModel by activityViewModels()

    /**
     * Compose snapshot list, so appending a page recomposes the result list; results accumulate
     * across pages.
     */
    private val selectedProducts = mutableStateListOf<SingleSourceContract>()
    /**
     * Toggling flips isInMyList on an item already in the list, which the list does not observe,
     * so this counter is bumped to force recomposition.
     */
    private val refreshCount = mutableStateOf(0)
    private val isLoading = mutableStateOf(false)
    private val showTopBar = mutableStateOf(true)

    companion object

    /**
     * Both this and itemActionListener are lazy, so the reference to the later-declared listener
     * resolves on first use from RootView instead of during construction.
     */
    private val listUiModel: ViewAllSearchResultState by lazy {
        ViewAllSearchResultState(
            selectedProducts,
            {
                // Example: after a response with currentPage 1 and pageSpan 3, this requests page
                // 2 with offset 1 × 20 = 20; once currentPage reaches pageSpan nothing is
                // requested.
                if (currentPage < pageSpan) {
                    loadPage(keyword, currentPage + 1, currentPage * pageSize)
                }
            },
            isLoading,
            refreshCount,
            { navigateBack() },
            itemActionListener
        )
    }

    private val itemActionListener by lazy {
        object : SourceCallback {
            /**
             * Flips the flag in place and mirrors it into the activity-scoped productsMap keyed by
             * productCode, so the selection outlives this fragment.
             */
            override fun onSourceSelected(pos: Int, product: SingleSourceContract) {
                product.apply { isInMyList = !isInMyList }
                if (product.isInMyList) {
                    wishlistViewModel.productsMap[product.productCode] =
                        product
                } else {
                    wishlistViewModel.productsMap.remove(product.productCode)
                }
                refreshCount.value++
            }

            /**
             * Updates are ignored on this screen.
             */
            override fun onSourceUpdated(product: SingleSourceContract) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "KEYWORD" argument leaves the keyword empty.
        readKeywordArgument()
    }

    private fun readKeywordArgument() {
        keyword = arguments?.getString("KEYWORD") ?: ""
    }

    override fun injectDependencies() {
        CarrefourApplication.getInstance().appComponent.fragmentComponent().inject(this)
    }

    @Composable
    override fun RootView(keyword: String) {
        Scaffold(topBar = {
            if(showTopBar.value) {
                TopBar {
                    navigateBack()
                }
            }
        }) {
            ViewAllResultPage(viewState = listUiModel)
        }
    }

    @Composable
    private fun TopBar(onBackAction: () -> Unit) {
        TopAppBar(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = toolbarColor
        ) {
            Box(modifier = Modifier.fillMaxSize())
            {
                IconButton(
                    onClick = {
                        onBackAction()
                    },
                    modifier = Modifier.align(Alignment.CenterStart)
                ){ Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) }
                // The title is the options_for_search_tag string formatted with the fragment's
                // keyword field.
                Text(
                    text = composeFormattedStringResource(R.string.options_for_search_tag, keyword),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp
                    ),
                )
            }
        }
    }

    override fun loadContent() {
        // The subscription is set up before the first request is issued.
        subscribeToSearchResults()
        loadPage(keyword, currentPage, 0)
        // Restores the top bar, which navigateBack hides.
        showTopBar.value = true
    }

    private fun loadPage(keyword: String, page: Int, offset: Int) {
        // Requesting page zero resets through clearResults before loading.
        if (page == 0) clearResults()
        // Cleared by the next emission of listingSubject, whatever its type.
        isLoading.value = true
        searchViewModel.searchProducts(
            sharedPreferences.tryToGetStoreID(),
            keyword,
            sharedPreferences.getCurrentLanguage(),
            null,
            null,
            pageSize,
            page,
            sharedPreferences.getUserArea(),
            offset = offset,
            sourceDTO = null,
            sortType = null,
            retrySearch = true,
            isFromSuggestion = false
        )
    }

    private fun navigateBack() {
        showTopBar.value = false
        val currentView = this.view
        if (currentView != null) {
            Navigation.findNavController(currentView).navigateUp()
        }
    }

    private fun subscribeToSearchResults() {
        disposables.add(
            searchViewModel.listingSubject
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    {
                        // Every emission, including errors and empty states, ends the loading
                        // indicator.
                        isLoading.value = false
                        hideProgress()
                        when (it) {
                            is ProductSearchState.ProductSearchError -> {
                                showError()
                            }
                            is ProductSearchState.ProductSearchEmptyState -> {}
                            is ProductSearchState.ProductSearchSuccess -> {
                                // Successes with a blank query are ignored entirely, including the
                                // paging counters.
                                if (!it.searchedQuery.isNullOrBlank()) {
                                    it.productList?.let { result ->
                                        if (result.isNotEmpty()) {
                                            // Products already in productsMap are marked as in the
                                            // list; the flag is only ever set to true here, never
                                            // cleared.
                                            result.forEach { searchedProduct ->
                                                if (wishlistViewModel.productsMap.containsKey(searchedProduct.productCode)) {
                                                    searchedProduct.isInMyList = true
                                                }
                                            }
                                            selectedProducts.addAll(result)
                                        }
                                    }
                                    // Paging state is taken from the response even when its
                                    // product list is null or empty.
                                    pageSpan = it.totalPages
                                    currentPage = it.currentPage
                                }
                            }
                            else -> {
                            }
                        }
                    },
                    {
                        // An error terminates the Rx subscription, so after this log no further
                        // results reach the screen.
                        Logger2.d(it)
                    }
                )
        )
    }

    override fun onDestroy() {
        // Disposing here ends the subscription only when the fragment itself is destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
