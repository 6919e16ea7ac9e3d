/*
 * Resolves a ViewModel inside a composable from a ViewModelStoreOwner, which by default is
 * LocalViewModelStoreOwner.current. The public viewModel function only fills in defaults and
 * delegates to createViewModel. That function picks a factory, then fetches or creates the
 * instance by class, and by key when one is given.
 */
package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * If no owner is provided and none is found on the view tree, the owner default throws
 * IllegalStateException. The extras default to the owner's own default creation extras when it has
 * them, and to Empty otherwise.
 */
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    },
): VM =
    createViewModel(viewModelStoreOwner, modelClass, key, factory, extras)

private fun <VM : ViewModel> createViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    modelClass: Class<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // An explicit factory takes priority. Without one, the owner's default factory is used when
    // the owner has one, and only then the plain owner constructor.
    val provider = if (factory != null) {
        ViewModelProvider(
            store = viewModelStoreOwner.viewModelStore,
            factory = factory,
            defaultCreationExtras = extras,
        )
    } else {
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            ViewModelProvider(
                store = viewModelStoreOwner.viewModelStore,
                factory = viewModelStoreOwner.defaultViewModelProviderFactory,
                defaultCreationExtras = extras,
            )
        } else {
            ViewModelProvider(owner = viewModelStoreOwner)
        }
    }
    // A key lets several instances of one class live in the same store. Without a key, repeated
    // calls for a class return the same stored instance.
    return if (key != null) {
        provider[key, modelClass]
    } else {
        provider[modelClass]
    }
}
