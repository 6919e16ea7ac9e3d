/*
 * Carries registration consent flags: whether marketing consent is shown, checked or mandatory,
 * whether terms are checked, and optional texts.
 */
package com.cysanex.base.feature.featuretoggle

data class RegistrationConsentAgreement
(
    val marketingCommunicationShown: Boolean,
    val marketingCommunicationChecked: Boolean,
    val marketingCommunicationMandatory: Boolean,
    val marketingCommunication: String?,
    val termsAndPrivacyPolicyChecked: Boolean,
    val termsAndPrivacyPolicy: String?,
)
