/*
 * Builds an MpgsPaymentViewModel on demand. get() queries the application, data source and API
 * providers at call time and passes their values, with the stored module, to the static
 * provideMpgsRepository, which lets the module construct the view model.
 */
package app.injection.modules;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart3.MpgsPaymentViewModel;
import com.jalladex.carrefouruae.api.mpgs.MPGSApi;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

public final class MpgsRepositoryFactory implements Factory<MpgsPaymentViewModel> {
    private final MpgsModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> utilsProvider;

    private final Provider<MPGSApi> apiProvider;

    public MpgsRepositoryFactory(MpgsModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<MPGSApi> apiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public MpgsPaymentViewModel get() {
        return provideMpgsRepository(module, applicationProvider.get(), utilsProvider.get(), apiProvider.get());
    }

    public static MpgsPaymentViewModel provideMpgsRepository(MpgsModule instance, Application application, DataSourceProvider utils, MPGSApi api) {
        // Because the module uses new, each call yields a separate view model.
        // checkNotNullFromProvides throws a NullPointerException instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.provideMpgsRepository(application, utils, api));
    }
}
