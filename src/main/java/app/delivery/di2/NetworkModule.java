/*
 * Module methods for the delivery graph: one turns a Retrofit instance into a RetrofitService
 * proxy, and the other constructs a DeliveryRepository from the application, scheduler provider
 * and service.
 */
package app.delivery.di2;

import android.app.Application;

import app.base.AppComponentHolder;
import app.remote.api.RetrofitService;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import repository.DeliveryRepository;

import retrofit2.Retrofit;

public class NetworkModule {

    RetrofitService provideApiService(Retrofit retrofit) {
        // Retrofit.create throws IllegalArgumentException if RetrofitService is not an interface.
        return retrofit.create(RetrofitService.class);
    }

    DeliveryRepository provideDeliveryRepository(Application application, SchedulerProvider schedulerProvider, RetrofitService retrofitService, BaseSharedPreferences sharedPreferences) {
        // The last argument comes from the app-wide holder, not from the injected parameter.
        return new DeliveryRepository(application,schedulerProvider,retrofitService, AppComponentHolder.getInstance().getSharedPreferences());
    }
}
