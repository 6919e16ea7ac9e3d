package home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.jalladex.persistence.data.address.Address

/**
 * The home screen's user checks: whether the signed-in user has a phone number, the selected
 * delivery address, and the stored ads ID and profile.
 */
class HomeViewModel(
    application: Application,
    private val sharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    private val phoneNumberAvailable = MutableLiveData<Boolean>()
    private val selectedAddressId = MutableLiveData<String?>()

    fun getPhoneNumberAvailable(): LiveData<Boolean> = phoneNumberAvailable

    /** Reads the selected address again after the address screen changed it. */
    fun refreshAddress() {
        selectedAddressId.value = sharedPreferences.getSelectedAddressId()
    }

    /** The ads ID comes from the advertising service, which this build does not have: none is stored. */
    fun fetchUserAdsId() {
    }

    /** A signed-in user's profile is complete only with a phone number. */
    fun fetchUserProfile() {
        phoneNumberAvailable.value = !sharedPreferences.getUserPhoneNumber().isNullOrEmpty()
    }

    fun isAddressSelected(address: Address): Boolean =
        address.id != null && address.id == sharedPreferences.getSelectedAddressId()
}
