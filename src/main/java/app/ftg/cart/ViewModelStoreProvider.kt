/*
 * Reads the activity's view model store when invoked, not when the supplier is built.
 */
package app.ftg.cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun vmStoreProviderOf(viewModelStoreOwner: ComponentActivity): () -> ViewModelStore =
    { viewModelStoreOwner.viewModelStore }
