/*
 * Creates ViewModel instances for ViewModelProvider by looking up the requested class in an
 * injected map of class-to-provider entries.
 */
package com.teldatec.identity.ui.login.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class LoginViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is used first; otherwise the first entry whose key is a subtype of
        // the requested class is taken, and no match throws.
        val creator =
            creators[modelClass] ?: creators.entries.firstOrNull {
                modelClass.isAssignableFrom(it.key)
            }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        return try {
            // The cast is unchecked, and any exception from the provider is rethrown wrapped in a
            // RuntimeException.
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
