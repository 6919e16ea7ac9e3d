package injection

import app.injection.ValueProvider

/**
 * A screen that hands its view model on to the fragments it hosts (InStoreHelper.ClientProvider
 * asks its clients for it as a ValueProvider).
 */
interface SharedViewModelProvider : ValueProvider<Any> {
    fun getSharedViewModel(): Any

    override fun get(): Any = getSharedViewModel()
}
