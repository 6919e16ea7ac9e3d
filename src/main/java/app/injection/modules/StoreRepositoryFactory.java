/*
 * Static helper that has StoreModule build a fresh ValuTenureViewModel from the four given values
 * and returns the result of passing it through zn0.g_2.f.
 */
package app.injection.modules;

import android.app.Application;

import paymentapi.BnplTenuresApi;
import app.payment.viewmodel.ValuTenureViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

public final class StoreRepositoryFactory implements zn0.d_2<ValuTenureViewModel> {
    public static ValuTenureViewModel provideStoreRepository(StoreModule instance, Application application, DataSourceProvider utils, BnplTenuresApi api, BaseSharedPreferences kit) {
        return zn0.g_2.f(instance.provideStoreRepository(application, utils, api, kit));
    }
}
