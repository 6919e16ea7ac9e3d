/*
 * Construction steps used by the checkout factories. provideCheckoutApi has Retrofit implement
 * CashbackApi, and provideCheckoutRepository builds a fresh RedeemPointsViewModel from the
 * application, that API, a data source, shared preferences and two analytics helpers.
 */
package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart.RedeemPointsViewModel;
import app.cart6.CheckoutAnalytics;
import app.remote.api.CashbackApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import retrofit2.Retrofit;

public class CheckoutModule {
    RedeemPointsViewModel provideCheckoutRepository(Application application, CashbackApi api, DataSourceProvider utils, BaseSharedPreferences kit, CheckoutAnalytics checkoutAnalytics, AreaLocationSource analytics) {
        return new RedeemPointsViewModel(application, api, utils, kit, checkoutAnalytics, analytics);
    }

    CashbackApi provideCheckoutApi(Retrofit retrofit) {
        return retrofit.create(CashbackApi.class);
    }
}
