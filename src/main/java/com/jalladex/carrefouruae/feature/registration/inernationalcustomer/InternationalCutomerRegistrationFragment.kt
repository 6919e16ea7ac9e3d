/*
 * Reuses the guest registration screen with its country picker, but shows the terms and conditions
 * unless the "mshare" feature is reported unsupported. It also overrides the submit-button hook so
 * the register button stays usable from the start.
 */
package com.jalladex.carrefouruae.feature.registration.inernationalcustomer

import android.view.View
import app.databinding3.RegistrationFormBinding2 as RegistrationFormBinding
import com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration.GuestRegistrationFragment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class InternationalCutomerRegistrationFragment : GuestRegistrationFragment() {

    override fun initiView() {
        super.initiView()
        val registrationFormBinding = binding as RegistrationFormBinding
        if (FeatureToggleHelperImp.isFeatureNotSupported("mshare")){
            registrationFormBinding.termsandCondition.visibility = View.GONE
        } else{
            registrationFormBinding.termsandCondition.visibility = View.VISIBLE
        }
    }

    /**
     * The parent's initiView calls this at its end, so this override leaves the button enabled and
     * clickable instead of disabled.
     */
    override fun disableSubmitButton() {
        val registrationFormBinding = binding as RegistrationFormBinding
        registrationFormBinding.registerButton.isEnabled = true
        registrationFormBinding.registerButton.isClickable = true
    }
}
