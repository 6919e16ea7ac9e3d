/*
 * Groups wishlist UI and data helpers: bottom sheets for adding to and removing from a wishlist,
 * snackbars and a message dialog, the request body for adding products, sorting lists by name, and
 * finding price drops. Price-drop checks compare the price stored on each wishlist product when it
 * was added with the current price of the catalogue product whose productCode equals its
 * productId. The object keeps no state; each call works only on its arguments.
 */
package app.wishlist

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistDetail
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.AddToWishlistRequestBody
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.PriceContract
import com.cysanex.base.utils.AlertDialogUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import wishlist.dialog.AddToWishlistBottomSheet
import wishlist.dialog.DeleteFromWishlistBottomSheetFragment
import yy.DimensionUtils

object WishlistHelper {

    @JvmStatic
    fun showAddToWishlistDialog(
        context: Context,
        commonProductContract: CommonProductContract? = null,
        analyticScreenName: String = "",
        analyticScreenType: String = ""
    ) {
        // The context must be an AppCompatActivity; any other Context throws ClassCastException at
        // this cast.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        val targetFragmentTag = "ADD TO WISHLIST DIALOG"
        val fragment = fragmentManager.findFragmentByTag(targetFragmentTag)
        // Avoid stacking a second dialog on top of one that is already visible
        if (fragment?.isVisible != true) {
            AddToWishlistBottomSheet.newInstance(commonProductContract, analyticScreenName, analyticScreenType).show(fragmentManager, targetFragmentTag)
        }
    }

    @JvmStatic
    fun showDeleteFromWishlistDialog(
        context: Context,
        commonProductContract: CommonProductContract?,
        analyticScreenName: String = "",
        analyticScreenType: String = ""
    ) {
        // Same AppCompatActivity precondition as the add dialog; this one is shown on every call.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        DeleteFromWishlistBottomSheetFragment.newInstance(commonProductContract, analyticScreenName, analyticScreenType).show(fragmentManager, "DELETE FROM WISHLIST DIALOG")
    }

    fun filterPriceDroppedProducts(data: Pair<WishlistDetail, List<CommonProductContract>>): List<WishlistProduct> {
        val wishlist = data.first
        val products = data.second
        // Wishlist products with no matching current product are dropped; e.g. an initial price of
        // 20.0 against a current 15.0 is kept, and an equal price is not.
        return wishlist.products.filter { initialPriceProduct ->
            val currentPriceProduct =
                products.find { commonProductContract -> commonProductContract.productCode == initialPriceProduct.productId }
            currentPriceProduct?.let { hasPriceDropped(initialPriceProduct, it.price) } ?: false
        }
    }

    fun toAddToWishlistRequest(
        wishlistId: String,
        products: List<CommonProductContract>
    ): AddToWishlistRequestBody {
        // The current price of each product is recorded as its initial price, the baseline later
        // price-drop checks compare against.
        val commonProductContracts = products.map {
            WishlistProduct(
                productId = it.productCode,
                productInitialPrice = it.price.value
            )
        }.toMutableList()
        return AddToWishlistRequestBody(wishlistId, commonProductContracts)
    }

    fun sortWishlistsByName(wishlists: List<WishlistV2>): List<WishlistV2> =
        wishlists.sortedWith(WishlistNameComparator())

    private class WishlistNameComparator : java.util.Comparator<WishlistV2> {
        override fun compare(o1: WishlistV2, o2: WishlistV2): Int {
            // compareValues orders a null before any name and otherwise uses the names' natural
            // order.
            return compareValues(o1.listName, o2.listName)
        }
    }

    /**
     * Strictly greater, so an unchanged price does not count as a drop.
     */
    fun isPriceDropped(initialPrice: Double, currentPrice: PriceContract) =
        initialPrice > currentPrice.value

    fun hasPriceDropped(
        initialPriceProduct: WishlistProduct,
        currentPrice: PriceContract,
    ) = isPriceDropped(initialPriceProduct.productInitialPrice, currentPrice)

    fun parseMessage(response: String?): String? {
        return try {
            // Any failure, such as malformed JSON or a data field that is not a String, falls back
            // to returning the raw text; a null response makes Gson return null, and the
            // NullPointerException that follows is caught the same way, so null is returned.
            Gson().fromJson(response, BaseResponse::class.java).data as String
        } catch (e: Exception) {
            response
        }
    }

    /**
     * A plain message dialog with an OK button; isDismissible lets a back press or outside tap
     * close it.
     */
    fun showMessageDialog(context: Context, message: String, isDismissible: Boolean) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(isDismissible)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showSnackbar(
        activityContext: Activity,
        message: String?,
        isLongDuration: Boolean = true,
        isAlignedToTop: Boolean = false
    ) {
        // A null message shows nothing rather than an empty snackbar.
        if (message == null) return
        val duration = if (isLongDuration) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT
        val snackbar: Snackbar =
            Snackbar.make(activityContext.findViewById<View>(android.R.id.content)!!, message, duration)
        val view: View = snackbar.view
        val snackBarText: TextView =
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        view.setBackgroundColor(
            ContextCompat.getColor(
                activityContext, com.cysanex.base.R.color.red
            )
        )
        snackBarText.setTextColor(
            ContextCompat.getColor(
                activityContext, com.cysanex.base.R.color.white
            )
        )
        // Up to five centred lines, so longer messages wrap instead of being cut to one line.
        snackBarText.maxLines = 5
        snackBarText.gravity = Gravity.CENTER
        if (isAlignedToTop) {
            // This cast relies on the snackbar's parent, the content view, handing out
            // FrameLayout.LayoutParams; a 10 dp margin on every side keeps the top-aligned bar off
            // the screen edges.
            val params = view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            val padding = DimensionUtils.dpToPx(activityContext, 10).toInt()
            params.setMargins(padding, padding, padding, padding)
            view.layoutParams = params
        }
        snackbar.show()
    }

    fun showWishlistSnackbar(
        context: Context,
        coordinatorLayoutBase: CoordinatorLayout,
        isAdded: Boolean,
        onViewWishlist: (() -> Unit)? = null,
        undoWishlistListClick: (() -> Unit)? = null
    ) {
        // Builds a success-styled bar on the given CoordinatorLayout whose message depends on
        // whether an item was added or removed.
        val snackBarBuilder = AlertDialogUtils.create(context).setParentView(coordinatorLayoutBase)
            .setType("TYPE_SUCCESS")
            .setMessage(if (isAdded) getContextString(context, R.string.wishlist_added_snackbar_message) else getContextString(context, R.string.wishlist_deleted_snackbar_message))
            .setDuration(4000)
            .setIcon(R.drawable.ic_checkcircle)
            .setBackground(R.drawable.wishlist_snackbar)
        // The action button is only shown when there is something to do on click
        val snackbar: Snackbar? =
            if (onViewWishlist != null || undoWishlistListClick != null) snackBarBuilder.setAction(
                if (isAdded) getContextString(context, R.string.view_wishlist_list) else getContextString(context, R.string.undo_wishlist_list)
            ) {
                if (isAdded) onViewWishlist?.invoke() else undoWishlistListClick?.invoke()
            }.setActionTextStyle(
                AlertDialogUtils.ActionStyle.Builder().setTextSize(14f).setAllCaps(false).setBold(true).setTextColor(Color.WHITE)
            ).build() else snackBarBuilder.build()
        // The builder's result is nullable, so nothing is shown when no snackbar was built.
        snackbar?.show()
    }

}
