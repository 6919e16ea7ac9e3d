/*
 * Dagger factory that produces a DeliveryRepository via NetworkModule.provideDeliveryRepository
 * from the application, a SchedulerProvider, a RetrofitService and shared preferences. get
 * resolves all four providers on every call and delegates to the static method, which generated
 * code can also call directly with values it already has.
 */
package app.delivery.di2;

import android.app.Application;

import app.remote.api.RetrofitService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import repository.DeliveryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartRepositoryFactory implements Factory<DeliveryRepository> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<RetrofitService> retrofitServiceProvider;

    private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

    public CartRepositoryFactory(NetworkModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RetrofitService> retrofitServiceProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.retrofitServiceProvider = retrofitServiceProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public DeliveryRepository get() {
        // All four providers are queried on every call in argument order, and a new repository is
        // built each time because nothing here caches it.
        return provideDeliveryRepository(module, applicationProvider.get(), schedulerProvider.get(), retrofitServiceProvider.get(), sharedPreferencesProvider.get());
    }
    public static DeliveryRepository provideDeliveryRepository(NetworkModule module, Application application, SchedulerProvider schedulerProvider, RetrofitService retrofitService, BaseSharedPreferences sharedPreferences) {
        // checkNotNullFromProvides throws if the module returns null instead of a repository.
        return Preconditions.checkNotNullFromProvides(module.provideDeliveryRepository(application, schedulerProvider, retrofitService, sharedPreferences));
    }
}
