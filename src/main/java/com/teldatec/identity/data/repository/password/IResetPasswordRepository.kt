/*
 * Contract for starting a forgotten-password flow: a suspend call that reports loading, the
 * response or an error through callbacks.
 */
package com.teldatec.identity.data.repository.password

import com.jalladex.persistence.data.login.CustomerForgotPassword
import com.jalladex.persistence.data.login.ForgotPasswordResponse
import com.cysanex.base.model.error.ErrorEntity

interface IResetPasswordRepository {
    suspend fun forgotPassword(
        body: CustomerForgotPassword,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ForgotPasswordResponse) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
