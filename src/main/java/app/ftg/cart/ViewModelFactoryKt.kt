/*
 * Casts the base component to AppComponent to get its factory; any other component type throws
 * ClassCastException.
 */
package app.ftg.cart

import di2.AppComponent
import injection.AppComponent as BaseComponent

fun viewModelFactory(daggerComponent: BaseComponent): ProductViewModelFactory =
        (daggerComponent as AppComponent).viewModelFactory()
