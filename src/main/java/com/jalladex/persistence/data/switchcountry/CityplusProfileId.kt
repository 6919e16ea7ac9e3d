/*
 * Pairs two required strings, one labelled for OTP configuration and one for configuration without
 * OTP.
 */
package com.jalladex.persistence.data.switchcountry

data class CityplusProfileId(
    val otpConfig:String,
    val withoutOTPConfig:String
)
