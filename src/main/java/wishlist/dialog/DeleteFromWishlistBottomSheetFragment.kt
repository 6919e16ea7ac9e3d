/*
 * Shows a bottom sheet that removes one product from the wishlist holding it. newInstance packs
 * the product and two analytics labels into the fragment arguments, and setupViews reads them
 * back. prepareContent then starts observing WishlistViewModel3 and asks it to load the wishlist
 * for that product. The loaded list feeds a Compose state that the dialog reads, and the confirm
 * action asks the view model to remove the product. The sheet closes once the view model reports
 * that product's id as removed.
 */
package wishlist.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import app.wishlist2.WishlistViewModel3
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.utils.BaseSharedPreferences
import javax.inject.Inject
import wishlist.analytics.WishlistAnalytics
import wishlist.ui.BaseWishlistBottomSheetDialogFragment
import wishlist.view.DeleteFromShoppingList
import wishlist.view.DeleteFromWishlistEventWrapper

class DeleteFromWishlistBottomSheetFragment : BaseWishlistBottomSheetDialogFragment() {

    lateinit var product: CommonProductContract
    lateinit var screenName: String
    lateinit var screenType: String

    @Inject
    lateinit var wishlistAnalytics: WishlistAnalytics

    @Inject
    lateinit var baseSharedPreferences: BaseSharedPreferences

    @Inject
    lateinit var wishlistUpdateViewModal: WishlistViewModel3

    /**
     * Stays null until the first wishlist emission. The remove action reads it when invoked, so a
     * tap before loading passes a null list id.
     */
    private var selectedWishlistState: MutableState<WishlistV2>? = null

    /**
     * Starts false and is handed to the dialog wrapper, and nothing in this class changes it.
     */
    val isProcessing: MutableState<Boolean> = mutableStateOf(false)

    private val stateHolder: DeleteFromWishlistEventWrapper by lazy {
        DeleteFromWishlistEventWrapper(
            selectedWishlistState,
            {
                wishlistUpdateViewModal.removeProductFromWishlist(selectedWishlistState?.value?.listId, product.productCode)
            },
            {
                dismiss()
            }, isProcessing
        )
    }

    @Composable
    override fun Content(url: String) {
        DeleteFromShoppingList(stateHolder)
    }

    override fun setupViews() {
        // A missing or null entry leaves the matching lateinit property unset. prepareContent
        // reads product.productCode, so it throws if product was never set.
        arguments?.let { args ->
            args.getParcelable<CommonProductContract?>(PRODUCT)?.let { product = it }
            args.getString(SCREEN_NAME)?.let { screenName = it }
            args.getString(SCREEN_TYPE)?.let { screenType = it }

        }
    }

    // Injects this fragment's dependencies
    override fun observeViewModel() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().injectDeleteFromWishlistSheet(this)
    }

    override fun prepareContent() {
        observeState()
        wishlistUpdateViewModal.loadWishlistForProduct(product.productCode)
    }

    private fun observeState() {
        wishlistUpdateViewModal.wishlistLiveData.observe(viewLifecycleOwner, Observer {
            // The first emission creates the state, and later ones replace its value in place.
            // That way the dialog, holding the same state, sees each newly loaded list, and a copy
            // is stored rather than the emitted object.
            if (selectedWishlistState == null) {
                selectedWishlistState = mutableStateOf(it.copy())
            }
            selectedWishlistState?.value = it.copy()
        })

        wishlistUpdateViewModal.removedProductId.observe(viewLifecycleOwner, Observer {
            // Removals of other products are ignored. Analytics are sent before dismissing, using
            // the stored screen labels and the current language.
            if (it == product.productCode) {
                wishlistAnalytics.trackProductEvent("remove_from_wishlist", product, screenName, baseSharedPreferences.currentLanguage, screenType)
                dismiss()
            }
        })

        wishlistUpdateViewModal.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                enableDragging()
            } else {
                disableDragging()
            }
        })

        // Unlike the create sheet, an error here shows the message but leaves the sheet open.
        wishlistUpdateViewModal.errorMessage.observe(viewLifecycleOwner, Observer {
            disableDragging()
            showMessage(it)
        })
    }

    companion object {
        private const val PRODUCT = "PRODUCT"
        private const val SCREEN_NAME = "SCREEN_NAME"
        private const val SCREEN_TYPE = "SCREEN_TYPE"

        fun newInstance(product: CommonProductContract?, analyticScreenName: String, analyticScreenType: String): DeleteFromWishlistBottomSheetFragment {
            val bundle = Bundle()
            bundle.putParcelable(PRODUCT, product)
            bundle.putString(SCREEN_NAME, analyticScreenName)
            bundle.putString(SCREEN_TYPE, analyticScreenType)

            val bottomSheet = DeleteFromWishlistBottomSheetFragment()
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

}
