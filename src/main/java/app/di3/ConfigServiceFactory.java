/*
 * Supplies CarouselViewModel to Dagger. The constructor captures the OrderServiceModule and three
 * dependencies, and each get() forwards them to the static provideCarouselViewModel, which
 * delegates to the module's method of the same name. None of the dependencies is a Provider, so
 * each call reuses the objects given at construction.
 */
package app.di3;

import android.app.Application;

import app.personalization.service.PersonalizationService;

import carousel2.CarouselViewModel;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigServiceFactory implements Factory<CarouselViewModel> {

    private final OrderServiceModule module;
    private final Application application;
    private final PersonalizationService managerProvider;
    private final BaseSharedPreferences dataSource;
    public ConfigServiceFactory(OrderServiceModule module, Application application, PersonalizationService managerProvider, BaseSharedPreferences dataSource
    ) {
        this.module = module;
        this.application = application;
        this.managerProvider = managerProvider;
        this.dataSource = dataSource;
    }

    @Override
    public CarouselViewModel get() {
        // Whether each call yields a new view model depends only on
        // OrderServiceModule.provideCarouselViewModel; nothing is cached in this factory.
        return provideCarouselViewModel(module,application,managerProvider,dataSource);
    }

    /**
     * Argument order must match provideCarouselViewModel. A null return throws NullPointerException.
     */
    public static CarouselViewModel provideCarouselViewModel(OrderServiceModule module,
                                                          Application application, PersonalizationService managerProvider, BaseSharedPreferences dataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideCarouselViewModel(application,managerProvider,dataSource));
    }
}
