/*
 * Forwards country-selection events to BrazeEventTracker: onboarding passes the context straight
 * through, while a locale update packs country and language into a new map.
 */
package com.teldatec.identity.data.repository.location

import android.content.Context
import app.braze.BrazeEventTracker

class BrazeCountrySelectRepoImp : BrazeCountrySelectRepo {

    private lateinit var brazeMapData: HashMap<String, Any>

    override fun onBoardTriggerEvent(context: Context?) {
        BrazeEventTracker.trackOnboardingTrigger(context = context)
    }

    override fun updateUserInformationEvent(
        context: Context,
        selectedCountry: String?,
        languageCode: String?
    ) {
        brazeMapData = hashMapOf()
        brazeMapData.run {
            // toString turns a null country or language into the text "null", so both keys are
            // always present in the map.
            put("selectedCountry", selectedCountry.toString())
            put("languageCode", languageCode.toString())
            BrazeEventTracker.setAppLocale(
                context = context, brazeMapData = this
            )
        }

    }
}
