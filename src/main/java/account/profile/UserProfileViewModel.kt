/*
 * Loads the user's profile to report whether a contact number exists, and sends the device
 * advertising ID to a repository. fetchProfile reads the store and language from the shared
 * preferences and calls the profile API through execute. The wrapped reply goes through
 * handleProfileResponse into switchState, whose second handler, updateContactFlag, sets
 * contactAvailable and caches the first number in the preferences. fetchAdvertisingId wraps the
 * Play services ID lookup in an Observable and sends the ID with the stored user ID to the
 * repository before passing the wrapper on. The same preferences object serves both flows and also
 * receives the last-updated time.
 */
package account.profile

import android.app.Application
import androidx.lifecycle.LiveData
import app.remote.api.ProfileApi
import repository.ProfileRepository
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.teldatec.identity.data.models.profile.ProfileData
import com.teldatec.identity.domain.login.models.user.UserContactNumber
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

class UserProfileViewModel(
    application: Application,
    dataSourceProvider: DataSourceProvider,
    private val profileServices: ProfileApi,
    private val homePageRepository: ProfileRepository,
    val sharedPreferences: BaseSharedPreferences)
    : DataViewModel(application, dataSourceProvider) {

    /**
     * Only updateContactFlag writes this; outside code observes it through contactAvailable, which
     * exposes no setter.
     */
    private val _contactAvailable: SingleLiveEvent2<Boolean> = SingleLiveEvent2()

    val contactAvailable: LiveData<Boolean>
        get() = _contactAvailable

    private fun onWrapperReceived(wrapper: DataWrapper<String>) {

    }

    /**
     * Looks up the Play services advertising ID synchronously. Any of the four caught exceptions,
     * a null Info or a null id yields an empty string, so callers never receive null.
     */
    private fun getAdvertisingId(): String {
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(CarrefourApplication.getAppContext())
        } catch (e: IOException) {
        } catch (e: GooglePlayServicesNotAvailableException) {
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        }

        var adId = ""
        if (adInfo != null && adInfo.id != null) {
            adId = adInfo.id!!
        }

        return adId
    }

    private fun forwardWrapper(wrapper: DataWrapper<String>) {
        onWrapperReceived(wrapper)
    }

    private fun handleProfileResponse(dataWrapper: DataWrapper<BaseResponse<ProfileData>>) {
        switchState(dataWrapper,
                { onIdleState(it) },
                { updateContactFlag(it) },
                { onErrorState(it) })
    }

    private fun onIdleState(it: DataWrapper<BaseResponse<ProfileData>>) {
    }

    /**
     * Assumes the success wrapper carries profile data. With numbers [A, B] it emits true and
     * stores A; with an empty list it emits false and leaves any stored number as it was.
     */
    private fun updateContactFlag(success: DataWrapper<BaseResponse<ProfileData>>) {
        val profileData: ProfileData? = success.data.data
        val userContactNumberList: List<UserContactNumber> = profileData!!.profileDataDetails.userContactNumberList
        if (!userContactNumberList.isEmpty()) {
            _contactAvailable.setValue(true)
            sharedPreferences.setUserContactNumber(userContactNumberList[0].number)
        } else {
            _contactAvailable.setValue(false)
        }
    }

    private fun onErrorState(it: DataWrapper<BaseResponse<ProfileData>>) {
    }

    private fun createAdvertisingIdSingle(): Observable<String> {
        // fromCallable defers getAdvertisingId until subscription, so the lookup runs where
        // execute subscribes rather than when this method is called.
        return Observable.fromCallable { this.getAdvertisingId() }
    }

    fun saveLastUpdated() {
        // Stores the current time in milliseconds as the last-updated stamp.
        sharedPreferences.setLastUpdatedTime(DateUtils.getNowMillis())
    }

    fun fetchProfile() {
        var services: ProfileApi = profileServices
        // Store ID and language are read on each call, so a change in the preferences applies to
        // the next fetch.
        val storeId: String = sharedPreferences.storeID
        val language: String = sharedPreferences.currentLanguage
        execute(true, services!!.getProfile(storeId, language), object : ((DataWrapper<BaseResponse<ProfileData>>) -> Unit) {
            override fun invoke(wrapper: DataWrapper<BaseResponse<ProfileData>>) {
                handleProfileResponse(wrapper)
            }
        })
    }

    fun fetchAdvertisingId() {
        // The map step sends the ID and the stored user ID to the repository as a side effect and
        // returns the ID unchanged, so forwardWrapper gets the same string, which may be empty.
        execute(false, createAdvertisingIdSingle().map { response ->
                        homePageRepository.updateAdvertisingId(response, sharedPreferences.userId)
                        response
                    }, object : ((DataWrapper<String>) -> Unit) {
            override fun invoke(wrapper: DataWrapper<String>) {
                forwardWrapper(wrapper)
            }
        })
    }

    // coordinates stored as the text "null" count as missing
    fun hasValidCoordinates(defaultAddress: Address): Boolean {
        // Both values must be non-null and not the text "null" in any letter case: a latitude of
        // "NULL" gives false, while "25.2" with "55.3" gives true. The values are not checked as
        // numbers.
        return defaultAddress.latitude != null && !defaultAddress.latitude?.equals("null", ignoreCase = true)!!
                && defaultAddress.longitude != null && !defaultAddress.longitude?.equals("null", ignoreCase = true)!!

    }
}
