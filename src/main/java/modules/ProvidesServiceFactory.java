/*
 * Dagger factory whose static provideService asks a ProfileDependencies module for a
 * UserProfileViewModel. The view model is built from the application, data source provider,
 * profile API, profile repository and preferences. The class keeps no fields, so callers must
 * supply the module and every dependency. A null from the module ends in an exception rather than
 * becoming a null binding.
 */
package modules;

import android.app.Application;

import account.profile.UserProfileViewModel;

import app.remote.api.ProfileApi;

import profiledata.ProfileRepository;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesServiceFactory implements Factory<UserProfileViewModel> {
    /**
     * Returns a UserProfileViewModel; all five arguments reach provideProfileCoordinator unchanged
     * and in order, and its result passes through Preconditions.f.
     */
    public static UserProfileViewModel provideService(ProfileDependencies instance, Application application, DataSourceProvider dataSourceProvider2, ProfileApi profileApi, ProfileRepository profileRepository, BaseSharedPreferences baseSharedPreferences) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileCoordinator(application, dataSourceProvider2, profileApi, profileRepository, baseSharedPreferences));
    }
}
