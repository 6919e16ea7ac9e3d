/*
 * Drives the login screen: it binds LoginViewModel to the form, starts Facebook sign-in through
 * the SDK button, starts Google sign-in through the hosting LoginActivity, and submits email or
 * phone credentials. initiView must run first, because it creates fbCallbackManager, registers the
 * LiveData observers, attaches the binding and installs every click handler. Facebook results come
 * back through onActivityResult into fbCallbackManager and then into the registered
 * FacebookCallback. observeViewModel turns LoginViewModel and OtpViewModel emissions into field
 * errors, snackbars, loader toggles and OTP requests.
 */
package com.jalladex.carrefouruae.feature.login.view

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel
import com.cysanex.base.R as BaseR
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AlertDialogUtils
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.PhoneNumberUtils
import com.cysanex.base.utils.isValid
import com.cysanex.base.utils.normalize
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.LoginManager
import app.databinding3.LoginBinding4 as LoginBinding
import app.impression.getFragmentString
import javax.inject.Inject
import app.profile.complete.CompleteProfileViewModel
import app.ui.binding.bindTextInput
import app.ui.binding.setDebouncedClickListener

class LoginFragment : BaseLoadingBindingFragment<LoginBinding>() {

    @Inject
    lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var phoneNumberRepo: Labeled
    @Inject
    lateinit var completeProfileViewModel: CompleteProfileViewModel

    /**
     * The Facebook permission name requested in setPermissions and checked against the permissions
     * the user just declined.
     */
    private val loginTypeKey = "email"

    /**
     * Assigned only in initiView, so onActivityResult throws UninitializedPropertyAccessException
     * if a result arrives before initiView has run.
     */
    lateinit var fbCallbackManager: CallbackManager

    override fun getLayout(): Int {
        return R.layout.login_form
    }

    override fun initiView() {
        loginViewModel.loadSavedCredentials()
        // Must exist before registerCallback below, which binds the Facebook callback to this
        // manager.
        fbCallbackManager = CallbackManager.Factory.create()
        loginViewModel.resetLoginState()
        loginViewModel.hideLoading()
        AndroidUtils.disableTextSelection(binding.loginEditText.getEditText())
        // Observers are registered against viewLifecycleOwner, so they are removed when the view
        // is destroyed and registered again on the next initiView.
        observeViewModel()
        loginViewModel.showOtpLoading()
        binding.setViewModel(loginViewModel)
        // Lets LiveData used in the layout's binding expressions refresh the views automatically.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        binding.facebookButton.setPermissions("public_profile", "email");
        binding.facebookButton.setFragment(this)
        binding.facebookButton.registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // A result without an access token is treated like an SDK error: a generic
                // snackbar is shown and the pending email is cleared.
                loginResult.accessToken?.let {
                    // A declined email permission means no email can be used for the account
                    if (loginResult.recentlyDeniedPermissions.contains(loginTypeKey)) {
                        showFacebookMissingEmailDialog()
                    } else {
                        loginViewModel.loginWithFacebookToken(it)
                    }
                } ?: run {
                    showErrorSnackbar(getFragmentString(BaseR.string.something_wrong_error_message))
                    loginViewModel.clearPendingEmail()
                }
            }

