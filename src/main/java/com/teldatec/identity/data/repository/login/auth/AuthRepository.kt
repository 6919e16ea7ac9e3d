/*
 * Runs each AuthService request through retryCall and collects the resulting flow of ViewState
 * values into a collector built for that request. The collector turns each state into a call to
 * the loading, success or error callback the caller supplied. Each method suspends until
 * collection finishes, so the callbacks run during the call, before it returns.
 */
package com.teldatec.identity.data.repository.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RefreshAuth0TokenBody
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import com.teldatec.identity.domain.login.models.user.FindCustomerModel
import app.config.ValueHolder
import app.delivery.state.retryCall
import javax.inject.Inject

class AuthRepository @Inject constructor(private val apiService : AuthService) : IAuthRepository{

    override suspend fun auth0Login(auth: UserAuth0,
        onLoading : (Boolean) -> Unit,
        onSuccess : (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit) {

        // The collector takes its callbacks in the order loading, error, success, which differs
        // from this method's order of loading, success, error.
        retryCall {
            apiService.auth0Login(
                auth = auth
            )
        }.collect(Auth0LoginCollector(onLoading, onError, onSuccess))
    }

    override suspend fun customerLogin(auth: UserAuth0,
        onLoading : (Boolean) -> Unit,
        onSuccess : (UserAuth0) -> Unit,
        onError: (ErrorEntity) -> Unit) {

        retryCall {
            apiService.customerLogin(
                auth = auth
            )
        }.collect(CustomerLoginCollector(onLoading, onError, onSuccess))
    }

    /**
     * Neither email nor phone is checked here, and both go to the service as given, null included.
     * FindCustomerCollector gets no onSuccessFail, so a response whose result is false reaches
     * onError as ErrorEntity(null, null, null, -1).
     */
    override suspend fun findCustomer(email: String?, phone: String?,
        onLoading : (Boolean) -> Unit,
        onSuccess : (FindCustomerModel?) -> Unit,
        onError: (ErrorEntity) -> Unit) {

        retryCall {
            apiService.findCustomer(
                email = email,
                phone = phone
            )
        }.collect(FindCustomerCollector(onLoading, onError, onSuccess))
    }

    override suspend fun logout(
        body: RevokeTokenBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Any) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.logout(
                body = body
            )
        }.collect(LogoutCollector(onLoading, onError, onSuccess))
    }

    override suspend fun refreshAuth0Token(
        body: RefreshAuth0TokenBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (ValueHolder) -> Unit,
        onError: (ErrorEntity) -> Unit
    ) {
        retryCall {
            apiService.refreshAuth0Token(
                body = body
            )
        }.collect(RefreshAuth0TokenCollector(onLoading, onError, onSuccess))
    }
}
