/*
 * Callback-style repository contract for authentication. Each suspending method takes a request,
 * reports progress through a Boolean callback, and delivers either a typed result or an
 * ErrorEntity.
 */
package com.teldatec.identity.data.repository.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import app.config.ValueHolder

interface IAuthRepository {
    suspend fun auth0Login(
        body: UserAuth0,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * Unlike the other methods, success here may carry a null FindCustomerModel, so callers must
     * handle an empty lookup.
     */
    suspend fun findCustomer(
        email: String?,
        phone: String?,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindCustomerModel?) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    /**
     * Progress comes through onProgress rather than onLoading, and the refreshed value arrives as
     * a ValueHolder.
     */
    suspend fun refreshAuth0Token(
        refreshAuth0TokenBody: RefreshAuth0TokenBody,
        onProgress: (Boolean) -> Unit,
        onSuccess: (ValueHolder) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun customerLogin(
        body: UserAuth0,
        onLoading: (Boolean) -> Unit,
        onSuccess: (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun logout(
        body: RevokeTokenBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Any) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