            override fun onCancel() {
                // A cancel records the Facebook label and a login_cancel event, so it can be told
                // apart from the login_initiated event sent on click.
                loginViewModel.setLoginLabel("login_through_fb")
                loginViewModel.sendFacebookLoginEvent("login_cancel")
                loginViewModel.clearPendingEmail()
            }
            override fun onError(error: FacebookException) {
                showErrorSnackbar(getFragmentString(BaseR.string.something_wrong_error_message))
                loginViewModel.clearPendingEmail()
            }
        })

        // This button does not sign in by itself. It tags the source and label, sends
        // login_initiated, then clicks the SDK Facebook button so the callback registered above
        // receives the result.
        binding.loginButton.setOnClickListener {
            loginViewModel.setLoginSource("Facebook_Login")
            loginViewModel.setLoginLabel("login_through_fb")
            loginViewModel.sendFacebookLoginEvent("login_initiated")
            binding.facebookButton.performClick()
        }
        binding.registerButton.setOnClickListener {
            // The hosting activity is passed to the view model so Google sign-in can start from
            // it.
            loginViewModel.startGoogleLogin(activity as LoginActivity)
        }

        // The value 800 is passed as the debounce interval, tied to lifecycleScope.
        binding?.logo?.setDebouncedClickListener(lifecycleScope, 800) {
            loginViewModel.resetLoginState()
        }

        binding?.forgotText?.setDebouncedClickListener(lifecycleScope, 800) {
            loginViewModel.onSourceChanged()
        }
        binding?.submitButton?.setDebouncedClickListener(lifecycleScope, 800) {
            // Validity is computed from the current text at click time and passed in, so login
            // receives both the raw input and the verdict.
            loginViewModel.login(requireContext(), binding.loginEditText.text,
                isLoginInputValid(binding.loginEditText.text))
        }
        binding.loginEditText.bindTextInput(lifecycleScope) {
            if(!isLoginInputValid(binding.loginEditText.text)){
                loginViewModel.hideError()
            }else{
                loginViewModel.showError()
            }
        }
        // Only when the phone-login toggle is on does the field switch to the email-or-phone hint
        // and replace its validation rule.
        binding.loginEditText.takeIf { FeatureToggleHelperImp.isFeatureSupported("login_with_phonenumber") }?.apply{
            setHint(getFragmentString(R.string.hint_email_address_or_phone_number))
            setValidationRule("")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared when the view goes. disposable is disposed only in onDestroy,
        // guarded by isDisposed.
        disposable.clear()
        loginViewModel.dismissLoader()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    override fun onDetach() {
        // Wipes the typed login before detaching. The null-safe chain covers a binding that no
        // longer exists.
        binding?.loginEditText?.getEditText()?.setText("")
        super.onDetach()
    }

    // Consolidated Live data Listeners
    private fun observeViewModel() {
        with(loginViewModel) {
            // Only non-empty messages are shown, so null or blank emissions leave the field as it
            // is.
            socialLoginState.observe(this@LoginFragment.viewLifecycleOwner, Observer { errorMessage ->
                if (!errorMessage.isNullOrEmpty()) {
                    showErrorMessageText(errorMessage)
                }
            })
            customerNotFoundEvent.observe(this@LoginFragment.viewLifecycleOwner, Observer { customerNotFound ->
                if (customerNotFound != null && customerNotFound) {
                    showErrorMessageText(
                        if (FeatureToggleHelperImp.isFeatureSupported("login_with_phonenumber")
                            && !isPhoneNumberValid(binding.loginEditText.text)) {
                            getFragmentString(R.string.login_not_registered_phone)
                        } else {
                            getFragmentString(R.string.login_not_registered_email)
                        }
                    )
                }
            })
            // A true value here means invalid credentials. The message depends only on whether
            // phone login is enabled.
            currentUser.observe(this@LoginFragment.viewLifecycleOwner, Observer { invalidCredentials ->
                if (invalidCredentials != null && invalidCredentials) {
                    showErrorMessageText(
                        if(FeatureToggleHelperImp.isFeatureSupported("login_with_phonenumber")){
                            getFragmentString(R.string.login_invalid_email_message_or_phone_numer)
                        }else{
                            getFragmentString(R.string.login_invalid_email_message)
                        }
                    )
                }
            })
            // Any emission resets the Facebook state; the emitted value is ignored.
            otpSentState.observe(this@LoginFragment.viewLifecycleOwner, Observer { resetFacebookState() })
            otpViewModel.smsSentLiveData.observe(this@LoginFragment.viewLifecycleOwner, Observer { if (it != null && it) sendSmsOtp() })
            otpViewModel.emailSentLiveData.observe(this@LoginFragment.viewLifecycleOwner, Observer { if (it != null && it) sendEmailOtp() })
            // Null emissions are ignored. true shows the loader and false dismisses it.
            loginSuccessState.observe(this@LoginFragment.viewLifecycleOwner, Observer { loading -> loading?.let { if(it) showLoading() else dismissLoader() } })
            // Prefills the login field with the emitted email.
            otpLiveData.observe(this@LoginFragment.viewLifecycleOwner, Observer { email -> email?.let { binding.loginEditText.getEditText().setText(email) } })
            // Null emissions are skipped. Otherwise an ACCOUNT_VERIFICATION OTP is requested with
            // OtpViewModel's code and the emitted email and phone number.
            forgetPasswordFlag.observe(this@LoginFragment.viewLifecycleOwner, Observer { emailPhone ->
                emailPhone ?: return@Observer
                with(otpViewModel) {
                    sendOtpRequest(OtpViewModel.getErrorCode(), emailPhone.email, emailPhone.phoneNumber,
                        "ACCOUNT_VERIFICATION")
                }
            })
            // Any non-null OTP response moves on to onPasswordReset.
            otpViewModel.sendOTPLiveDataEvent.observe(this@LoginFragment.viewLifecycleOwner, Observer { response ->
                if (response != null) {
                    onPasswordReset()
                }
            })
            // OTP loading is routed to LoginViewModel's loader, so the screen shows a single
            // loader for both view models.
            otpViewModel.getLoadingEvent().observe(this@LoginFragment.viewLifecycleOwner, Observer { showLoading ->
                showLoading?.let { if (it) loginViewModel.showLoading() else loginViewModel.dismissLoader() }
            })
            otpViewModel.getErrorEvent().observe(this@LoginFragment.viewLifecycleOwner, Observer { })
            // On a true value the Facebook attempt is fully undone: error snackbar, cleared
            // Facebook fields, SDK logout, then cancellation in the view model.
            registerState.observe(this@LoginFragment.viewLifecycleOwner, Observer { state ->
                if (state) {
                    showErrorSnackbar(getFragmentString(BaseR.string.something_wrong_error_message))
                    loginViewModel.clearFacebookFields()
                    // Log out of the Facebook session
                    LoginManager.getInstance().logOut()
                    loginViewModel.cancelFacebookLogin()
                }
            })
            // A true value asks CompleteProfileViewModel to update the country of operation.
            loginButtonState.observe(this@LoginFragment.viewLifecycleOwner, Observer { update ->
                if (update) {
                    completeProfileViewModel.updateCountryOfOperation()
                }
            })
            facebookLoginSuccess.observe(this@LoginFragment.viewLifecycleOwner, Observer { success ->
                if (success) {
                    showFacebookMissingEmailDialog()
                }
            })
            loginViewState.observe(this@LoginFragment.viewLifecycleOwner, Observer { showError ->
                if (showError) {
                    showErrorSnackbar(getFragmentString(BaseR.string.something_wrong_error_message))
                }
            })
        }
    }

    /**
     * Normalizes the text with the base utils extension, then validates the normalized result.
     */
    private fun isPhoneNumberValid(number: String): Boolean {
        return number
            .normalize()
            .isValid()
    }

    /**
     * With phone login on, the input passes if either the phone check or the plain isValid check
     * accepts it. If the fragment has no context, it returns false straight away. With phone login
     * off, it defers to the field's own validity and hides the error as a side effect whenever
     * that check fails.
     */
    private fun isLoginInputValid(input: String): Boolean {
        return if(FeatureToggleHelperImp.isFeatureSupported("login_with_phonenumber")){
            PhoneNumberUtils.isValidPhoneNumber(
                input,
                context ?: return false,
                phoneNumberRepo
            )
                || input.isValid()
        }else {
            binding.loginEditText.isValid.also {if(!it){loginViewModel.hideError()} }
        }
    }

    private fun showFacebookMissingEmailDialog() {
        // The loader is dismissed first so it does not stay up behind the dialog.
        loginViewModel.dismissLoader()
        // The dialog is built on the context cast to LoginActivity.
        val builder = AlertDialog.Builder(context as LoginActivity)
        builder.setMessage(getFragmentString(BaseR.string.facebook_missing_email_message))
        // The dialog cannot be cancelled, so the only way out is OK, which logs out of Facebook
        // and clears the pending email so the next attempt starts fresh.
        builder.setCancelable(false)
        builder.setPositiveButton(getFragmentString(com.jalladex.carrefouruae.landeria.R.string.ok)) { _, _ ->
            // Log out of the Facebook session
            LoginManager.getInstance().logOut()
            loginViewModel.clearPendingEmail()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Puts the message into the login field's validation error slot. Nothing happens if the
     * binding is gone.
     */
    fun showErrorMessageText(msg: String) {
        binding?.loginEditText?.showErrorValidationMessage(msg)
    }

    private fun showErrorSnackbar(message: String?) {
        // Snackbars are shown with the ERROR type and error icon, anchored to the coordinator
        // layout.
        AlertDialogUtils.showSnackbar(context, message, "ERROR",
            binding.coordinatorLayout, R.drawable.ic_error_snackbar)
    }

    /**
     * The Facebook button was given this fragment via setFragment, so its results land here and
     * must be forwarded for the FacebookCallback to fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fbCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

}
