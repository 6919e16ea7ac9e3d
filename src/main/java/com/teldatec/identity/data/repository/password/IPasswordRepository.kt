/*
 * Contract for finishing a password restore: a suspend call that reports loading, the restored
 * user or an error through three callbacks.
 */
package com.teldatec.identity.data.repository.password

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0

interface IPasswordRepository {
    suspend fun restorePassword(
        uuid: String,
        auth0: Boolean,
        body: RestorePasswordBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit,
    )
}
