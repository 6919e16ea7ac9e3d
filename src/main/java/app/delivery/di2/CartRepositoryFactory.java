package app.delivery.di2;

import android.app.Application;

import app.remote.api.RetrofitService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import repository.DeliveryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartRepositoryFactory implements Factory<DeliveryRepository> {
    /**
     * Provides DeliveryRepository despite the class name; sharedPreferences is forwarded, but the
     * module reads preferences from AppComponentHolder.
     */
    public static DeliveryRepository provideDeliveryRepository(NetworkModule module, Application application, SchedulerProvider schedulerProvider, RetrofitService retrofitService, BaseSharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideDeliveryRepository(application, schedulerProvider, retrofitService, sharedPreferences));
    }
}
