/*
 * Static helper that builds a MyServicesViewModel by passing the Application, a
 * DataSourceProvider, MyServicesApi and ProfileApi to the PostOrderModule's
 * providePostOrderRepository, and throws NullPointerException if the module returns null.
 */
package app.di.location;

import android.app.Application;

import app.remote.api.ProfileApi;
import app.services.api.MyServicesApi;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Preconditions;

import myservices.viewmodel.MyServicesViewModel;

public final class LocationServiceFactory {
    public static MyServicesViewModel provideLocationService(
    PostOrderModule module,
    Application application,
    DataSourceProvider dataSourceProvider,
    MyServicesApi locationAPI,
    ProfileApi addressAPI
    ) {
        return Preconditions.checkNotNullFromProvides(module.providePostOrderRepository(
                application,
                dataSourceProvider,
                locationAPI,
                addressAPI
        ));
    }
}
