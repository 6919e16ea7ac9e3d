/*
 * Dagger module that turns the shared Retrofit instance into an AppApiService. It then builds a
 * PointsTransferViewModel from that service, the application, the data source provider and the
 * transfer tracker.
 */
package identity.loyalty.di;

import android.app.Application;

import appapi.AppApiService;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.PointsTransferViewModel;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import app.rewards.tracking.TransferPointsTracker;

@Module
public class AppRepositoryModule {

    @Provides
    AppApiService provideAppApi(Retrofit retrofit){
        // Retrofit returns a proxy for the interface and rejects a type that is not an interface.
        return retrofit.create(AppApiService.class);
    }

    /**
     * No scope annotation, so each request builds a new view model.
     */
    @Provides
    PointsTransferViewModel provideAppRepository(Application application, DataSourceProvider utils, AppApiService apiService,
                                                 TransferPointsTracker transferPointsTracker ) {
        return new PointsTransferViewModel(application, utils, apiService, transferPointsTracker);
    }
}
