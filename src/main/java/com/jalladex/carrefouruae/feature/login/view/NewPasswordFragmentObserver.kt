/*
 * Adapts a Kotlin function to an androidx Observer, passing each value it receives straight to the
 * function.
 */
package com.jalladex.carrefouruae.feature.login.view

import androidx.lifecycle.Observer

class NewPasswordFragmentObserver<T>(private val function: (T) -> Unit) :
    Observer<T> {
    override fun onChanged(value: T) = function.invoke(value)
}
