/*
 * Exposes one static helper that has CoreModule build a LocationPermissionViewModel from the
 * Application, ConfigRepository and PermissionRequester, throwing NullPointerException if the
 * module returns null.
 */
package app.di5;

import android.app.Application;

public final class AppViewModelFactory {
    public static com.cysanex.base.viewmodel.LocationPermissionViewModel provideAppViewModel(CoreModule coreModule, Application application, app.analytics4.ConfigRepository configRepository, permissions.PermissionRequester permissionRequester) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideAppViewModel(application, configRepository, permissionRequester));
    }
}
