/*
 * Supplies WishlistViewModel instances to the lifecycle framework, taking a new or shared one from
 * the injected Provider each time the requested class matches.
 */
package app.wishlist2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.n1_2
import javax.inject.Inject
import javax.inject.Provider

class WishlistViewModelFactory @Inject constructor(
    private val viewModelProvider: Provider<WishlistViewModel>
) : n1_2.a_2() {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: r5.a_2): T {
        if (modelClass.isAssignableFrom(WishlistViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return viewModelProvider.get() as T
        }
        // Reached when the requested class is neither WishlistViewModel nor one of its supertypes.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
