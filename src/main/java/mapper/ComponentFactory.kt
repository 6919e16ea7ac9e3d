/*
 * Injects CmsCategoryFragment with objects taken from the app component. Builder stores that
 * component, modules() pairs the built factory with a CategoriesModule and a
 * PersonalizationModule, and Modules.inject assembles both category view models and sets them on
 * the fragment along with the schedulers and shared preferences. The calls must run in that order,
 * because inject reads the component held by the outer instance.
 */
package mapper

import app.cms.category2.CmsCategoryFragment
import app.cms.category2.ProfileFieldInjector
import app.di.categories.CategoriesModule
import app.di3.PersonalizationModule
import app.personalization.service.CategoriesRepositoryImpl
import com.jalladex.persistence.AppDatabase
import di.DaggerAppComponent
import network.api.CmsApi
import recommendation.HomeNavRecommendationSourceImpl

/**
 * The category screen's graph (CmsCategoryFragment) over the app component: the view models of
 * CategoriesModule and PersonalizationModule, injected through ProfileFieldInjector.
 */
class ComponentFactory private constructor(private val appComponent: DaggerAppComponent.AppComponentImpl) {

    class Builder {
        private var appComponent: DaggerAppComponent.AppComponentImpl? = null

        fun appComponent(appComponent: DaggerAppComponent.AppComponentImpl): Builder {
            this.appComponent = appComponent
            return this
        }

        /**
         * Throws IllegalStateException with the message shown when appComponent() was never
         * called; calling appComponent() twice keeps the last component.
         */
        fun build(): ComponentFactory =
            ComponentFactory(checkNotNull(appComponent) { "appComponent must be set" })
    }

    fun modules(categoriesModule: CategoriesModule, personalizationModule: PersonalizationModule): Modules =
        Modules(categoriesModule, personalizationModule)

    inner class Modules(
        private val categoriesModule: CategoriesModule,
        private val personalizationModule: PersonalizationModule
    ) {
        fun inject(fragment: CmsCategoryFragment) {
            // Application, preferences and schedulers are read once per inject, so the category
            // view model and the fragment's scheduler field receive the same schedulers instance.
            val application = appComponent.application()
            val preferences = appComponent.baseSharedPreferences()
            val schedulers = appComponent.dataSourceProvider()
            val categoriesDao = categoriesModule.provideCategoriesDao(AppDatabase.getDatabase(application))
            ProfileFieldInjector.injectCategoryViewModel(
                fragment,
                categoriesModule.provideCategories(
                    application,
                    schedulers,
                    appComponent.rxRetrofit().create(CmsApi::class.java),
                    categoriesModule.provideCategoriesRepository(categoriesDao),
                    preferences
                )
            )
            // The personalization path uses the component's plain retrofit, not rxRetrofit. It
            // wraps the API in a new HomeNavRecommendationSourceImpl and CategoriesRepositoryImpl
            // on every inject.
            ProfileFieldInjector.injectPersonalizationCategoryViewModel(
                fragment,
                personalizationModule.provideCategoriesRepository(
                    application,
                    CategoriesRepositoryImpl(
                        HomeNavRecommendationSourceImpl(personalizationModule.providePersonalizeApi(appComponent.retrofit()))
                    )
                )
            )
            ProfileFieldInjector.injectSchedulerProvider(fragment, schedulers)
            ProfileFieldInjector.injectSharedPreferences(fragment, preferences)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
