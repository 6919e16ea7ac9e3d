package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.HelpCenterSearchViewModel;
import app.remote.api.HelpCenterApi;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataServiceFactory implements Factory<HelpCenterSearchViewModel> {
    public static HelpCenterSearchViewModel provideDataService(
    HelpCenterModule instance,
    Application app,
    DataSourceProvider dataSourceProvider,
    HelpCenterApi service
    ) {
        // A null from the module throws NullPointerException, so provideDataService never returns
        // a null HelpCenterSearchViewModel.
        return Preconditions.checkNotNullFromProvides(instance.provideContactUsRepository(app, dataSourceProvider, service));
    }
}
