/*
 * Holds password-screen state as single-fire observable events, plus a loading flag exposed
 * through the loading property. The init block seeds passwordData with an empty string and the
 * loading flag with false using setValue. showLoading and hideLoading change that flag with
 * postValue.
 */
package ui.password

import android.app.Application
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.cysanex.base.viewmodel.SingleLiveEvent2

class PasswordViewModel(
    application: Application, schedulerProvider: SchedulerProvider,
    baseSharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private val sharedPreferences = baseSharedPreferences


    val passwordData: SingleLiveEvent2<String> = SingleLiveEvent2()
    private val loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val passwordVisibility: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val passwordValidity: SingleLiveEvent2<Boolean> = SingleLiveEvent2()

    // The new-password screen's state (NewPasswordFragment): a new password that breaks the rules,
    // a repeat that breaks them, a repeat that differs, and the saved password.
    val newPasswordValidity: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val oldPasswordValidity: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val wrongPasswordError: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val savedPassword: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    /**
     * Plain mutable field, not observable, so changing it notifies no observer.
     */
    var password: String = ""



    init {
        passwordData.setValue("")
        loadingState.setValue(false)
    }



    fun hideLoading() {
        loadingState.postValue(false)
    }

    fun showLoading() {
        loadingState.postValue(true)
    }

    /**
     * Returns the same loadingState object that showLoading and hideLoading post to, so observers
     * see each change.
     */
    val loading: SingleLiveEvent<Boolean>
        get() {
            return loadingState
        }
}
