/*
 * Supplies the ShareCouponViewModel binding from CardServicesModule. Three providers (application,
 * data source provider, CouponApi) are stored with the module. Each get() resolves them and passes
 * them through the static proxy to provideCardRepository. The static create method and proxy let a
 * component build the factory or call the module without going through get().
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.ShareCouponViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.loyalty.CouponApi;

public final class ProvideCardRepositoryFactory implements Factory<ShareCouponViewModel> {
    /**
     * Field declaration order differs from the constructor's, but only the named assignments below
     * matter.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<CouponApi> cardApiProvider;
    private final CardServicesModule module;
    private final Provider<DataSourceProvider> utilsProvider;

    public ProvideCardRepositoryFactory(CardServicesModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<CouponApi> cardApiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.cardApiProvider = cardApiProvider;
    }

    @Override  // javax.inject.Provider
    public ShareCouponViewModel get() {
        // Argument order here must match provideCardRepository: application, utils, cardApi. Each
        // call re-queries all three providers and builds a new view model.
        return proxyProvideCardRepository(this.module, this.applicationProvider.get(), this.utilsProvider.get(), this.cardApiProvider.get());
    }

    public static ProvideCardRepositoryFactory create(CardServicesModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<CouponApi> cardApiProvider) {
        return new ProvideCardRepositoryFactory(module, applicationProvider, utilsProvider, cardApiProvider);
    }

    public static ShareCouponViewModel proxyProvideCardRepository(CardServicesModule instance, Application application, DataSourceProvider utils, CouponApi cardApi) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideCardRepository(application, utils, cardApi));
    }
}
