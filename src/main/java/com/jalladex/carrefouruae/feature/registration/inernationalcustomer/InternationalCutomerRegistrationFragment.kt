package com.jalladex.carrefouruae.feature.registration.inernationalcustomer

import android.view.View
import databinding.RegistrationFormBinding
import com.jalladex.carrefouruae.feature.registration.cityplus.guestregistration.GuestRegistrationFragment
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp

class InternationalCutomerRegistrationFragment : GuestRegistrationFragment() {

    override fun initiView() {
        super.initiView()
        val registrationFormBinding = binding as RegistrationFormBinding
        // Shown only when "mshare" is supported, overriding the parent, which always hides this
        // toolbar.
        if (FeatureToggleHelperImp.isFeatureNotSupported("mshare")){
            registrationFormBinding.toolbarContainer.visibility = View.GONE
        } else{
            registrationFormBinding.toolbarContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the parent, submit stays enabled and clickable from the start.
     */
    override fun disableSubmitButton() {
        val registrationFormBinding = binding as RegistrationFormBinding
        registrationFormBinding.submitButton.isEnabled = true
        registrationFormBinding.submitButton.isClickable = true
    }
}
