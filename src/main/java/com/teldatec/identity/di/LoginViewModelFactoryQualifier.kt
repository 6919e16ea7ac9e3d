/*
 * Qualifier for telling a login ViewModel factory binding apart, kept at runtime.
 */
package com.teldatec.identity.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginViewModelFactoryQualifier
