/*
 * Sends a profile update through the repository and caches the new contact details locally. Stored
 * values change only when the update returns data. A null result goes to onError(null), and
 * repository errors pass through, and in both cases shared preferences stay untouched.
 */
package com.teldatec.identity.domain.profile

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.data.repository.profile.IUserProfileRepository
import javax.inject.Inject

class UpdateProfileUseCase @Inject constructor(
    private val repository: IUserProfileRepository,
    private val baseSharedPreferences: BaseSharedPreferences
) {
    /**
     * The saved values come from the request that was sent, not from the response, so the cache
     * holds exactly what the user submitted.
     */
    private fun saveUserData(profile: NewProfile) {
        baseSharedPreferences.saveMobileNumber(profile.newMobileNumber)
        baseSharedPreferences.saveEmail(profile.newEmail)
        baseSharedPreferences.saveFirstName(profile.firstName)
        baseSharedPreferences.saveLastName(profile.lastName)
    }

    suspend operator fun invoke(
        showLoader: Boolean,
        profileData: NewProfile,
        onLoading: (Boolean) -> Unit,
        onUpdateProfileSuccess: (data: UserProfileUpdateResponse) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        repository.updateProfile(
            showLoader,
            profileData,
            { status ->
                onLoading.invoke(status)
            },
            { data ->
                if (data != null) {
                    // Saving before the success callback means any code reacting to success
                    // already reads the updated mobile number, email and names.
                    saveUserData(profileData)
                    onUpdateProfileSuccess.invoke(data)
                } else {
                    onError.invoke(null)
                }
            },
            { error ->
                onError.invoke(error)
            }
        )
    }
}
