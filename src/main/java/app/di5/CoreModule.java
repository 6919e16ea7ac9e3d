package app.di5;

import android.app.Application;
import android.content.Context;

import com.cysanex.base.viewmodel.LocationPermissionViewModel;

import app.analytics4.ConfigRepository;
import permissions.PermissionRequester;

/**
 * Provides the location-permission pieces: the permission requester, the helper that asks for
 * permissions, and the view model over both.
 */
public class CoreModule {

    public PermissionRequester providePermissionRequester(Application application) {
        return new PermissionRequester(application);
    }

    public ConfigRepository provideConfigRepository(Context context) {
        return new ConfigRepository(context);
    }

    public LocationPermissionViewModel provideAppViewModel(Application application, ConfigRepository configRepository,
                                                           PermissionRequester permissionRequester) {
        return new LocationPermissionViewModel(application, configRepository, permissionRequester);
    }
}
