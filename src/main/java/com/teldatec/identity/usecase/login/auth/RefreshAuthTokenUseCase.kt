/*
 * Refreshes the stored login tokens. It builds a RefreshAuth0TokenBody from the refresh token held
 * in AuthTokenStore and the caller's grant type, then sends it through the repository. When the
 * response's firstValue is non-empty, it rewrites that value, saves the response and reports true.
 * A null or empty firstValue reports false and saves nothing, and errors go straight to onError.
 */
package com.teldatec.identity.usecase.login.auth

import app.config.AuthTokenStore
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import javax.inject.Inject

class RefreshAuthTokenUseCase @Inject constructor(
    private val repository: IAuthRepository,
    private val auth0DataHelper: AuthTokenStore
    ) {

    suspend operator fun invoke(
        grantType: String,
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (isSuccess: Boolean) -> Unit,
        onError: (error: ErrorEntity) -> Unit
    ) {

        // The refresh token is read from the store on each call, so whatever the last saveTokens
        // wrote is what gets sent.
        val refreshAuth0TokenBody = RefreshAuth0TokenBody(
            refreshToken = auth0DataHelper.refreshToken,
            loginType = grantType
        )

        repository.refreshAuth0Token(
            refreshAuth0TokenBody = refreshAuth0TokenBody,
            onProgress = onProgress,
            onSuccess = {
                if(!it.firstValue.isNullOrEmpty()) {
                    // The fourth value and a space are put in front of the first value before
                    // saving. For example, a fourth value of "A" and a first value of "b1" produce
                    // "A b1".
                    it.firstValue = it.fourthValue + " " + it.firstValue
                    // Saving happens after the rewrite, so the store holds the combined string
                    // rather than the raw first value.
                    auth0DataHelper.saveTokens(it)
                    onSuccess(true)
                }
                else
                    onSuccess(false)
            },
            onError = {
                onError(it)
            }
        )
    }
}
