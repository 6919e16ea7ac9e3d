/*
 * Dagger module that creates a VoucherApi proxy from Retrofit and wires it into a new
 * VoucherViewModel together with the application and data source provider.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.VoucherViewModel;

import dagger.Module;
import dagger.Provides;

import app.loyalty.VoucherApi;

import retrofit2.Retrofit;

@Module
public class FlowServicesModule {

    @Provides
    VoucherApi provideFlowApi(Retrofit retrofit){
        return retrofit.create(VoucherApi.class);
    }

    /**
     * Carries no scope, so each request constructs a fresh VoucherViewModel.
     */
    @Provides
    VoucherViewModel provideFlowRepository(Application application, DataSourceProvider utils, VoucherApi flowServices) {
        return new VoucherViewModel(application, utils, flowServices);
    }
}
