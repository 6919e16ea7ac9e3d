/*
 * Binds LoginViewModelFactory as the ViewModelProvider.Factory that Dagger supplies wherever this
 * module is installed.
 */
package com.teldatec.identity.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import com.teldatec.identity.ui.login.viewModel.LoginViewModelFactory

@Module
abstract class IdentityVMFactoryModule {

    @Binds
    abstract fun bindsViewModelFactory(factory: LoginViewModelFactory): ViewModelProvider.Factory
}
