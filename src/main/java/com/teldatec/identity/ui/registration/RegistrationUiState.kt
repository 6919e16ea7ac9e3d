/*
 * Holds the registration screen's state in one data class; its defaults describe an idle screen
 * with nothing loading, an error id of zero and no responses yet.
 */
package com.teldatec.identity.ui.registration

import com.teldatec.identity.data.models.register.RegisterDataModel
import com.teldatec.identity.data.models.register.RegisterV3Response
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.login.models.user.FindCustomerModel

/**
 * Only fieldValidationUseCase has no default, so callers must pass it. The var fields can be
 * changed in place, but a val field needs a new instance, for example from copy().
 */
data class RegistrationUiState(
    val fieldValidationUseCase: RegistrationValidationUseCase,
    val emailAlreadyExists: Boolean = false,
    val isPhoneVerificationMandatory: Boolean = false,
    val registerResponse: RegisterV3Response? = null,
    val errorMessageId: Int = 0,
    val isLoading: Boolean = false,
    val isShowTextWhileLoading: Boolean = true,
    val customerCheckResponse: String? = null,
    var registerDataModel: RegisterDataModel? = null,
    val successResponse: FindCustomerModel? = null,
    var marketingCommunicationCheck: Boolean? = null,
    var isMarketingCommunicationCheckValid: Boolean = false,
    var findCustomerError: String? = null,
)
