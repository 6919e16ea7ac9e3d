/*
 * Module whose one method builds a BundledProductsViewModel from the three dependencies it is
 * given.
 */
package app.provider

import android.app.Application
import app.personalization.service.PersonalizationService
import app.plp.BundledProductsViewModel
import com.cysanex.base.utils.BaseSharedPreferences

/**
 * Cart component module that builds the bundled-products view model.
 */
class RepositoryProvider {

    fun provideBundledProducts(
        application: Application,
        baseSharedPreferences: BaseSharedPreferences,
        repository: PersonalizationService
    ): BundledProductsViewModel {
        // Builds a new view model on every call; nothing is cached here.
        return BundledProductsViewModel(application, baseSharedPreferences, repository)
    }
}
