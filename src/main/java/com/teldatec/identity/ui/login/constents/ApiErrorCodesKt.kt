/*
 * Sorts ApiErrorCodes strings into warning and error lists so a received code can be classed by
 * list membership; JvmName fixes the class name seen from Java.
 */
@file:JvmName("ApiErrorCodesKt")

package com.teldatec.identity.ui.login.constents

/**
 * Holds eight codes, including Unknown's; a string found in neither list belongs to no group.
 */
val warningCodes = listOf(
    ApiErrorCodes.MaximumLimitExceed.name,
    ApiErrorCodes.ToManyAttempt.name,
    ApiErrorCodes.SpikeArrestViolation.name,
    ApiErrorCodes.SocialLoginError.name,
    ApiErrorCodes.OtpPreConditionFailed.name,
    ApiErrorCodes.SocialLoginFBNoEmail.name,
    ApiErrorCodes.TechnicalError.name,
    ApiErrorCodes.Unknown.name
)

/**
 * Only the unauthorized and customer-not-found codes count as errors.
 */
val errorCodes = listOf(
    ApiErrorCodes.UnAuthorized.name,
    ApiErrorCodes.CustomerNotFound.name
)
