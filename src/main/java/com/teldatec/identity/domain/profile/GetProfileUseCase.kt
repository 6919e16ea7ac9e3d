/*
 * Adapts two profile repository calls to callback-style results for callers. Both methods pass the
 * loading state straight through and forward repository errors unchanged. A non-null result goes
 * to the success callback, while a null result becomes onError(null), so callers must handle an
 * error with no ErrorEntity. getProfile reads the store id and language from shared preferences at
 * call time.
 */
package com.teldatec.identity.domain.profile

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.data.repository.profile.IUserProfileRepository
import com.teldatec.identity.domain.login.models.user.FindUsers
import javax.inject.Inject

class GetProfileUseCase @Inject constructor(
    private val repository: IUserProfileRepository,
    var baseSharedPreferences: BaseSharedPreferences
) {

    /**
     * showLoader and userIdentifier go to the repository unchanged; this method only reshapes the
     * result callbacks.
     */
    suspend fun checkUserExist(
        showLoader: Boolean,
        userIdentifier: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindUsers) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {
        repository.checkUser(
            showLoader,
            userIdentifier,
            { status ->
                onLoading.invoke(status)
            },
            { data ->
                if (data != null) {
                    onSuccess.invoke(data)
                } else {
                    // A reply with no data is reported as an error with a null entity, not as
                    // success.
                    onError.invoke(null)
                }
            },
            { error ->
                onError.invoke(error)
            }
        )
    }

    suspend fun getProfile(
        onLoading: (Boolean) -> Unit,
        onProfileSuccess: (data: ProfileData) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        // Both values are read on every call, so a changed store or language applies to the next
        // request.
        val storeId = baseSharedPreferences.storeID
        val language = baseSharedPreferences.currentLanguage
        repository.getProfile(
            storeId,
            language,
            { status ->
                onLoading.invoke(status)
            },
            { data ->
                if (data != null) {
                    onProfileSuccess.invoke(data)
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
