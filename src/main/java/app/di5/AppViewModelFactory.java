package app.di5;

import android.app.Application;

public final class AppViewModelFactory implements zn0.d_2<com.cysanex.base.viewmodel.LocationPermissionViewModel> {
    /**
     * Static only. The caller passes the module and all three arguments that provideAppViewModel
     * needs.
     */
    public static com.cysanex.base.viewmodel.LocationPermissionViewModel provideAppViewModel(CoreModule coreModule, Application application, app.analytics4.ConfigRepository configRepository, vc.a_2 permissionRequester) {
        return zn0.g_2.f(coreModule.provideAppViewModel(application, configRepository, permissionRequester));
    }
}
