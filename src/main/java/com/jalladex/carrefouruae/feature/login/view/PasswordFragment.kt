/*
 * Drives the password step of login. Edits to the password field toggle the loading state of
 * sourceOfSavingPassword against a length threshold. The continue button calls submitPassword, and
 * the forgot-password label calls resendOtp with the view model's email. An isSubmitting flag
 * allows one pending request at a time and is released when either password flag emits or the
 * fragment resumes. OTP events map to notifyOtpSent, resendOtp, showLoading or hideLoadingFalse.
 * If the arguments mark the user as social and the "social_login" feature is supported, a modal
 * dialog is shown.
 */
package com.jalladex.carrefouruae.feature.login.view

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import app.databinding3.LoginBinding2 as PasswordLoginLayoutBinding
import app.impression.getFragmentString
import app.ui.binding.bindTextInput
import app.ui.binding.setDebouncedClickListener
import javax.inject.Inject

class PasswordFragment : BaseLoadingBindingFragment<PasswordLoginLayoutBinding>() {

    @Inject
    lateinit var loginViewModel: LoginViewModel
    /**
     * This is true from a continue or forgot-password tap until a password flag emits a non-null
     * value or onResume runs; while it is true, further taps are ignored.
     */
    private var isSubmitting = false
    private var isSocialUser = false
    /**
     * The length threshold read through getMaxPasswordLength by the password text watcher.
     */
    private val maxPasswordLength = 6

    /**
     * Observe changes in the LoginViewModel
     */
    private fun observeViewModel() {
        // passwordVisibility feeds the wrong-password message and passwordValidity feeds the
        // too-many-attempts message; both handlers style the same field.
        val passwordViewModel = loginViewModel.sourceOfSavingPassword
        passwordViewModel.passwordVisibility.observe(viewLifecycleOwner) {
            showWrongPasswordError(it)
        }
        passwordViewModel.passwordValidity.observe(viewLifecycleOwner) {
            showTooManyAttemptsError(it)
        }

        //OTP
        loginViewModel.otpViewModel.smsSentLiveData.observe(viewLifecycleOwner) {
            onSmsSentChanged(it)
        }
        loginViewModel.otpViewModel.emailSentLiveData.observe(viewLifecycleOwner) {
            onEmailSentChanged(it)
        }
        loginViewModel.otpViewModel.sendOTPLiveDataEvent.observe(
            viewLifecycleOwner,
            PasswordFragmentObserver(
                IgnorePasswordForgotResponse
            )
        )
        // A true value shows loading, false calls hideLoadingFalse, and null is ignored.
        loginViewModel.otpViewModel.loadingEvent().observe(
            viewLifecycleOwner,
            PasswordFragmentObserver<Boolean?> { value ->
                if (value != null) {
                    if (value) {
                        loginViewModel.showLoading()
                    } else {
                        loginViewModel.hideLoadingFalse()
                    }
                }
            }
        )
        loginViewModel.otpViewModel.errorEvent().observe(
            viewLifecycleOwner,
            PasswordFragmentObserver(
                IgnorePasswordErrorEntity
            )
        )
    }

    private fun onSmsSentChanged(isSent: Boolean?) {
        if (true == isSent) {
            loginViewModel.notifyOtpSent()
        }
    }

    private fun onEmailSentChanged(isSent: Boolean?) {
        if (true == isSent) {
            loginViewModel.resendOtp()
        }
    }

    /**
     * Any non-null value releases isSubmitting so the buttons accept taps again. True puts the
     * wrong-password text on the field, false restores its default style.
     */
    private fun showWrongPasswordError(isInValid: Boolean?) {
        binding.signupText
        isInValid?.let { valid ->
            isSubmitting = false
            if (valid) {
                binding.passwordEditText.showErrorValidationMessage(getFragmentString(R.string.login_wrong_password))
            } else {
                binding.passwordEditText.applyDefaultStyle()
            }
        }
    }

