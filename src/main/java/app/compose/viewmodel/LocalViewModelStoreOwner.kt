/*
 * Wraps a composition local that holds a ViewModelStoreOwner. Reading current prefers a value
 * installed through provides and otherwise falls back to the view tree.
 */
package app.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalViewModelStoreOwner {
    /**
     * The null default means lookups fall through to the view tree unless an ancestor composable
     * has used provides.
     */
    private val localOwner =
        compositionLocalOf<ViewModelStoreOwner?> { null }


    // Falls back to the owner attached to the current view tree
    val current: ViewModelStoreOwner?
        @Composable
        @JvmName("getCurrent")
        get() = localOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()

    /**
     * The private local is never exposed, so installing an owner always goes through this
     * ProvidedValue.
     */
    infix fun provides(
        viewModelStoreOwner: ViewModelStoreOwner
    ): ProvidedValue<ViewModelStoreOwner?> {
        return localOwner.provides(viewModelStoreOwner)
    }
}
