/*
 * Contract for sending Braze onboarding and locale-update events; only the onboarding call accepts
 * a null context.
 */
package com.teldatec.identity.data.repository.location

import android.content.Context

interface BrazeCountrySelectRepo {
    fun onBoardTriggerEvent(context: Context?)
    fun updateUserInformationEvent(
        context: Context,
        selectedCountry: String?,
        languageCode: String?
    )

}
