/*
 * Forwards a password-restore request for an email address to the injected IPasswordRepository,
 * which reports back through the three callbacks given by the caller.
 */
package com.teldatec.identity.usecase.login.password

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.repository.password.IPasswordRepository
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import javax.inject.Inject

class RestorePasswordUseCase @Inject constructor(private val repository: IPasswordRepository) {
    suspend operator fun invoke(email: String, forceEmail: Boolean = true, body: RestorePasswordBody,
                                onResult: (Boolean) -> Unit,
                                onSuccess: (userAuth0: UserAuth0) -> Unit, onError: (ErrorEntity) -> Unit) {
        // Arguments pass through unchanged; forceEmail defaults to true when the caller omits it.
        return repository.restorePassword(email, forceEmail, body, onResult, onSuccess, onError)
    }
}
