/*
 * Shows a Compose bottom sheet for saving one product to a wishlist, by picking an existing list,
 * creating one, or replacing a list with a new one. The factory packs the product and the
 * analytics screen name and type into arguments, which setupViews copies into fields. Injection
 * happens in observeViewModel, and prepareContent then subscribes to both view models and loads
 * the lists, so it relies on injection having already run. Results that arrive through LiveData
 * fire tracking and close the sheet.
 */
package wishlist.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.fireWishlistTracking
import wishlist.analytics.WishlistAnalytics
import wishlist.ui.BaseWishlistBottomSheetDialogFragment
import wishlist.view.AddToDefaultShoppingListDialog
import wishlist.view.AddToWishlistEventWrapper
import app.wishlist2.WishlistViewModel2
import app.wishlist2.WishlistViewModel3
import javax.inject.Inject

class AddToWishlistBottomSheet : BaseWishlistBottomSheetDialogFragment() {
    companion object Factory {
        fun newInstance(
            product: CommonProductContract?,
            analyticScreenName: String,
            analyticScreenType: String
        ) = AddToWishlistBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable("PRODUCT", product)
                putString("SCREEN_NAME", analyticScreenName)
                putString("SCREEN_TYPE", analyticScreenType)
            }
        }
    }

    /**
     * Compose state fed from the wishlists LiveData, so the dialog recomposes when the lists load.
     */
    private val wishlistState = mutableStateOf(emptyList<WishlistV2>())
    /**
     * Built on first use from Content. The callbacks read product and wishlistUpdateViewModal only
     * when they are invoked, so those lateinit fields must be set by then.
     */
    private val viewModel = lazy {
        AddToWishlistEventWrapper(
            wishlists = wishlistState,
            onSelectShoppingList = {
                wishlistUpdateViewModal.addProductToWishlist(it, product)
            },
            onSaveAndSelectShoppingList = { name, shareList ->
                wishlistUpdateViewModal.createWishlistWithProduct(
                    name,
                    shareList,
                    product
                )
            },
            onDeleteAndCreateNew = { listIdToDelete, newListName, deleteSource ->

                wishlistUpdateViewModal.moveProductToWishlist(
                    listIdToDelete,
                    newListName,
                    deleteSource,
                    product
                )
            },
            onCloseDialog = {
                dismiss()
            },
        )

    }

    private fun getViewModel(): AddToWishlistEventWrapper {
        return viewModel.value
    }

    @Inject
    lateinit var wishlistAnalytics: WishlistAnalytics

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences
    /**
     * Set only in setupViews from the "PRODUCT" argument. If that argument was absent, any later
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var product: CommonProductContract

    @Inject
    lateinit var wishlistSharedViewModel: WishlistViewModel2

    @Inject
    lateinit var wishlistUpdateViewModal: WishlistViewModel3
    lateinit var screenName: String
    lateinit var screenType: String

    override fun setupViews() {
        this.arguments?.let {
            it.getParcelable<CommonProductContract>("PRODUCT")?.let { product ->
                this.product = product
            }
            it.getString("SCREEN_NAME")?.let { screenName ->
                this.screenName = screenName
            }
            it.getString("SCREEN_TYPE")?.let { screenType ->
                this.screenType = screenType
            }
        }
    }

    override fun observeViewModel() {
        // Fills every @Inject field, and prepareContent reads them, so this must run before it.
        CarrefourApplication.getInstance().appComponent.fragmentComponent().inject(this)
    }

    override fun prepareContent() {
        observeViewModels()
        wishlistSharedViewModel.loadWishlists()
    }

    @Composable
    override fun Content(tagParent: String) {
        getViewModel().let {
            AddToDefaultShoppingListDialog(
                addToWishlistEventWrapper = it
            )
        }

    }

    private fun observeViewModels() {
        wishlistSharedViewModel.wishlists.observe(viewLifecycleOwner) {
            wishlistState.value = it
        }
        wishlistUpdateViewModal.createdWishlist.observe(viewLifecycleOwner) {
            // Only a non-null value triggers tracking and closing, and null is ignored.
            if (it != null) {
                product.fireWishlistTracking()
                dismiss()
            }
        }

        // Ignores codes for other products, so only this sheet's product triggers the
        // add_to_wishlist event, tracking and dismissal.
        wishlistUpdateViewModal.addedProductCode.observe(viewLifecycleOwner) { productCode ->
            if (productCode == product.productCode) {
                // The current language is passed into trackProductEvent along with the stored
                // screen name and type.
                baseSharedPreferences.getCurrentLanguage().let {
                    wishlistAnalytics.trackProductEvent(
                        "add_to_wishlist",
                        product,
                        screenName,
                        it, screenType = screenType
                    )
                    it
                }
                product.fireWishlistTracking()

                dismiss()
            }
        }

        wishlistUpdateViewModal.loadingLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    enableDragging()
                }

                false -> {
                    disableDragging()
                }
            }

        }
        // Errors leave the sheet open, disable dragging and show the message.
        wishlistUpdateViewModal.errorMessage.observe(viewLifecycleOwner) {
            disableDragging()
            showMessage(it)
        }
    }

}
