/*
 * Keeps the password-strength screen's state as one-shot events: a validity flag, the entered
 * password, and a progress flag that starts false and is switched by showProgress and
 * hideProgress.
 */
package app.password

import android.app.Application
import androidx.lifecycle.LiveData
import auth.api.PasswordRecoveryService
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent

class PasswordStrengthViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val apiServices: PasswordRecoveryService
) : DataViewModel(application, schedulerProvider) {
    companion object {
        private const val PASSWORD_ERROR_TAG = "PasswordStrengthError"
    }
    val validity = SingleLiveEvent<Boolean>()
    var password = ""

    /**
     * Typed as LiveData so observers can't set it through this property, though it is the same
     * object as validity, which stays public and mutable.
     */
    val validityState: LiveData<Boolean>
        get() = validity

    val progressVisible = SingleLiveEvent<Boolean>().apply {
        setValue(false)
    }


    fun hideProgress() {
        progressVisible.postValue(false)
    }

    fun showProgress() {
        progressVisible.postValue(true)
    }

}