    /**
     * This works like showWrongPasswordError but shows the too-many-attempts message; whichever of
     * the two emits last decides how the field looks.
     */
    private fun showTooManyAttemptsError(isInValid: Boolean?) {
        binding.signupText
        isInValid?.let { valid ->
            isSubmitting = false
            if (valid) {
                binding.passwordEditText.showErrorValidationMessage(getString(R.string.error_too_many_wrong_password_attempts_message))
            } else {
                binding.passwordEditText.applyDefaultStyle()
            }
        }
    }

    /**
     * Shows the social login user pop-up when the user is a social user
     * and social login is enabled.
     */
    private fun showSocialLoginDialog() {
        // Both conditions are required, so a social user still sees nothing while the feature is
        // off.
        if (isSocialUser && FeatureToggleHelperImp.isFeatureSupported("social_login")) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.is_social_login_user_pop_message))
            // Making the builder and the dialog non-cancelable and blocking outside touches leaves
            // the OK button as the only way to close the dialog.
            builder.setCancelable(false)

            builder.setPositiveButton(
                getString(com.jalladex.carrefouruae.landeria.R.string.ok)
            ) { di, i -> onSocialLoginDialogOk(di, i) }
            val dialog: Dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun onSocialLoginDialogOk(dialog: DialogInterface, i: Int) {
        dialog.cancel()
    }

    override fun getLayout(): Int = R.layout.password_login_layout

    /**
     * The view model is reset before observeViewModel attaches observers. isSocialUser is read
     * from the arguments before showSocialLoginDialog checks it.
     */
    override fun initiView() {
        AndroidUtils.disableTextSelection(binding.passwordEditText.getEditText())
        loginViewModel.hideLoadingFalse()
        loginViewModel.clearPendingEmail()
        observeViewModel()
        // Each edit resets the field style and compares the text length with
        // getMaxPasswordLength(). With a threshold of 6, "abcde" (5 characters) calls hideLoading,
        // while "abcdef" or longer calls showLoading.
        binding.passwordEditText.bindTextInput(lifecycleScope) {
            binding.passwordEditText.applyDefaultStyle()
            when {
                it.length < getMaxPasswordLength() -> {
                    loginViewModel.sourceOfSavingPassword.hideLoading()
                }
                else -> {
                    loginViewModel.sourceOfSavingPassword.showLoading()
                }
            }
        }
        // The continue button and the forgot-password label share isSubmitting, so after one of
        // them is tapped the other stays blocked until a result or a resume releases it.
        binding.loginContinueButton.setDebouncedClickListener(lifecycleScope, 800L) {
            AndroidUtils.hideKeyboard(view)
            if (isSubmitting.not()) {
                isSubmitting = true
                loginViewModel.submitPassword(requireContext())
            }
        }
        binding.forgetPasswordLabel.setDebouncedClickListener(lifecycleScope, 800L) {
            AndroidUtils.hideKeyboard(view)
            if (isSubmitting.not()) {
                isSubmitting = true
                // The reset code or link for the looked-up user, in the lookup's mode; the observers
                // above go on to the code step or the email-sent screen.
                loginViewModel.resendOtp(loginViewModel.email)
            }
        }
        binding.setViewModel(loginViewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // With no arguments, isSocialUser keeps its false default and the dialog is skipped.
        fragmentArguments?.let { arguments ->
            isSocialUser = arguments.getBoolean("isSocialUser")
        }
        showSocialLoginDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Password and error state are cleared along with the view so a recreated view starts empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        loginViewModel.clearPassword()
        loginViewModel.clearErrorState()
    }

    /**
     * Clears the password again in case detach happens without the view teardown above.
     */
    override fun onDetach() {
        super.onDetach()
        loginViewModel.clearPassword()
    }

    /**
     * Releases any submission left pending while the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        isSubmitting = false
    }

    fun getMaxPasswordLength(): Int {
        return maxPasswordLength
    }

}
