package cartviewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.CheckoutCartViewModel

/**
 * Hands the cart screen's injected cart view model to view-model lookups of that type.
 */
class CartViewModelFactory(
    private val cartViewModel: CheckoutCartViewModel,
    private val application: Application
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isInstance(cartViewModel)) return cartViewModel as T
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass)
    }
}
