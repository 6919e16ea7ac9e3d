/*
 * Dagger factory for the express order status view model. Each get() asks the application,
 * repository and preferences providers for a value and passes them to a newly built view model, so
 * two get() calls never return the same instance.
 */
package orderstatus;

import android.app.Application;

import app.orders.repository.ExpressOrdersRepositoryImpl;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel;

/**
 * Builds a new ExpressOrderStatusViewModel on each get() from the three providers.
 */
public final class ExpressOrderStatusViewModelFactory implements Factory<ExpressOrderStatusViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<ExpressOrdersRepositoryImpl> repositoryProvider;

    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

    /**
     * The constructor is private, so instances come only from create, which just forwards the
     * three providers.
     */
    private ExpressOrderStatusViewModelFactory(Provider<Application> applicationProvider,
            Provider<ExpressOrdersRepositoryImpl> repositoryProvider,
            Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ExpressOrderStatusViewModel get() {
        // Nothing is resolved before get(), so a provider that fails surfaces here, at the moment
        // the view model is requested.
        return new ExpressOrderStatusViewModel(applicationProvider.get(), repositoryProvider.get(), sharedPreferencesProvider.get());
    }

    public static ExpressOrderStatusViewModelFactory create(Provider<Application> applicationProvider,
            Provider<ExpressOrdersRepositoryImpl> repositoryProvider,
            Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        return new ExpressOrderStatusViewModelFactory(applicationProvider, repositoryProvider, sharedPreferencesProvider);
    }
}
