/*
 * Static helper that forwards the application, data source provider, AppApiService and
 * TransferPointsTracker to AppRepositoryModule.provideAppRepository and returns the
 * PointsTransferViewModel it builds.
 */
package identity.loyalty.di;

import android.app.Application;

import appapi.AppApiService;

import com.cysanex.base.utils.DataSourceProvider;

import app.coupons.PointsTransferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rewards.tracking.TransferPointsTracker;

public final class ProvideAppRepositoryFactory implements Factory<PointsTransferViewModel> {
    public static PointsTransferViewModel proxyProvideAppRepository(AppRepositoryModule appRepositoryModule, Application application, DataSourceProvider utils, AppApiService apiService, TransferPointsTracker transferPointsTracker) {
        // Arguments are passed in the module method's order; a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(appRepositoryModule.provideAppRepository(application, utils, apiService, transferPointsTracker));
    }
}
