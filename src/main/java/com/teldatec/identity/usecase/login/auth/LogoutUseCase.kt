/*
 * Revokes the session by building a RevokeTokenBody from the stored refresh token and the given
 * access token, then passing it to IAuthRepository.logout with the callbacks forwarded unchanged.
 */
package com.teldatec.identity.usecase.login.auth

import app.config.AuthTokenStore
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val repository: IAuthRepository,
    private val auth0DataHelper: AuthTokenStore,
) {
    suspend operator fun invoke(
        accessToken: String,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (model: Any) -> Unit,
        onError: (errorMessage: ErrorEntity) -> Unit
    ) {
        // The refresh token is read from AuthTokenStore at call time instead of being passed in by
        // the caller.
        val body = RevokeTokenBody(auth0DataHelper.refreshToken, accessToken)
        repository.logout(
            body,
            onLoading,
            { onSuccess(it) },
            { onError(it) }
        )
    }
}
