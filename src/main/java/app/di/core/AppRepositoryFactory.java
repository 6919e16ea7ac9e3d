package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import app.remote.api.HelpCenterApi;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRepositoryFactory implements Factory<HelpCenterViewModelFactory> {
    public static HelpCenterViewModelFactory provideRepository(
    HelpCenterModule instance,
    Application app,
    DataSourceProvider dataSourceProvider,
    HelpCenterApi service
    ) {
        // A null from provideHelpCenterDataSource throws NullPointerException here, so the
        // returned HelpCenterViewModelFactory is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterDataSource(app, dataSourceProvider, service));
    }
}
