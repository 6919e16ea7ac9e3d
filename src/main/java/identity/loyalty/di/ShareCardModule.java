/*
 * Dagger module that creates a PointsReserveApi from Retrofit. It then builds a
 * RedemptionViewModel from that API, the application, the data source provider and
 * BaseSharedPreferences.
 */
package identity.loyalty.di;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.RedemptionViewModel;

import dagger.Module;
import dagger.Provides;

import app.loyalty.PointsReserveApi;

import retrofit2.Retrofit;

@Module
public class ShareCardModule {

    @Provides
    PointsReserveApi provideShareCardApi(Retrofit retrofit){
        // Retrofit creates a proxy implementing the interface.
        return retrofit.create(PointsReserveApi.class);
    }

    /**
     * No scope annotation, so each request yields a new RedemptionViewModel.
     */
    @Provides
    RedemptionViewModel provideShareCardUseCase(Application application, DataSourceProvider utils, PointsReserveApi cardApi, BaseSharedPreferences helper){
        return new RedemptionViewModel(application, utils, cardApi, helper);
    }
}
