/*
 * Resolves the lazy owner only when the returned store supplier is invoked.
 */
package app.ftg.cart

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun Lazy<ViewModelStoreOwner>.asLazyVMStore(): () -> ViewModelStore =
    { value.viewModelStore }
