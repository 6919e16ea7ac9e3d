package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart3.PromoCodeViewModel;
import checkout.api.VoucherApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

public final class DualApiRepositoryFactory implements dagger.internal.Factory<PromoCodeViewModel> {
    /**
     * first and second are both VoucherApi, so a swapped order here would still compile and would
     * pass unnoticed.
     */
    public static PromoCodeViewModel create(DualApiModule instance, Application application, DataSourceProvider utils, VoucherApi first, VoucherApi second, BaseSharedPreferences kit, AreaLocationSource analytics) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDualRepository(application, utils, first, second, kit, analytics));
    }
}
