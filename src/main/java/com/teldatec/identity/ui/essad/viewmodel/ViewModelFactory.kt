package com.teldatec.identity.ui.essad.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldatec.identity.domain.fendetra.FendetraCardUseCase

open class ViewModelFactory(private val fendetraCardUseCase: FendetraCardUseCase) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class needs a public constructor taking only FendetraCardUseCase, or
        // getConstructor throws.
        return modelClass.getConstructor(FendetraCardUseCase::class.java).newInstance(fendetraCardUseCase)
    }
}
