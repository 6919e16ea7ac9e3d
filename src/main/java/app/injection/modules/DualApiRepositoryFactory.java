/*
 * Builds a PromoCodeViewModel that needs two VoucherApi values. The constructor stores the module
 * and six providers. get() reads every provider at call time and forwards the values to the static
 * create, which has the module build the view model and rejects a null result through
 * checkNotNullFromProvides.
 */
package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart3.PromoCodeViewModel;
import checkout.api.VoucherApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

public final class DualApiRepositoryFactory implements dagger.internal.Factory<PromoCodeViewModel> {
    private final DualApiModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    private final javax.inject.Provider<DataSourceProvider> utilsProvider;

    /**
     * Supplies the value used as the view model's first VoucherApi.
     */
    private final javax.inject.Provider<VoucherApi> firstProvider;

    private final javax.inject.Provider<VoucherApi> secondProvider;

    private final javax.inject.Provider<BaseSharedPreferences> kitProvider;

    private final javax.inject.Provider<AreaLocationSource> analyticsProvider;

    public DualApiRepositoryFactory(DualApiModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<DataSourceProvider> utilsProvider, javax.inject.Provider<VoucherApi> firstProvider, javax.inject.Provider<VoucherApi> secondProvider, javax.inject.Provider<BaseSharedPreferences> kitProvider, javax.inject.Provider<AreaLocationSource> analyticsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.kitProvider = kitProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PromoCodeViewModel get() {
        // firstProvider must feed the first VoucherApi slot and secondProvider the second. Both
        // have the same type, so swapping them would still compile but would pass the APIs in
        // reverse.
        return create(module, applicationProvider.get(), utilsProvider.get(), firstProvider.get(), secondProvider.get(), kitProvider.get(), analyticsProvider.get());
    }

    /**
     * Despite its name, create builds the view model, not the factory; each call produces a new
     * PromoCodeViewModel.
     */
    public static PromoCodeViewModel create(DualApiModule instance, Application application, DataSourceProvider utils, VoucherApi first, VoucherApi second, BaseSharedPreferences kit, AreaLocationSource analytics) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePromoCodeViewModel(application, utils, first, second, kit, analytics));
    }
}
