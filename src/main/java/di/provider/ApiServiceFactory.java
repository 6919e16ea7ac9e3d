package di.provider;

import retrofit2.Retrofit;

import api.BrideVikService;

import inject.Factory;
import inject.Preconditions2;

public final class ApiServiceFactory implements Factory<BrideVikService> {

    /**
     * The module's result goes through checkNotNull before it is returned.
     */
    public static BrideVikService provideApiService(ReferralModule referralModule, Retrofit retrofit) {
        return Preconditions2.checkNotNull(referralModule.provideBrideVikService(retrofit));
    }

}
