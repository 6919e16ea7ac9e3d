/*
 * Factory methods that build profile use cases from a repository and shared preferences, and build
 * profile API services from Retrofit instances. Each service comes from Retrofit.create, so its
 * base URL and converters depend on the instance passed in. The parameter names retrofitV1 and
 * retrofitV2 mark which instance each method expects, although any Retrofit is accepted.
 */
package app.profile

import app.remote.api.ProfileApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.profile.IUserProfileRepository
import com.teldatec.identity.data.repository.profile.UserProfileService
import com.teldatec.identity.data.repository.profile.UserProfileServiceV2
import com.teldatec.identity.data.repository.profile.UserProfileServiceV3
import com.teldatec.identity.domain.profile.GetProfileUseCase
import com.teldatec.identity.domain.profile.UpdateProfileUseCase
import com.teldatec.identity.domain.profile.UpdateUserPhoneNumberUseCase
import retrofit2.Retrofit

class UserProfileModule {

    fun provideGetProfileUseCase(
        repository: IUserProfileRepository,
        baseSharedPreferences: BaseSharedPreferences
    ): GetProfileUseCase {
        return GetProfileUseCase(repository, baseSharedPreferences)
    }

    /**
     * Both parameters are nullable but asserted with !!, so a null throws NullPointerException
     * here.
     */
    fun provideUpdateProfileUseCase(
        repository: IUserProfileRepository?,
        baseSharedPreferences: BaseSharedPreferences?
    ): UpdateProfileUseCase {
        return UpdateProfileUseCase(repository!!, baseSharedPreferences!!)
    }

    /**
     * Only the repository reaches the use case, and a null repository throws NullPointerException.
     */
    fun provideUpdateUserPhoneNumberUseCase(
        repository: IUserProfileRepository?,
        baseSharedPreferences: BaseSharedPreferences?
    ): UpdateUserPhoneNumberUseCase {
        return UpdateUserPhoneNumberUseCase(repository!!)
    }

    fun provideUserProfileService(retrofitV1: Retrofit): UserProfileService {
        return retrofitV1.create(UserProfileService::class.java)
    }

    fun provideUserProfileServiceV2(retrofitV2: Retrofit): UserProfileServiceV2 {
        return retrofitV2.create(UserProfileServiceV2::class.java)
    }

    /**
     * Takes retrofitV2 like the V2 service, so both share that instance's configuration.
     */
    fun provideUserProfileServiceV3(retrofitV2: Retrofit): UserProfileServiceV3 {
        return retrofitV2.create(UserProfileServiceV3::class.java)
    }

    /**
     * Takes retrofitV1, the same instance as UserProfileService.
     */
    fun provideProfileApi(retrofitV1: Retrofit) : ProfileApi {
        return retrofitV1.create(ProfileApi::class.java)
    }
}
