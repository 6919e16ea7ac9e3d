/*
 * Hand-built component with two parts: a Builder that must be given the app context module, and an
 * inner injector. On each inject call, the injector reads Retrofit and the preferences from the
 * app component and builds a wallet repository over the module's two APIs. It then wraps that
 * repository in a service and sets the resulting view model and the preferences on the activity.
 */
package paymentdi

import app.base.AppComponentHolder
import app.di.session.LorleTixRepositoryImpl
import app.di5.AppContextModule
import app.lorletix.di.LorleTixApiModule
import app.lorletix.repository.LorleTixServiceImpl
import com.teldatec.features.payment.lorletix.LorleTixActivity

/**
 * The wallet screens' component: its LorleTixApiModule builds the two wallet APIs on the app's
 * Retrofit and the wallet view model over them, for the wallet activity.
 */
class AppMappingComponent private constructor(private val appContextModule: AppContextModule) {

    fun lorleTixApiModule(module: LorleTixApiModule): LorleTixInjector = LorleTixInjector(module)

    inner class LorleTixInjector(private val module: LorleTixApiModule) {

        // Each call builds a new repository and view model, so nothing is shared between
        // activities.
        internal fun inject(activity: LorleTixActivity) {
            val appComponent = AppComponentHolder.getComponent()
            val retrofit = appComponent.retrofit()
            val preferences = appComponent.baseSharedPreferences()
            val repository = LorleTixRepositoryImpl(
                preferences,
                module.provideApi(retrofit),
                module.provideSecondaryApi(retrofit)
            )
            activity.lorleTixViewModel =
                module.provideRepository(appContextModule.provideApplication(), LorleTixServiceImpl(repository))
            activity.baseSharedPreferences = preferences
        }
    }

    class Builder {
        private var appContextModule: AppContextModule? = null

        fun appContextModule(module: AppContextModule): Builder = apply { appContextModule = module }

        /**
         * build() throws IllegalStateException if appContextModule was never set.
         */
        fun build(): AppMappingComponent = AppMappingComponent(checkNotNull(appContextModule))
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
