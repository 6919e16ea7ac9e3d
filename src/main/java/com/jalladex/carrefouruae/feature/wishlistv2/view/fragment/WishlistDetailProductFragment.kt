/*
 * Shows the products of one wishlist in a Compose detail page and links that page to loading,
 * removal, cart and analytics logic. initViews registers observers, shows the loader, prepares
 * analytics and then asks the activity-scoped view model to load the details. Changes in loading
 * status drive the loader, the error view and an item-count event. The lazily built contentState
 * gives the page its data plus callbacks for navigation, unwishlisting and cart changes. Cart
 * callbacks also write a local map of quantities per product, and the sum of that map sets the
 * hasCartItems flag the page observes.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.view.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import com.jalladex.carrefouruae.api.model.cart.CartProduct
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.data.models.editorder.AmendOrderBody
import postorder.amend.AmendOrderListener
import wishlist.ui.BaseSearchFragment
import app.cart7.CartViewModel
import app.melsaren.MelsaRen
import app.melsaren.ProductCartCallback
import app.deeplink.IntentRouter
import app.cart2.ProductImpressionTracker
import javax.inject.Inject
import app.logging.Logger
import app.listing2.OOSSimilarItemsFragment
import app.wishlist.WishlistHelper
import wishlist.analytics.WishlistAnalytics
import wishlist.analytics.WishlistProductAnalyticData
import wishlist.analytics.WishlistScreenName
import wishlist.view.WishlistDetailState
import wishlistscreen.renderDetailPage
import app.wishlist2.WishlistViewModel2
import app.wishlist2.WishlistViewModel3
import app.wishlist2.WishlistViewModel

class WishlistDetailProductFragment: BaseSearchFragment() {

    override fun inject() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().inject(this)
    }

    @Inject
    lateinit var wishlistSharedViewModel: WishlistViewModel2

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var wishlistAnalytics: WishlistAnalytics

    @Inject
    lateinit var impressionHelper: ProductImpressionTracker

    private lateinit var productAnalyticData: WishlistProductAnalyticData

    @Inject
    lateinit var addUpdateViewModel: CartViewModel

    @Inject
    lateinit var wishlistUpdateViewModal: WishlistViewModel3

    /**
     * Scoped to the host activity rather than this fragment, so its wishlist and product list are
     * shared with anything else using the same activity.
     */
    private val viewModel: WishlistViewModel by activityViewModels()

    /**
     * Compose state, so the page recomposes when updateProductQuantity changes it.
     */
    private val hasCartItems = mutableStateOf(false)

    // Track product quantities to detect additions/removals
    private val productQuantities = mutableMapOf<String, Int>()

  override fun initViews() {
      bindObservers()
      showLoading()
      // This must run before contentState is first read, because contentState copies
      // productAnalyticData, which stays uninitialised until initAnalytics assigns it.
      initAnalytics()
      viewModel.loadWishlistProductDetails()
  }

    private fun bindObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) {
            when(it.status){
                Status.SUCCESS->{
                    // The count reads the view model's product list at the moment of success, and
                    // nothing is tracked when no wishlist value is set.
                    viewModel.wishlist.value?.let {  wishlist->
                        wishlistAnalytics.trackWishlistItemCount(wishlistName = wishlist.listName, itemCount = viewModel.wishlistProducts.size)
                    }
                    hideLoading()
                }
                Status.ERROR->showError(it.message)
                Status.LOADING->showLoading()
                else ->{}
            }
        }
        // A removal requested through contentState's unWishlistProduct goes to the update view
        // model, and once that view model reports the removed id, the product is dropped from the
        // displayed list here.
        wishlistUpdateViewModal.removedProductId.observe(viewLifecycleOwner) {
            viewModel.removeProductFromList(it)
        }
        wishlistSharedViewModel.addDeleteResult.observe(viewLifecycleOwner) { dto ->
            if (dto != null && !dto.isLiked) {
                view?.let { view ->
                    getCoordinatorLayout()?.let { layout ->
                        WishlistHelper.showWishlistSnackbar(view.context, layout, false)
                    }
                }
            }
        }

    }


  private fun initAnalytics() {
    val screenName = WishlistScreenName.screenName()
    // This runs before the load in initViews, so the name comes from whatever wishlist the shared
    // view model already holds, or falls back to an empty string.
    val wishlistName = viewModel.wishlist.value?.listName ?: ""
        productAnalyticData = WishlistProductAnalyticData(
                wishlistName,
                screenName,
                baseSharedPreferences.getSpecialList()
        )
        // The tracking list name joins the screen and wishlist names with a pipe, so screen "S"
        // and list "Groceries" give "S|Groceries".
        impressionHelper.setTrackingListName(screenName + "|" + wishlistName)
        impressionHelper.updateJourneySelection()
        impressionHelper.setScreenName(screenName)
        impressionHelper.setScreenType(screenName)
        impressionHelper.setSpecialList(baseSharedPreferences.getSpecialList())
        impressionHelper.setLanguage(baseSharedPreferences.getLanguage())
    }

    /**
     * Built once on first read, so the values and callbacks captured here stay fixed for this
     * fragment instance, and later changes reach the page only through the state objects passed
     * in, such as productsState and hasCartItems.
     */
    private val contentState by lazy {
        WishlistDetailState(
                userName = viewModel.userName,
                products = viewModel.wishlistProducts,
                productsState = viewModel.productsState,
                goToPlp = {
                    if (activity != null) {
                        IntentRouter.launchDeepLink(1, activity, false)
                    }
                },
                unWishlistProduct = { it ->
                    viewModel.wishlist.value?.listId?.let { id->
                        wishlistUpdateViewModal.removeProductFromWishlist(
                            id,
                            it
                        )
                    }
                },
                cartActions = cartActions,
                hasCartItems = hasCartItems,
                goToCartPage = {
                    IntentRouter.launchDeepLink(
                        3,
                        requireContext(),
                        false,
                        Bundle().apply {  putBoolean("is_bottom_navigation_entry", false) }
                    )
                },
                checkImpressionTracking = {
                    impressionHelper.trackProductImpression(it)
                },
                shouldShowNavigationIcon = navigationIconState(),
                productAnalyticData = productAnalyticData ,
                goToItemCategory = { productId, productName, product->
                    OOSSimilarItemsFragment.newInstance(productId, productName, WishlistScreenName.screenName()) { }.also { frag->
                        frag.setProduct(product)
                        // Requires the fragment's context to be an AppCompatActivity, whose
                        // fragment manager shows the dialog.
                        frag.show((context as AppCompatActivity).supportFragmentManager, "OOS_SIMILAR_ITEMS")
                    }
                }

        )
    }

    /**
     * Each cart callback first records the quantity change locally, then passes the cart change to
     * addUpdateViewModel with the same callback.
     */
    private val cartActions by lazy {
        object : MelsaRen {
            override fun addToCart(cartProduct: CartProduct, offerId: String?, productCartUpdateCallback: ProductCartCallback) {
                updateProductQuantity(cartProduct.productCode, quantity = cartProduct.quantity)
                addUpdateViewModel.addProductConditionally(
                    cartProduct,
                    offerId.orEmpty(),
                    false,
                    productCartUpdateCallback
                )
            }

            override fun removeFromCart(cartProduct: CartProduct, productCartUpdateCallback: ProductCartCallback) {
                updateProductQuantity(cartProduct.productCode, isRemove = true)
                addUpdateViewModel.addProductToCart(
                    cartProduct,
                    false,
                    productCartUpdateCallback
                )
            }

            override fun onDeleteCart(entryNumber: String, offerId: String, productCartUpdateCallback: ProductCartCallback, removeReason: String?, isPowerAisleProduct: Boolean) {
                // The entry number is the key here, so this value is stored in productQuantities
                // under the entry number, not under a product code.
                updateProductQuantity(
                    productId = entryNumber,
                    isRemove = false
                )
                addUpdateViewModel.addEntry(
                    entryNumber,
                    offerId,
                    false,
                    productCartUpdateCallback,
                    isExpress = isPowerAisleProduct
                )
            }

            override fun clearCart() {
            }

            override fun amendOrder(body: AmendOrderBody?, editOrdersCallback: AmendOrderListener) {
            }
        }
    }



  /**
   * When isRemove is true the method stores 1 for the id, and when it is false it stores 0. When
   * isRemove is null, the quantity string is parsed and stored only if it is above zero, so "3"
   * stores 3, while null or "0" leaves the map unchanged. The flag is then set from the sum of all
   * entries: {A=3, B=0} sums to 3, so it becomes true.
   */
  fun updateProductQuantity(productId: String, isRemove: Boolean? = null, quantity: String? = null) {
      try {
          if (isRemove==true) {
              productQuantities[productId] = 1

          } else if (isRemove == false) {
              productQuantities[productId] = 0
          } else {
              val addedQuantity  = quantity?.toInt() ?: 0
              if (addedQuantity > 0) {
                  productQuantities[productId] = addedQuantity
              }
          }

          hasCartItems.value = productQuantities.values.sum() > 0
      }catch (e: Exception){
          // A non-numeric quantity such as "2.5" makes toInt throw; the exception is logged here
          // and hasCartItems keeps its previous value.
          Logger.d(e)
      }
    }


    override fun onDestroy() {
        impressionHelper.reset()
        super.onDestroy()

    }

    @Composable
    override fun RootView(title: String) {

            // The title argument is not passed on, so the page renders entirely from contentState.
            renderDetailPage(contentState)


    }

}
