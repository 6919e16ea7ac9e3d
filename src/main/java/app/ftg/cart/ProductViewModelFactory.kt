/*
 * Builds view models from an injected map of providers, keyed by view model class. create looks up
 * the exact class it is asked for, so a subclass with no key of its own gets no provider. A
 * missing key, or a provider that returns null, raises an IllegalStateException whose message
 * spells out the binding method to add for that class.
 */
package app.ftg.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loyalty.burn.DeliveryViewModel
import com.teldatec.identity.di.ViewModelKey
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

class ProductViewModelFactory @Inject constructor(private val viewModels:Map<Class<out ViewModel>,
     @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator = viewModels[modelClass]
        // The cast to T is unchecked, because T is erased at runtime.
        var res =  creator?.get() as T?
        res?.let{ return it } ?:  run{
            var errorMsg =
                """
                    please check if below method details missing inside ${DeliveryViewModel::class.qualifiedName}
                    ---------------------------------------------
                    ---------------------------------------------
                    @${dagger.Binds::class.qualifiedName}
                    @${dagger.multibindings.IntoMap::class.qualifiedName}
                    @${ViewModelKey::class.qualifiedName}(${modelClass.simpleName}::class)
                    abstract fun bind${modelClass.simpleName}(${modelClass.simpleName.replaceFirstChar { it.lowercase(Locale.getDefault()) }} : ${modelClass.simpleName}) : ${ViewModel::class.java.simpleName}
                    ---------------------------------------------
                    ---------------------------------------------
                """.trimIndent()
            throw IllegalStateException(errorMsg)
        }
    }
}
