/*
 * Supplies PersonalizationCategoriesViewModel objects to Dagger. get() passes the module,
 * Application and CategoriesRepository2 captured at construction to the static provider, which
 * asks PersonalizationModule.provideCategoriesRepository for the object and rejects a null result.
 */
package app.di3;

import android.app.Application;

import app.personalization.service.CategoriesRepository2;

import carousel2.PersonalizationCategoriesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<PersonalizationCategoriesViewModel> {
    private final CategoriesRepository2 managerProvider;

    private final PersonalizationModule module;

    private final Application application;

    public AppServiceFactory(PersonalizationModule module, Application application, CategoriesRepository2 categoryProvider
            ) {
        this.module = module;
        this.application = application;
        // The repository is held directly rather than through a Provider, so every get() passes
        // this same instance to the module.
        this.managerProvider = categoryProvider;
    }

    @Override
    public PersonalizationCategoriesViewModel get() {
        return providePersonalizationCategoriesViewModel(module,application,managerProvider);
    }

    public static PersonalizationCategoriesViewModel providePersonalizationCategoriesViewModel(PersonalizationModule module,
                                                                       Application application,
                                                                         CategoriesRepository2 categoryRespository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideCategoriesRepository(application, categoryRespository));
    }
}
