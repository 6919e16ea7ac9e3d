/*
 * Resolves a ViewModelProvider.Factory lazily: each invoke reads the fragment's component and
 * hands it to viewModelFactory.
 */
package app.ftg.cart

import androidx.lifecycle.ViewModelProvider
import app.instore.base.InStoreBaseBindingFragment
import kotlin.jvm.functions.Function0

class ComponentFactoryLambda(val owner: InStoreBaseBindingFragment<*>) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke() = viewModelFactory(owner.getComponent())

}
