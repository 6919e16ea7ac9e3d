/*
 * Declares the profile operations as suspend functions that return nothing. Each one reports
 * progress, result and failure through its onLoading, onSuccess and onError callbacks, so callers
 * react to state changes instead of reading a return value.
 */
package com.teldatec.identity.data.repository.profile

import com.jalladex.persistence.data.user.UserPhoneResponse
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.profile.NewProfile
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.models.profile.ProfileNumberRequest
import com.teldatec.identity.data.models.profile.UserProfileUpdateResponse
import com.teldatec.identity.domain.login.models.user.FindUsers

interface IUserProfileRepository {

    /**
     * The onSuccess here takes a nullable FindUsers, so a successful check may arrive without a
     * user.
     */
    suspend fun checkUser(
        isExistingPhoneRegistrationEnabled : Boolean,
        phone: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindUsers?) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun updateProfile(
        isExistingPhoneRegistrationEnabled : Boolean,
        profile: NewProfile,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserProfileUpdateResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * getProfile and updateUserPhoneNumber are scoped by storeId and language rather than by the
     * registration flag that the first two take.
     */
    suspend fun getProfile(
        storeId: String,
        language: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ProfileData) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun updateUserPhoneNumber(
        storeId: String,
        language: String,
        request: ProfileNumberRequest,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserPhoneResponse) -> Unit,
        onError: (ErrorEntity) -> Unit,

        )


}
