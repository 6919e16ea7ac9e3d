/*
 * Confirmation screen shown after an email is sent. It starts the injected view model, lets the
 * close button finish the host activity, and picks the message text from the "source" fragment
 * argument.
 */
package com.jalladex.carrefouruae.feature.login.view

import com.jalladex.carrefouruae.R
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import app.databinding3.ButtonTextBinding
import app.password.DefaultPasswordRuleViewModel
import javax.inject.Inject

class EmailSentFragment : BaseLoadingBindingFragment<ButtonTextBinding>() {

    @Inject
    lateinit var emailSentViewModel: DefaultPasswordRuleViewModel

    override fun getLayout(): Int = R.layout.layout_email_sent

    override fun initiView() {
        emailSentViewModel.start()
        binding.closeButton.setOnClickListener {
            activity?.finish()
        }
        // With no fragment arguments at all, the message text is left as the layout defines it.
        getFragmentArguments()?.let { bundle ->
            // The message depends on the screen that opened this one; nothing is set without a source
            val source = bundle.getString("source") ?: return
            // The login screen gets the not-sent text, the password and create-new-password
            // screens share the reset text, and any other source clears the message.
            when (source) {

                "loginScreen" -> {
                    binding.messageText.text = getString(R.string.email_sent_pass_not_sent)
                }

                "passwordScreen", "createNewPassScreen" -> {
                    binding.messageText.text = getString(R.string.email_sent_reset_pass)
                }

                else -> {
                    binding.messageText.text = ""
                }
            }
        }
    }


}
