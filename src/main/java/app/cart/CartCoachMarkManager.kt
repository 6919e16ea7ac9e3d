package app.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The cart screen's tutorials and coach marks: the delete tutorial, the substitution coach mark,
 * their toast messages, and the bundling check of the cart footer.
 */
class CartCoachMarkManager {

    private val deleteTutorial = MutableLiveData<Boolean>()
    private val toast = MutableLiveData<String>()
    private val substitution = MutableLiveData<Boolean>()
    private val coachMark = MutableLiveData<Boolean>()

    val shouldShowDeleteTutorial: LiveData<Boolean> get() = deleteTutorial
    val toastMessage: LiveData<String> get() = toast
    val substitutionRefresh: LiveData<Boolean> get() = substitution
    val coachMarkVisibility: LiveData<Boolean> get() = coachMark

    /**
     * Bundling is recomputed only for an open cart with shipments that is not bundled yet.
     */
    fun checkCartDalmeDex(
        recomputeBundling: () -> Unit,
        isCartOpen: Boolean,
        isBundled: Boolean,
        hasShipments: Boolean,
        isCompose: Boolean
    ) {
        if (isCartOpen && hasShipments && !isBundled) {
            recomputeBundling()
        }
    }
}
