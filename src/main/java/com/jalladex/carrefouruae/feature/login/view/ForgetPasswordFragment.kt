/*
 * Drives the new-password step of a password reset. The binding is wired to LoginViewModel, the
 * password field is checked on each text change, and the reset is submitted when the save button
 * is tapped. Validation results come back through the OTP view model's passwordError, which
 * restyles the field. The reset result comes back through passwordResetState and is routed by
 * switchState, and each of its three outcomes hides the loading indicator. initiView shows the OTP
 * loading before the fields and observers are set up, and onDestroyView clears the disposables and
 * the view model's state.
 */
package com.jalladex.carrefouruae.feature.login.view

import androidx.lifecycle.lifecycleScope
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import app.databinding3.LoginBinding5 as ForgetPasswordBinding
import app.ui.binding.bindTextInput
import app.ui.binding.setDebouncedClickListener
import com.cysanex.base.model.data.MatrixBaseResponse
import com.teldatec.identity.domain.login.models.auth.UserAuth0
import javax.inject.Inject

class ForgetPasswordFragment :
    BaseLoadingBindingFragment<ForgetPasswordBinding>() {

    @Inject
    lateinit var loginViewModel: LoginViewModel

    override fun getLayout() = R.layout.create_new_password_forget_password

    override fun initiView() {
        loginViewModel.showOtpLoading()
        initPasswordFields()
    }

    private fun initPasswordFields() {
        binding.apply {
            setViewModel(loginViewModel)
            lifecycleOwner = this@ForgetPasswordFragment
            // Runs pending binding updates at once rather than waiting for the next frame.
            if (hasPendingBindings()) {
                executePendingBindings()
            }

            binding.newPasswordEditText.bindTextInput(
                lifecycleScope
            ) {
                // Each text change toggles the view model's password error, which
                // updatePasswordValidation observes to restyle this same field.
                if (!binding.newPasswordEditText.isValid) {
                    loginViewModel.otpViewModel.showPasswordValidation()
                } else {
                    loginViewModel.otpViewModel.clearPasswordValidation()
                }
            }

            // Debounced with an 800 window, so rapid repeat taps do not each send a reset request.
            buttonSaveAndLogin.setDebouncedClickListener(
                lifecycleScope,
                800
            ) {
                // The field's current validity is passed along with the reset request.
                loginViewModel.resetPasswordWithOtp(binding.newPasswordEditText.isValid)
            }

            // Both observers use the view lifecycle owner, so they stop when the view is destroyed
            // and are added again when it is recreated.
            loginViewModel.passwordResetState.observe(this@ForgetPasswordFragment.viewLifecycleOwner, ::handleDataState)
            loginViewModel.otpViewModel.passwordError.observe(this@ForgetPasswordFragment.viewLifecycleOwner, ::updatePasswordValidation)

        }
    }

    private fun updatePasswordValidation(hasError: Boolean?) {
        // A null value leaves the field's styling as it is.
        hasError?.let { passwordError ->
            if (passwordError) {
                binding.newPasswordEditText.showErrorValidationMessage()
            } else {
                binding.newPasswordEditText.applyDefaultStyle()
            }
        }
    }

    /**
     * switchState passes the wrapper to the success, error or exception handler below.
     */
    private fun handleDataState(dataWrapper: DataWrapper<MatrixBaseResponse<UserAuth0>>) = loginViewModel.switchState(
        dataWrapper,
        ::onSuccessState,
        ::onErrorState,
        ::onExceptionState
    )


    /**
     * Every outcome only hides loading, and none of them navigates or shows a message here.
     */
    private fun onSuccessState(it: DataWrapper<MatrixBaseResponse<UserAuth0>>) {
        loginViewModel.hideLoading()
    }

    private fun onErrorState(it: DataWrapper<MatrixBaseResponse<UserAuth0>>) {
        loginViewModel.hideLoading()
    }

    private fun onExceptionState(it: DataWrapper<MatrixBaseResponse<UserAuth0>>) {
        loginViewModel.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear in onDestroyView drops only the old view's subscriptions, while dispose here ends
        // the container together with the fragment.
        if (!disposable.isDisposed)
            disposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
        // Clears the view model's state when the view goes away, since the observers above are
        // tied to the view lifecycle.
        loginViewModel.clearState()
    }

}
