/*
 * Retrofit definition of the restore-password endpoint. It is a suspending PATCH that puts the
 * restore UUID in the path and returns the raw HTTP Response around the user payload.
 */
package com.teldatec.identity.data.repository.password

import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.RestorePasswordBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path

interface PasswordService {
    /**
     * auth0 travels as a request header and defaults to true when the caller omits it.
     */
    @PATCH("customers/restore-password/{password_restore_uuid}")
    suspend fun restorePassword(
        @Path("password_restore_uuid") uuid: String,
        @Header("auth0") auth0: Boolean = true,
        @Body body: RestorePasswordBody
    ): Response<MatrixBaseResponse<UserAuth0>>
}
