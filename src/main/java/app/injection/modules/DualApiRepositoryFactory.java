package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart3.PromoCodeViewModel;
import checkout.api.VoucherApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

public final class DualApiRepositoryFactory implements zn0.d_2<PromoCodeViewModel> {
    /**
     * first and second are both VoucherApi, so a swapped order here would still compile and would
     * pass unnoticed.
     */
    public static PromoCodeViewModel create(DualApiModule instance, Application application, DataSourceProvider utils, VoucherApi first, VoucherApi second, BaseSharedPreferences kit, AreaLocationSource analytics) {
        return zn0.g_2.f(instance.provideDualRepository(application, utils, first, second, kit, analytics));
    }
}
