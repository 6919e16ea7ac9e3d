package app.delivery.di2;

import android.app.Application;

import app.remote.api.RetrofitService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import repository.DeliveryRepository;

import zn0.d_2;
import zn0.g_2;

public final class CartRepositoryFactory implements d_2<DeliveryRepository> {
    /**
     * Provides DeliveryRepository despite the class name; sharedPreferences is forwarded, but the
     * module reads preferences from AppComponentHolder.
     */
    public static DeliveryRepository provideDeliveryRepository(NetworkModule module, Application application, SchedulerProvider schedulerProvider, RetrofitService retrofitService, BaseSharedPreferences sharedPreferences) {
        return g_2.f(module.provideDeliveryRepository(application, schedulerProvider, retrofitService, sharedPreferences));
    }
}
