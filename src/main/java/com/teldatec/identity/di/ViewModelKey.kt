/*
 * Marks a provider function with the ViewModel class it supplies, and is kept at runtime.
 */
package com.teldatec.identity.di

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
