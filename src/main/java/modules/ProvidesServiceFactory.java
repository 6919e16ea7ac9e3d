package modules;

import android.app.Application;

import account.profile.UserProfileViewModel;

import app.remote.api.ProfileApi;

import profiledata.ProfileRepository;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import zn0.d_2;
import zn0.g_2;

public final class ProvidesServiceFactory implements d_2<UserProfileViewModel> {
    /**
     * Returns a UserProfileViewModel; all five arguments reach provideProfileCoordinator unchanged
     * and in order, and its result passes through g_2.f.
     */
    public static UserProfileViewModel provideService(ProfileDependencies instance, Application application, DataSourceProvider dataSourceProvider2, ProfileApi profileApi, ProfileRepository profileRepository, BaseSharedPreferences baseSharedPreferences) {
        return g_2.f(instance.provideProfileCoordinator(application, dataSourceProvider2, profileApi, profileRepository, baseSharedPreferences));
    }
}
