/*
 * Factory for ContactUsViewModel that captures the module and four ready-made dependencies when it
 * is constructed. On every get() it passes them to the module's provideHelpCenterRepository
 * through the static provideService, which checks the result for null.
 */
package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.ContactUsViewModel;
import app.remote.api.HelpCenterApi;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<ContactUsViewModel> {
    private final HelpCenterModule module;
    private final Application app;
    private final DataSourceProvider dataSourceProvider;
    private final BaseSharedPreferences utils;
    private final HelpCenterApi service;

    /**
     * Unlike the provider-based factories, the dependencies are fixed at construction, so every
     * get() calls the module with the same instances.
     */
    public AppServiceFactory(
    HelpCenterModule module,
    Application app,
    DataSourceProvider dataSourceProvider,
    BaseSharedPreferences utils,
    HelpCenterApi service
    ) {
        this.module = module;
        this.app = app;
        this.dataSourceProvider = dataSourceProvider;
        this.utils = utils;
        this.service = service;
    }

    @Override
    public ContactUsViewModel get() {
        return provideService(module, app, dataSourceProvider, utils, service);
    }

    public static ContactUsViewModel provideService(
    HelpCenterModule instance,
    Application app,
    DataSourceProvider dataSourceProvider,
    BaseSharedPreferences utils,
    HelpCenterApi service
    ) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterRepository(app, dataSourceProvider, utils, service));
    }
}
