/*
 * Construction steps for tenure selection. Retrofit implements BnplTenuresApi, and on each call
 * that API, the application, a data source and shared preferences go into a new
 * ValuTenureViewModel.
 */
package app.injection.modules;

import android.app.Application;

import paymentapi.BnplTenuresApi;
import app.payment.viewmodel.ValuTenureViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import retrofit2.Retrofit;

public class StoreModule {
    ValuTenureViewModel provideStoreRepository(Application application, DataSourceProvider utils, BnplTenuresApi api, BaseSharedPreferences kit) {
        return new ValuTenureViewModel(application, utils, api, kit);
    }

    BnplTenuresApi provideStoreApi(Retrofit retrofit) {
        return retrofit.create(BnplTenuresApi.class);
    }
}
