package di.provider;

import retrofit2.Retrofit;

import api.BrideVikService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<BrideVikService> {

    /**
     * The module's result goes through checkNotNull before it is returned.
     */
    public static BrideVikService provideApiService(ReferralModule referralModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(referralModule.provideBrideVikService(retrofit));
    }

}
