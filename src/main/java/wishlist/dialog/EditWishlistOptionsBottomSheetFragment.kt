/*
 * Shows a bottom sheet for editing one wishlist, built from a WishlistV2 passed in the fragment
 * arguments. The tag given to Content decides what it draws: the options menu, a rename dialog or
 * a delete dialog. Choosing rename or delete opens a fresh instance under the matching tag and
 * dismisses the current sheet. The rename, set-default and delete actions call WishlistViewModel3
 * with the list id, then dismiss once the matching LiveData emits true.
 */
package wishlist.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import app.wishlist2.WishlistViewModel3
import wishlist.ui.BaseWishlistBottomSheetDialogFragment
import wishlist.view.DeleteWishlistDialog
import wishlist.view.RenameWishlistDialog
import wishlist.view.WishlistEditDataEventWrapper
import wishlist.view.WishlistEditOptions
import javax.inject.Inject

class EditWishlistOptionsBottomSheetFragment : BaseWishlistBottomSheetDialogFragment() {
    companion object {
        /**
         * The wishlist is stored as a Parcelable under the key "Wishlist", which setupViews reads
         * back with the same key.
         */
        fun newInstance(wishlist: WishlistV2): EditWishlistOptionsBottomSheetFragment {
            val fragment = EditWishlistOptionsBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("Wishlist", wishlist)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var wishlistUpdateViewModal: WishlistViewModel3

    private lateinit var wishlist: WishlistV2

    /**
     * Lazy so it is built only after setupViews has set wishlist; reading it earlier, or when the
     * argument is absent, throws because the lateinit property is still unset.
     */
    private val stateHolder by lazy {
        WishlistEditDataEventWrapper(
            onRenameClicked = {
                newInstance(wishlist).show(parentFragmentManager, "RENAME DIALOG")
                this.dismiss()
            }, onSetDefaultClicked = {
                wishlistUpdateViewModal.defaultSetLiveData.observe(viewLifecycleOwner) {
                    // The sheet is dismissed only on a true result; a false value leaves it open.
                    if (it) {
                        this.dismiss()
                    }
                }
                wishlistUpdateViewModal.setWishlistAsDefault(wishlist.listId)
            }, onDeleteWishlistClicked = {
                newInstance(wishlist).show(parentFragmentManager, "DELETE DEFAULT")
                this.dismiss()
            }, onCloseDialog = { this.dismiss() }, onSaveName = {
                hideKeyboard()
                wishlistUpdateViewModal.renamedLiveData.observe(viewLifecycleOwner) {
                    if (it) {
                        this.dismiss()
                    }
                }
                wishlistUpdateViewModal.renameWishlist(wishlist.listId, it)
            },
            onDeleteWishlist =
                {
                    wishlistUpdateViewModal.deletedLiveData.observe(viewLifecycleOwner) {
                        if (it) {
                            this.dismiss()
                        }
                    }
                    wishlistUpdateViewModal.deleteWishlist(wishlist.listId)
                },
            doShowProgress = mutableStateOf(
                false),
            wishlist = mutableStateOf(wishlist)
        )
    }

    @Composable
    override fun Content(tagParent: String) {
        // Tags other than the two dialog tags, including "EDIT DIALOG", fall back to the options
        // menu.
        when (tagParent) {
            "RENAME DIALOG" -> RenameWishlistDialog(wishlist, stateHolder)
            "DELETE DEFAULT" -> DeleteWishlistDialog(stateHolder)
            "EDIT DIALOG" -> WishlistEditOptions(stateHolder)
            else -> WishlistEditOptions(stateHolder)
        }
    }

    override fun setupViews() {
        arguments?.getParcelable<WishlistV2>("Wishlist")?.let {
            wishlist = it
        }
    }

    override fun observeViewModel() {
        // Injection happens here, so wishlistUpdateViewModal stays unset until this method has
        // run.
        CarrefourApplication.instance.appComponent.fragmentComponent().inject(this)
    }

    override fun prepareContent() {
        wishlistUpdateViewModal.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) enableDragging() else disableDragging()
        }
        // Any error stops dragging and shows the message from the view model.
        wishlistUpdateViewModal.errorMessage.observe(viewLifecycleOwner) {
            disableDragging()
            showMessage(it)
        }
    }
}
