/*
 * Hand-written factory functions for the identity profile feature: one turns a Retrofit instance
 * into a CountryApi, and the other assembles a CompleteProfileViewModel from its collaborators,
 * including that API.
 */
package identity.profile.di

import android.app.Application
import app.profile.complete.CompleteProfileViewModel
import app.config.AuthTokenStore
import auth.api.RefreshTokenService
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.DataSourceProvider
import com.teldatec.identity.domain.profile.UpdateProfileUseCase
import com.teldatec.identity.ui.profile.ICompleteProfileAnalytics
import retrofit2.Retrofit

class IdentityModule {

    fun provideCountryApi(
        retrofit: Retrofit
    ): CountryApi {
        // Retrofit generates the implementation from CountryApi's annotations, so the base URL and
        // converters come from the instance passed in.
        return retrofit.create(CountryApi::class.java)
    }

    fun createProfileRepository(
        app: Application,
        scheduler: DataSourceProvider,
        baseSharedPreferences: BaseSharedPreferences,
        api: CountryApi,
        updateProfileUseCase: UpdateProfileUseCase,
        phoneNumberRepo: Labeled,
        completeProfileAnalytics: ICompleteProfileAnalytics,
        auth0Refresh: RefreshTokenService,
        auth0DataHelper: AuthTokenStore
    ): CompleteProfileViewModel {
        // Each call builds a new view model; arguments pass through by position, so their order
        // must match the constructor.
        return CompleteProfileViewModel(
            app,
            scheduler,
            baseSharedPreferences,
            api,
            updateProfileUseCase,
            phoneNumberRepo,
            completeProfileAnalytics,
            auth0Refresh,
            auth0DataHelper
        )
    }

}
