/*
 * Assembles a RedeemPointsViewModel from six provided dependencies. The public constructor or
 * create stores the module and six providers. get() pulls a value from each provider at call time
 * and passes them, with the module, to the static provideCheckoutRepository. That method has the
 * module construct the view model and then passes it through zn0.g_2.f. Nothing is cached, so each
 * get() builds a new view model.
 */
package app.injection.modules;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart.RedeemPointsViewModel;
import app.cart6.CheckoutAnalytics;
import app.remote.api.CashbackApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

public final class CheckoutRepositoryFactory implements zn0.d_2<RedeemPointsViewModel> {
    private final CheckoutModule checkoutModule;
    private final Provider<Application> applicationProvider;
    private final Provider<CashbackApi> checkoutApiProvider;
    private final Provider<DataSourceProvider> utilsProvider;
    private final Provider<BaseSharedPreferences> kitProvider;
    /**
     * Supplies the CheckoutAnalytics value, which reaches the module as its checkoutAnalytics
     * argument.
     */
    private final Provider<CheckoutAnalytics> settingsProvider;
    private final Provider<AreaLocationSource> analyticsProvider;

    public static CheckoutRepositoryFactory create(CheckoutModule checkoutModule, Provider<Application> applicationProvider, Provider<CashbackApi> checkoutApiProvider, Provider<DataSourceProvider> utilsProvider, Provider<BaseSharedPreferences> kitProvider, Provider<CheckoutAnalytics> settingsProvider, Provider<AreaLocationSource> analyticsProvider) {
        return new CheckoutRepositoryFactory(checkoutModule, applicationProvider, checkoutApiProvider, utilsProvider, kitProvider, settingsProvider, analyticsProvider);
    }

    /**
     * Argument order must match the module method exactly: application, api, utils, kit, settings,
     * analytics.
     */
    public static RedeemPointsViewModel provideCheckoutRepository(CheckoutModule instance, Application application, CashbackApi api, DataSourceProvider utils, BaseSharedPreferences kit, CheckoutAnalytics settings, AreaLocationSource analytics) {
        return zn0.g_2.f(instance.provideCheckoutRepository(application, api, utils, kit, settings, analytics));
    }

    public CheckoutRepositoryFactory(CheckoutModule checkoutModule, Provider<Application> applicationProvider, Provider<CashbackApi> checkoutApiProvider, Provider<DataSourceProvider> utilsProvider, Provider<BaseSharedPreferences> kitProvider, Provider<CheckoutAnalytics> settingsProvider, Provider<AreaLocationSource> analyticsProvider) {
        this.checkoutModule = checkoutModule;
        this.applicationProvider = applicationProvider;
        this.checkoutApiProvider = checkoutApiProvider;
        this.utilsProvider = utilsProvider;
        this.kitProvider = kitProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public RedeemPointsViewModel get() {
        // Each provider is queried once per get(), in the parameter order of
        // provideCheckoutRepository. Every argument has a distinct type, so a misordered call
        // would not compile.
        return provideCheckoutRepository(checkoutModule, applicationProvider.get(), checkoutApiProvider.get(), utilsProvider.get(), kitProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }
}
