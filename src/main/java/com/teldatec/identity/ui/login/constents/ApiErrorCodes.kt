/*
 * Ties each API error kind to the code string kept in name. The top-level lists in ApiErrorCodesKt
 * group these strings by severity, so callers compare a received code against name and never
 * against the object's own identifier.
 */
package com.teldatec.identity.ui.login.constents

sealed class ApiErrorCodes(val name: String) {
    data object TechnicalError : ApiErrorCodes("TechnicalError")
    /**
     * The object identifier and its code string differ, so lookups must use name: ToManyAttempt,
     * for example, carries TooManyRequests.
     */
    data object MaximumLimitExceed : ApiErrorCodes("MaxLimitExceededError")
    data object ToManyAttempt : ApiErrorCodes("TooManyRequests")
    data object SpikeArrestViolation : ApiErrorCodes("SpikeArrestViolation")
    data object Unknown : ApiErrorCodes("")
    data object SocialLoginError : ApiErrorCodes("SocialLoginError")
    data object OtpPreConditionFailed : ApiErrorCodes("OTPPreConditionFailedError")
    data object SocialLoginFBNoEmail : ApiErrorCodes("SocialLoginFBNoEmail")
    data object UnAuthorized : ApiErrorCodes("UnauthorizedError")
    data object CustomerNotFound : ApiErrorCodes("CustomerNotFoundError")
}
