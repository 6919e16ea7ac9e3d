/*
 * Drives a screen with old-password and new-password fields, styling each one from flags that
 * LoginViewModel's passwordViewModel publishes. The save button sends both fields' isValid values
 * to submitPasswordReset. The security-code button calls submitPasswordChange. OTP LiveData from
 * otpViewModel is turned into more view-model calls: a true SMS flag leads to sendSmsOtp, a true
 * email flag leads to sendEmailOtp, and loading events lead to showLoading or clearErrorState.
 * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Teardown
 * clears the disposable with the view and disposes it with the fragment.
 */
package com.jalladex.carrefouruae.feature.login.view

import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import app.databinding3.LoginBinding7 as CreateNewPasswordLayoutBinding
import app.impression.getFragmentString
import app.ui.binding.setDebouncedClickListener
import javax.inject.Inject

class NewPasswordFragment : BaseLoadingBindingFragment<CreateNewPasswordLayoutBinding>() {

    @Inject
    lateinit var loginViewModel: LoginViewModel

    /**
     * Registers these four observers only when binding is non-null; with no binding, none of the
     * field styling below ever runs.
     */
    private fun observeViewModel() {
        binding?.let { binding ->
            loginViewModel.passwordViewModel.passwordData.observe(viewLifecycleOwner) {
                onPasswordUpdated(binding, it)
            }
            loginViewModel.passwordViewModel.wrongPasswordError.observe(viewLifecycleOwner) {
                showWrongPasswordError(binding, it)
            }
            loginViewModel.passwordViewModel.newPasswordValidity.observe(viewLifecycleOwner) {
                updateNewPasswordValidation(binding, it)
            }
            loginViewModel.passwordViewModel.oldPasswordValidity.observe(viewLifecycleOwner) {
                updateOldPasswordValidation(binding, it)
            }
        }
    }
    /**
     * A true value marks the field invalid and shows its validation message, false restores the
     * default style, and null leaves the field as it is.
     */
    private fun updateNewPasswordValidation(binding: CreateNewPasswordLayoutBinding, isInValid: Boolean?) {
        isInValid?.let { valid ->
            if (valid) {
                binding.newPasswordEditText.showValidationMessage()
            } else {
                binding.newPasswordEditText.applyDefaultStyle()
            }
        }
    }
    /**
     * This follows the same true, false and null rule for the old-password field, except that
     * false goes through clearOldPasswordError.
     */
    private fun updateOldPasswordValidation(binding: CreateNewPasswordLayoutBinding, isInValid: Boolean?) {
        isInValid?.let { valid ->
            if (valid) {
                binding.oldPasswordEditText.showValidationMessage()
            } else {
                clearOldPasswordError()
            }
        }
    }
    /**
     * Any emission, null included, hides the tip error; the password value itself is not read.
     */
    private fun onPasswordUpdated(binding: CreateNewPasswordLayoutBinding, password: String?) {
        binding.tipError.hideTipError()
    }

    /**
     * A true value puts the wrong-password text on the old-password field, false clears it and
     * null is ignored. This observer and updateOldPasswordValidation both style the same field, so
     * whichever emits last decides how it looks.
     */
    private fun showWrongPasswordError(binding: CreateNewPasswordLayoutBinding, isInValid: Boolean?) {
        isInValid?.let { valid ->
            if (valid) {
                binding.oldPasswordEditText.showErrorValidationMessage(
                    getFragmentString(
                        R.string.login_wrong_password
                    )
                )
            } else {
                clearOldPasswordError()
            }
        }
    }

    /**
     * Every emission, whether true, false or null, calls showDisplayedLoading.
     */
    private fun onPasswordSaveSuccess(isSuccess: Boolean?) {
        loginViewModel.showDisplayedLoading()
    }

    /**
     * Only an explicit true triggers sendSmsOtp; false and null do nothing.
     */
    private fun onSmsSent(isSent: Boolean?) {
        if (true == isSent) {
            loginViewModel.sendSmsOtp()
        }
    }

    /**
     * Only an explicit true triggers sendEmailOtp; false and null do nothing.
     */
    private fun onEmailSent(isSent: Boolean?) {
        if (true == isSent) {
            loginViewModel.sendEmailOtp()
        }
    }

    override fun getLayout(): Int = R.layout.create_new_password_layout

    /**
     * Observers are attached first and the binding is wired last; executePendingBindings makes
     * bound expressions use the view model at once rather than on the next frame.
     */
    override fun initiView() {
        observeViewModel()
        binding?.let { binding ->
            binding.buttonSaveAndLogin.setDebouncedClickListener(lifecycleScope, 800L) {
                // Both isValid flags are read when the tap is handled, and context!! throws if the
                // fragment is no longer attached at that moment.
                loginViewModel.submitPasswordReset(
                    context!!,
                    binding.oldPasswordEditText.isValid,
                    binding.newPasswordEditText.isValid
                )
            }
            binding.buttonLoginWithSecurityCode.setDebouncedClickListener(lifecycleScope, 800L) {
                AndroidUtils.hideKeyboard(view)
                loginViewModel.submitPasswordChange()
            }
            loginViewModel.passwordViewModel.savedPassword.observe(viewLifecycleOwner) {
                onPasswordSaveSuccess(it)

            }

            loginViewModel.otpViewModel.smsSentLiveData.observe(viewLifecycleOwner) {
                onSmsSent(it)

            }
            loginViewModel.otpViewModel.emailSentLiveData.observe(viewLifecycleOwner) {
                onEmailSent(it)

            }
            // The OTP response and OTP errors are observed with no-op handlers, so neither changes
            // this screen.
            loginViewModel.otpViewModel.sendOTPLiveDataEvent.observe(
                viewLifecycleOwner,
                NewPasswordFragmentObserver(
                    IgnoreForgotPasswordResponse
                )
            )
            // A true value shows loading, false calls clearErrorState, and null is ignored.
            loginViewModel.otpViewModel.loadingEvent().observe(
                viewLifecycleOwner,
                NewPasswordFragmentObserver<Boolean?> { value ->
                    if (value != null) {
                        if (value) {
                            loginViewModel.showLoading()
                        } else {
                            loginViewModel.clearErrorState()
                        }
                    }
                }
            )
            loginViewModel.otpViewModel.errorEvent().observe(
                viewLifecycleOwner,
                NewPasswordFragmentObserver(
                    IgnoreErrorEntity

                )
            )

            binding.setViewModel(loginViewModel)
            binding.lifecycleOwner = this
            binding.executePendingBindings()
        }
    }

    /**
     * Public and null-tolerant: it does nothing once the binding or the field is gone.
     */
    fun clearOldPasswordError() {
        binding?.oldPasswordEditText?.applyDefaultStyle()
    }

    /**
     * The disposable is cleared when the view goes and is disposed only here, when the fragment
     * itself ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Besides clearing the disposable, this hides the passwordViewModel loading state so the next
     * view does not start with it shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        loginViewModel.passwordViewModel.hideLoading()
    }

}
