package com.teldatec.identity.di

import androidx.lifecycle.ViewModelProvider
import binding.DaggerModuleAnnotation
import com.teldatec.identity.ui.login.viewModel.LoginViewModelFactory

abstract class IdentityVMFactoryModule {

    /**
     * Binds LoginViewModelFactory wherever a ViewModelProvider.Factory is requested.
     */
    @DaggerModuleAnnotation
    abstract fun bindsViewModelFactory(factory: LoginViewModelFactory): ViewModelProvider.Factory
}
