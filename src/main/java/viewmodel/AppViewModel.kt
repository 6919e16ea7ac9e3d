package viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel

/**
 * App-wide user state the home screen checks on resume: whether the signed-in user's phone
 * number is verified.
 */
class AppViewModel(
    application: Application,
    private val sharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    private val phoneVerified = MutableLiveData<Boolean>()

    fun getPhoneVerified(): LiveData<Boolean> = phoneVerified

    /** With validation forced, an unverified number is reported; otherwise it counts as verified. */
    fun validatePhoneNumber(forceValidation: Boolean) {
        phoneVerified.value = !forceValidation || sharedPreferences.isPhoneNumberVerified()
    }
}
