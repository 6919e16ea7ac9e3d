/*
 * Declares registration as two callback-driven suspend calls: one looks up an existing customer,
 * the other submits a registration. Both receive isExistingPhoneRegistrationEnabled, which
 * implementations can use to pick a route.
 */
package com.teldatec.identity.data.repository.registration

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.data.models.register.RegisterRequestBody
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.domain.login.models.user.FindUsers

interface IRegistrationRepository {


    /**
     * email and phoneNumber are both nullable, and the contract does not require either of them.
     */
    suspend fun checkCustomer(
        isExistingPhoneRegistrationEnabled: Boolean,
        email: String?,
        phoneNumber: String?,
        onLoading: (Boolean) -> Unit,
        onSuccess: (FindUsers) -> Unit,
        onError: (ErrorEntity) -> Unit
    )

    suspend fun register(
        isExistingPhoneRegistrationEnabled: Boolean,
        body: RegisterRequestBody,
        onLoading: (Boolean) -> Unit,
        onSuccess: (RegisterV3Response) -> Unit,
        onError: (ErrorEntity) -> Unit
    )
}
