package app.di.factory;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import app.injection.members.NowOrderSummaryViewModel;

import postorder.NowOrderRepository;

import zn0.d_2;
import zn0.g_2;

public final class RepositoryFactory implements d_2<NowOrderSummaryViewModel> {

    /**
     * Builds the view model directly from already resolved dependencies, passing the module's
     * result through g_2.f.
     */
    static public NowOrderSummaryViewModel provideNowOrderSummaryViewModel(NetworkModule networkModule,
                                                    Application application, DataSourceProvider dataSourceProvider,
                                                    NowOrderRepository repository)
    {
        return g_2.f(networkModule.provideNowOrderSummary(application,dataSourceProvider,repository));
    }
}
