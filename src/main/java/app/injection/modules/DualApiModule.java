/*
 * Creates VoucherApi implementations and a PromoCodeViewModel that takes two of them, along with
 * the application, a data source, preferences and analytics. provideFirstApi and provideSecondApi
 * have identical bodies, so any difference between the two APIs comes only from the Retrofit each
 * one receives.
 */
package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart3.PromoCodeViewModel;
import checkout.api.VoucherApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import retrofit2.Retrofit;

public class DualApiModule {
    VoucherApi provideFirstApi(Retrofit retrofit) {
        return retrofit.create(VoucherApi.class);
    }

    VoucherApi provideSecondApi(Retrofit retrofit) {
        return retrofit.create(VoucherApi.class);
    }

    PromoCodeViewModel providePromoCodeViewModel(Application application, DataSourceProvider utils, VoucherApi first, VoucherApi second, BaseSharedPreferences kit, AreaLocationSource analytics) {
        return new PromoCodeViewModel(application, utils, first, second, kit, analytics);
    }
}
