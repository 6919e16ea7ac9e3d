/*
 * Calls the producer every time the returned supplier is invoked.
 */
package app.ftg.cart

import androidx.lifecycle.ViewModelStoreOwner

fun viewModelStoreOwnerProviderOf(producer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner =
    { producer() }
