package di.provider;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import api.BrideVikService;

import app.referral3.ReferralViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ReferralViewModel> {
    /**
     * Builds a ReferralViewModel through provideReferralRepository, passing all four dependencies
     * to it unchanged, and checks the result for null.
     */
    public static ReferralViewModel provideRepository(ReferralModule referralModule, Application application, DataSourceProvider schedulers, BrideVikService brideVikService, BaseSharedPreferences prefs) {
        return Preconditions.checkNotNull(referralModule.provideReferralRepository(application, schedulers, brideVikService, prefs));
    }

}
