/*
 * Supplies the MyClubViewModel binding from OfferUseCaseModule. The factory stores the module plus
 * five providers: application, data source provider, LoyaltyApi2, LoyaltyInfoApi and
 * BaseSharedPreferences. get() resolves all five and passes them through the static proxy to
 * provideOfferActivationUseCase. create and the proxy let a component build the factory, or call
 * the module with values it already holds.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.MyClubViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.loyalty.LoyaltyApi2;
import app.loyalty.LoyaltyInfoApi;

public final class ProvideOfferActivationUseCaseFactory implements Factory<MyClubViewModel> {
    /**
     * Fields are declared in a different order from the constructor parameters; only the named
     * assignments in the constructor decide which provider lands where.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseSharedPreferences> helperProvider;
    private final Provider<LoyaltyApi2> offerActivationApiProvider;
    private final Provider<LoyaltyInfoApi> offerApiProvider;
    private final OfferUseCaseModule module;
    private final Provider<DataSourceProvider> utilsProvider;

    public ProvideOfferActivationUseCaseFactory(OfferUseCaseModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<LoyaltyApi2> offerActivationApiProvider, Provider<LoyaltyInfoApi> offerApiProvider, Provider<BaseSharedPreferences> helperProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.offerActivationApiProvider = offerActivationApiProvider;
        this.offerApiProvider = offerApiProvider;
        this.helperProvider = helperProvider;
    }

    @Override  // javax.inject.Provider
    public MyClubViewModel get() {
        // Java evaluates these left to right, so the providers are asked in the module method's
        // parameter order. The two API providers must not be swapped, since the module takes the
        // activation API before the info API. A new view model results from each call.
        return proxyProvideOfferActivationUseCase(this.module, this.applicationProvider.get(), this.utilsProvider.get(), this.offerActivationApiProvider.get(), this.offerApiProvider.get(), this.helperProvider.get());
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static ProvideOfferActivationUseCaseFactory create(OfferUseCaseModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<LoyaltyApi2> offerActivationApiProvider, Provider<LoyaltyInfoApi> offerApiProvider, Provider<BaseSharedPreferences> helperProvider) {
        return new ProvideOfferActivationUseCaseFactory(module, applicationProvider, utilsProvider, offerActivationApiProvider, offerApiProvider, helperProvider);
    }

    public static MyClubViewModel proxyProvideOfferActivationUseCase(OfferUseCaseModule instance, Application application, DataSourceProvider utils, LoyaltyApi2 offerActivationApi, LoyaltyInfoApi offerApi, BaseSharedPreferences helper) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // get() never yields null.
        return Preconditions.checkNotNullFromProvides(instance.provideOfferActivationUseCase(application, utils, offerActivationApi, offerApi, helper));
    }
}
