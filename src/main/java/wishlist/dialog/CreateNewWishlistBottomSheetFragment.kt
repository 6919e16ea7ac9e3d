/*
 * Shows a bottom sheet for creating a wishlist and then routes onward based on the option the user
 * picked. On submit, the sheet registers an observer on createdWishlist and then asks
 * WishlistViewModel3 to create the list, so the result arrives through LiveData rather than as a
 * return value. Loading and error LiveData from the same view model toggle dragging, and an error
 * closes the sheet. Analytics record the start of the flow in onCreate and each creation along
 * with a source label.
 */
package wishlist.dialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import app.deeplink.IntentRouter
import app.wishlist2.WishlistViewModel3
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import javax.inject.Inject
import wishlist.analytics.WishlistAnalytics
import wishlist.ui.BaseWishlistBottomSheetDialogFragment
import wishlist.view.CreateNewListDialog
import wishlist.view.NewListFlowEventWrapper

class CreateNewWishlistBottomSheetFragment : BaseWishlistBottomSheetDialogFragment() {

    @Inject
    lateinit var wishlistAnalytics: WishlistAnalytics

    @Inject
    lateinit var wishlistUpdateViewModal: WishlistViewModel3

    @Composable
    override fun Content(url: String) {
        CreateNewListDialog(lazyState)
    }

    /**
     * Built on first access, when Content composes. The progress flag starts false and nothing
     * here changes it, and selecting an option does nothing.
     */
    private val lazyState: NewListFlowEventWrapper by lazy {
        NewListFlowEventWrapper(
            onCloseDialog = { dismiss() },
            onSubmitNewListOption = { name, option, isDefault ->
                wishlistUpdateViewModal.createdWishlist.observe(
                    viewLifecycleOwner,
                    Observer { createdList ->
                        // The view model posts the list it created.
                        val newList = createdList!!
                        // Option 1 opens the detail screen for the new list's id, and option 0
                        // launches a deep link instead. Any other value skips both analytics and
                        // navigation and only dismisses.
                        when (option) {
                            1 -> {
                                wishlistAnalytics.trackWishlistCreated(newList.listName, newList.isDefault, "add_own_list")

                                context?.let { act ->
                                    val intent = WishlistDetailActivityV2.createIntent(act, newList.listId, true)
                                    intent?.let { startActivity(it) }
                                }
                            }

                            0 -> {
                                wishlistAnalytics.trackWishlistCreated(newList.listName, newList.isDefault, "add_as_shop")
                                if (activity != null) {
                                    IntentRouter.launchDeepLink(1, activity, false)
                                }
                            }
                        }
                        dismiss()
                    }
                )
                wishlistUpdateViewModal.createWishlist(name, isDefault)
            },
            onSelectNewListOption = { _, _ -> },
            doShowProgress = mutableStateOf(false)
        )
    }

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wishlistAnalytics must already be injected when this runs, so injection through
        // observeViewModel has to happen first.
        trackView()
    }

    // Injects this fragment's dependencies
    override fun observeViewModel() {
        CarrefourApplication.getInstance().appComponent.wishlistComponent().injectCreateNewWishlistSheet(this)
    }

    override fun prepareContent() {
        wishlistUpdateViewModal.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                enableDragging()
            } else {
                disableDragging()
            }
        })

        wishlistUpdateViewModal.errorMessage.observe(viewLifecycleOwner, Observer {
            disableDragging()
            showMessage(it)
            dismiss()
        })
    }

    private fun trackView() {
        wishlistAnalytics.trackCreateWishlistStarted()
    }

    companion object
}
