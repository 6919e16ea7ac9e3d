/*
 * Supplies a factory built from this activity's viewModelFactory, creating it on each invocation.
 */
package app.ftg.cart

import androidx.lifecycle.ViewModelProvider
import app.core.BaseActivity

internal fun BaseActivity.defaultViewModelFactory(): () -> ViewModelProvider.Factory =
    { createViewModelFactory(viewModelFactory()) }
