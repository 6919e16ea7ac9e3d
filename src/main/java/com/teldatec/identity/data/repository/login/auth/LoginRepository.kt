package com.teldatec.identity.data.repository.login.auth

import app.delivery.state.retryCall
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.login.models.auth.RevokeTokenBody
import com.teldatec.identity.domain.login.models.user.FindCustomerModel

/**
 * Implementation of [ILoginRepository]
 *
 * @property apiService for implementing the methods
 */

class LoginRepository(
    private val apiService: LoginService
) : ILoginRepository {

    /**
     * Implementation of [ILoginRepository.findCustomer]
     *
     * @param email description -> customer email
     * @param phone description -> customer mobile number
     * @param [onLoading] description -> loading
     * @param [onSuccess] description -> success
     * @param [onSuccessFail] description -> response result is false
     * @param [onError] description -> error
     */
    override suspend fun findCustomer(
        email: String,
        phone: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindCustomerModel) -> Unit,
        onSuccessFail: () -> Unit,
        onError: (ErrorEntity) -> Unit
    ) = retryCall { apiService.findCustomer(email = email, phone = phone) }
        .collect(
            FindCustomerCollector(
                onLoading, onError, onSuccess, onSuccessFail
            )
        )


    /**
     * Same flow pattern as findCustomer, but with no separate callback for a false result flag;
     * LogoutCollector decides which callback each state reaches.
     */
    override suspend fun logout(
        body: RevokeTokenBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (Any) -> Unit,
        onError: (ErrorEntity?) -> Unit
    ) {

        // collect suspends until the flow from retryCall completes, so logout returns only after
        // every emitted state has been passed to the callbacks.
        retryCall { apiService.logout(body) }
            .collect(
                LogoutCollector(
                    onLoading,
                    onError,
                    onSuccess
                )
            )
    }
}
