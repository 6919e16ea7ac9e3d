/*
 * Wires product carousels into RecyclerViews and keeps a product's wishlist heart in step with
 * wishlist events. Both setup methods attach a vertical LinearLayoutManager and a
 * ProductCarouselAdapter. Only setupPdpCarousel keeps its adapter in a field that clearAdapter can
 * reach. observeWishlist sends wishlist state to the NotifyMeListener from two sources: the view
 * model's LiveData for the product, and an Rx add/delete stream. The Rx subscription lives in the
 * caller's CompositeDisposable, so its lifetime belongs to the caller.
 */
package elnotor

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistAddDeleteDTO
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import app.wishlist.WishlistHelper
import app.wishlist2.WishlistViewModel2
import io.reactivex.rxjava3.functions.Consumer
import listeners.NotifyMeListener
import productdetails.pdp.adapter.ProductCarouselAdapter
import app.logging.Logger2

class ElnoTorController(
    private var lifecycleOwner: LifecycleOwner,
    onPDPClickListener: NotifyMeListener,
    private val compositeDisposable: CompositeDisposable
) {
    /**
     * Set only by setupPdpCarousel and null until then. A later call replaces it.
     */
    private var adapter: ProductCarouselAdapter? = null

    /**
     * Public so the nested consumer can reach the listener through its controller reference.
     */
    val listener = onPDPClickListener

    // Wishlist handling
    fun toggleWishlist(context: Context, contract: ProductContract?) {
        contract?.let {
            // A product not in the list opens the add dialog, and one already in it opens the
            // delete dialog. A null contract shows nothing.
            if (!contract.isInMyList) {
                WishlistHelper.showAddToWishlistDialog(context, it)
            } else {
                WishlistHelper.showDeleteFromWishlistDialog(context, it)
            }
        }
    }

    fun clearAdapter() {
        // Acts only on the adapter from setupPdpCarousel, and does nothing if that method has not
        // run.
        adapter?.setupImpressionTracking()
    }

    fun setupPdpCarousel(
        context: Context,
        recyclerView: RecyclerView,
        productId: String,
        categoryId: String?,
        placementName: String?,
        onHeightChanged: ((Int) -> Unit)?,
        screenName: String
    ) {
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // A null categoryId is passed as an empty string. The two flags here are false and true,
        // while setupProductList passes its upsell value and false.
        adapter = ProductCarouselAdapter(
            productId,
            categoryId.orEmpty(),
            false,
            true
        ).apply {
            setHeightListener(onHeightChanged)
            setScreenType(PdpEventUtil().getScreenType())
            setScreenName(screenName)
            setPlacementName(placementName)
        }
        recyclerView.adapter = adapter
    }

    fun setupProductList(
        context: Context,
        recyclerView: RecyclerView,
        productId: String,
        upsell: Boolean,
        screenName: String
    ) {
        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        // Kept local rather than stored in the field, so clearAdapter never touches this adapter.
        // Its category is always empty.
        val adapter = ProductCarouselAdapter(
            productId,
            "",
            upsell,
            false
        )
        adapter.setScreenType(PdpEventUtil().getScreenType())
        adapter.setScreenName(screenName)
        recyclerView.adapter = adapter
    }

    fun observeWishlist(
        wishlistSharedViewModel: WishlistViewModel2,
        currentProduct: ProductContract,
        context: Context?,
        coordinatorLayout: CoordinatorLayout
    ) {
        val productId = currentProduct.productId
        val isInWishlist = wishlistSharedViewModel.isProductInWishlist(productId)
        // Only a true state is forwarded. A false value from this LiveData leaves the listener
        // unchanged.
        isInWishlist.observe(lifecycleOwner, { state ->
            if (state) {
                listener.setWishlistState(state)
            }
        })
        // Each call adds another subscription to the caller's disposable. Disposing or clearing
        // that disposable stops the consumer.
        compositeDisposable.add(wishlistSharedViewModel.getAddDeleteObservable().subscribe(
            WishlistEventConsumer(
                currentProduct,
                this,
                context,
                coordinatorLayout,
                wishlistSharedViewModel
            )))
    }

    private class WishlistEventConsumer(
        private val contract: ProductContract,
        private val controller: ElnoTorController,
        private val context: Context?,
        private val layout: CoordinatorLayout,
        private val viewModel: WishlistViewModel2
    ) : Consumer<WishlistAddDeleteDTO> {
        override fun accept(data: WishlistAddDeleteDTO) {
            // The stream carries events for every product, and events for other product codes are
            // ignored.
            if (data.productCode != contract.productCode) return
            val liked = data.isLiked
            // Updates the heart only when the event disagrees with the contract. For example,
            // isInMyList false and isLiked true calls setWishlistState(true), while matching
            // values skip the call.
            if (contract.isInMyList != liked) {
                Logger2.debug("set the heart to green to product " + data.productCode)
                controller.listener.setWishlistState(liked)
            }
            // An event with an empty wishlistId, or a null context, updates the heart but shows no
            // snackbar.
            if (data.wishlistId.isEmpty()) return
            context?.let {
                WishlistHelper.showWishlistSnackbar(
                    it,
                    layout,
                    data.isLiked,
                    {
                        // The first action opens the detail screen for the event's wishlist. The
                        // second adds the current product to that same wishlist through the view
                        // model.
                        val intent = WishlistDetailActivityV2.newIntent(context, data.wishlistId)
                        context.startActivity(intent)
                    },
                    {
                        viewModel.addProductToWishlist(contract, data.wishlistId)
                    }
                )
            }
        }
    }
}
