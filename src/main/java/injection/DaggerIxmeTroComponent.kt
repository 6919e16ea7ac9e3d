/*
 * Hand-built injector for the personalised page, used as builder(), appComponent, build,
 * ixmeTroModule and then inject. The fragment's fields stay unset until inject runs. Each inject
 * call builds a new view model from the module, and it takes the other fields from the app
 * component it was built with.
 */
package injection

import com.jalladex.carrefouruae.feature.jfu.view.IxmeTroFragment
import di.DaggerAppComponent
import ixmetro.IxmeTroModule

/**
 * The personalised page's graph (IxmeTroFragment) over the app component: IxmeTroModule's view
 * model on the banners service, the address and cart view models, the app's preferences and
 * schedulers.
 */
class DaggerIxmeTroComponent private constructor(private val appComponent: DaggerAppComponent.AppComponentImpl) {

    class Builder {
        private var appComponent: DaggerAppComponent.AppComponentImpl? = null

        fun appComponent(appComponent: DaggerAppComponent.AppComponentImpl): Builder {
            this.appComponent = appComponent
            return this
        }

        /**
         * Throws IllegalStateException with this message when appComponent was never called, so a
         * missing app component fails here rather than at inject.
         */
        fun build(): DaggerIxmeTroComponent =
            DaggerIxmeTroComponent(checkNotNull(appComponent) { "appComponent must be set" })
    }

    fun ixmeTroModule(ixmeTroModule: IxmeTroModule): IxmeTroInjector = IxmeTroInjector(ixmeTroModule)

    /**
     * An inner class, so each injector reads the enclosing component's app component and pairs it
     * with the one module it was given.
     */
    inner class IxmeTroInjector(private val ixmeTroModule: IxmeTroModule) {
        fun inject(fragment: IxmeTroFragment) {
            // One scheduler provider is fetched and used twice, so the view model and the
            // fragment's schedulerProvider get the same instance from this call.
            val schedulers = appComponent.dataSourceProvider()
            fragment.justForViewModel = ixmeTroModule.provideViewModel(
                appComponent.application(),
                schedulers,
                ixmeTroModule.provideIxmeTroService(appComponent.rxRetrofit())
            )
            fragment.addressViewModel = appComponent.addressViewModel2()
            fragment.baseSharedPreferences = appComponent.baseSharedPreferences()
            fragment.cartViewModel = appComponent.cartViewModel()
            fragment.schedulerProvider = schedulers
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
