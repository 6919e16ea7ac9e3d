package app.password

import androidx.lifecycle.ViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

open class PasswordRuleViewModel : ViewModel() {
    private val passwordValid = SingleLiveEvent2<Boolean>().apply {
        setValue(true)
    }
    /** Begins the screen with the rule's first state: valid until something is typed. */
    fun start() {
        passwordValid.postValue(true)
    }

    fun clearValidation() {
        // Posting null clears the stored result. postValue applies later on the main thread, so an
        // immediate read may still see the old value.
        passwordValid.postValue(null)
    }

    /**
     * Needs an uppercase letter, a digit, a lowercase letter and at least 8 characters; "Passw0rd"
     * matches.
     */
    private val passwordPattern = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$"
    private val passwordState: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
}
