/*
 * Login-flow repository contract for looking up a customer by email and language and for revoking
 * tokens, reporting through callbacks.
 */
package com.teldatec.identity.data.repository.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.user.FindCustomerModel

interface ILoginRepository {
    /**
     * Adds a shouldFinish callback alongside success and error, and requires a non-null email.
     */
    suspend fun findCustomer(
        email: String,
        language: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindCustomerModel) -> Unit,
        shouldFinish: () -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * onError here accepts a null ErrorEntity, unlike the other error callbacks in these
     * contracts.
     */
    suspend fun logout(
        body: RevokeTokenBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Any) -> Unit,
        onError: (ErrorEntity?) -> Unit
    )
}
