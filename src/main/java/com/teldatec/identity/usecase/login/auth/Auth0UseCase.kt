/*
 * Sends a UserAuth0 login to IAuthRepository.auth0Login. The loading flag and both callbacks are
 * forwarded without change, so callers receive the repository's own result and error types.
 */
package com.teldatec.identity.usecase.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import javax.inject.Inject

class Auth0UseCase @Inject constructor(
    private val repository: IAuthRepository
) {
    suspend operator fun invoke(
        auth: UserAuth0,
        onLoading: (isLoading: Boolean) -> Unit,
        onSuccess: (model: UserAuth0) -> Unit,
        onError: (errorMessage: ErrorEntity) -> Unit
    ) {
        repository.auth0Login(auth, onLoading, { onSuccess(it) }, { onError(it) })
    }
}
