package identity.profile.di;

import android.app.Application;

import app.config.AuthTokenStore;

import app.profile.complete.CompleteProfileViewModel;

import auth.api.RefreshTokenService;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.utils.Labeled;
import com.teldatec.identity.domain.profile.UpdateProfileUseCase;
import com.teldatec.identity.ui.profile.ICompleteProfileAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesProfileFactory implements Factory<CompleteProfileViewModel> {
    /**
     * Despite calling createProfileRepository, this returns a CompleteProfileViewModel. All nine
     * arguments pass through unchanged and in declaration order; the result goes through Preconditions.checkNotNullFromProvides.
     * Adding a dependency means changing both this signature and the module method.
     */
    public static CompleteProfileViewModel provideProfile(IdentityModule instance, Application application, DataSourceProvider dataSourceProvider2, BaseSharedPreferences baseSharedPreferences, CountryApi countryApi2, UpdateProfileUseCase updateProfileUseCase, Labeled labeled, ICompleteProfileAnalytics iCompleteProfileAnalytics, RefreshTokenService refreshTokenService, AuthTokenStore authTokenStore) {
        return Preconditions.checkNotNullFromProvides(instance.createProfileRepository(application, dataSourceProvider2, baseSharedPreferences, countryApi2, updateProfileUseCase, labeled, iCompleteProfileAnalytics, refreshTokenService, authTokenStore));
    }
}
