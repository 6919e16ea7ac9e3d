/*
 * Hand-built injector for the categories tab, used as builder(), dependencies, build, cmsModule
 * and then inject. inject assembles the aggregator view model from the database, Retrofit and
 * module, and then sets the fragment's fields. Nothing is injected until inject is called on a
 * built component.
 */
package injection

import app.cms.category2.CategoriesFragment
import app.cms.di.CmsModule
import com.jalladex.persistence.AppDatabase
import di.DaggerAppComponent
import network.api.CmsApi

/**
 * The categories tab's graph (CategoriesFragment) over the app component: CmsModule's aggregator
 * view model with its DAO and repository, the app's preferences and schedulers.
 */
class MapperComponent private constructor(private val dependencies: DaggerAppComponent.AppComponentImpl) {

    class Builder {
        private var dependencies: DaggerAppComponent.AppComponentImpl? = null

        fun dependencies(dependencies: DaggerAppComponent.AppComponentImpl): Builder {
            this.dependencies = dependencies
            return this
        }

        /**
         * Throws IllegalStateException when dependencies was never set, so the failure shows at
         * build time.
         */
        fun build(): MapperComponent =
            MapperComponent(checkNotNull(dependencies) { "dependencies must be set" })
    }

    fun cmsModule(cmsModule: CmsModule): CmsInjector = CmsInjector(cmsModule)

    inner class CmsInjector(private val cmsModule: CmsModule) {
        fun inject(fragment: CategoriesFragment) {
            val application = dependencies.application()
            // The same preferences instance goes to the view model and to the fragment's helper
            // field, and the same schedulers go to the view model and to schedulerProvider.
            val preferences = dependencies.baseSharedPreferences()
            val schedulers = dependencies.dataSourceProvider()
            // The DAO comes from the app database for this application and feeds only the
            // repository below. The CmsApi is created from the app component's Retrofit on each
            // inject.
            val aggregatorDao = cmsModule.provideAggregatorDao(AppDatabase.getDatabase(application))
            fragment.aggregatorViewModel = cmsModule.provideAggregatorViewModel(
                application,
                schedulers,
                dependencies.rxRetrofit().create(CmsApi::class.java),
                cmsModule.provideAggregatorRepository(aggregatorDao),
                preferences
            )
            fragment.helper = preferences
            fragment.schedulerProvider = schedulers
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
