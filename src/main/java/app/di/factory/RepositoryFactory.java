/*
 * Exposes one static helper that asks NetworkModule to build a NowOrderSummaryViewModel from an
 * Application, a DataSourceProvider and a NowOrderRepository, and hands back the module's result.
 */
package app.di.factory;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.injection.members.NowOrderSummaryViewModel;

import postorder.NowOrderRepository;

import dagger.internal.Preconditions;

public final class RepositoryFactory {

    /**
     * Builds the view model directly from already resolved dependencies, passing the module's
     * result through Preconditions.checkNotNullFromProvides.
     */
    static public NowOrderSummaryViewModel provideNowOrderSummaryViewModel(NetworkModule networkModule,
                                                    Application application, DataSourceProvider dataSourceProvider,
                                                    NowOrderRepository repository)
    {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
        // callers never receive a null view model.
        return Preconditions.checkNotNullFromProvides(networkModule.provideNowOrderSummary(application,dataSourceProvider,repository));
    }
}
