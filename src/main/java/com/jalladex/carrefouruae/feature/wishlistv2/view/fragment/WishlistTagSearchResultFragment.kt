/*
 * Shows the products found for a tag search and lets the user pick which ones to save to a
 * wishlist, drawing them with the tagsResultPage composable. A lazily built screen state gives
 * that composable the view model's productsByTag and productsMap, along with callbacks for adding,
 * viewing all and navigating. Tapping a product flips its isInMyList flag and puts it in or
 * removes it from productsMap by product code, so the map follows the current picks. The add
 * callback sends every value in that map to the view model, then uses the observed status to drive
 * loading, an error popup or navigation. The view model is scoped to the activity, so the picks
 * are shared with other fragments of that activity.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import app.cart7.CartViewModel
import app.melsaren.SourceCallback
import app.wishlist2.WishlistViewModel
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.product.contract.SingleSourceContract
import com.cysanex.base.model.data.Status
import javax.inject.Inject
import wishlist.ui.BaseSearchFragment
import wishlist.view.TagsResultPageEventDataWrapper
import wishlist.view.tagsResultPage

class WishlistTagSearchResultFragment : BaseSearchFragment() {

    @Inject
    lateinit var viewModelFactory: CartViewModel

    private val viewModel: WishlistViewModel by activityViewModels()

    /**
     * Lazy, so it is first built when RootView reads it after construction; by then the lazily
     * declared productActionListener below can be resolved.
     */
    private val screenState: TagsResultPageEventDataWrapper by lazy {
        TagsResultPageEventDataWrapper(
            viewModel.productsByTag,
            viewModel.productsMap,
            onAddButton = {
                viewModel.addProductsToWishlist(viewModel.productsMap.values.toList())
                    .observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            Status.LOADING -> showLoading()
                            Status.ERROR -> {
                                hideLoading()
                                showErrorPopup()
                            }

                            Status.SUCCESS -> {
                                // On success, hiding the loader and navigating both happen only
                                // while the view still exists.
                                view?.let {
                                    hideLoading()
                                    it.findNavController().navigate(R.id.action_wishlistSearchResultFragment_to_wishlistDetailProductsPage)
                                }
                            }
                        }
                    }
            },
            onViewAllClick = {
                view?.findNavController()?.navigate(R.id.action_wishlistSearchResultFragment_to_wishlistViewAllSearchResultFragment, Bundle().apply { putString("KEYWORD", it) })

            },
            navigateSearch = {
                view?.findNavController()?.navigate(R.id.action_wishlistSearchResultFragment_to_wishlistDetailProductsPage)
            },
            productActionListener,
            showErrorState = mutableStateOf(false)
        )
    }

    // Toggles a product's wishlist flag and keeps the selected products map in sync.
    private val productActionListener by lazy {
        object : SourceCallback {
            override fun onSourceSelected(add: Int, product: SingleSourceContract) {
                // The flag is flipped before the map is synced, e.g. tapping an unselected product
                // twice adds it and then removes it, leaving the map as it started.
                product.isInMyList = !product.isInMyList

                if (product.isInMyList)
                    viewModel.productsMap[product.productCode] = product
                else viewModel.productsMap.remove(product.productCode)
            }

            override fun onSourceUpdated(product: SingleSourceContract) {
                //nothing to update yet.
            }
        }
    }


    @Composable
    override fun RootView(
        title: String,
    ) {
        tagsResultPage(screenState)

    }

    override fun injectDependencies() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().injectSearchResult(this)
    }

    override fun onLoadData() {

    }
}
