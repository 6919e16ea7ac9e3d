package myservices.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.jalladex.carrefouruae.api.model.myservices.MyServicesDataMain
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent
import com.teldatec.identity.data.models.profile.ProfileData
import app.services.api.MyServicesApi
import app.remote.api.ProfileApi
import app.logging.Logger

/**
 * Publishes two streams: the services state (loading, success or error) and the profile data from
 * a silent background load.
 */
class MyServicesViewModel(
    application: Application, schedulerProvider: DataSourceProvider,
    private var api: MyServicesApi, private val userProfileServices: ProfileApi
) : DataViewModel(application, schedulerProvider) {
    //region LiveData to Observe MyServices Data.
    private val myServicesLiveData =
        SingleLiveEvent<DataWrapper<MyServicesDataMain>>()
    private val profileLiveData = SingleLiveEvent<ProfileData>()

    //endregion
    //region Set Observer method From Base Data View Model.
    private fun handleMyServicesState(dataWrappers: DataWrapper<MyServicesDataMain>) {
        switchState(dataWrappers, this::showMyServicesLoading, {
            this.postMyServicesSuccess(dataWrappers, it)
        },
            {
                this.postMyServicesError(dataWrappers, it)
            })
    }

    private fun showMyServicesLoading(dataWrapper: DataWrapper<MyServicesDataMain>) {
        // The inherited loading wrapper, typed for services data; it carries no data.
        myServicesLiveData.value = getLoadingStateDataWrapper()
    }

    private fun postMyServicesSuccess(
        dataWrappers: DataWrapper<MyServicesDataMain>,
        dataWrapper: DataWrapper<MyServicesDataMain>
    ) {
        // A success with no data is turned into an error with an empty message, so observers never
        // get a success without data.
        if (dataWrappers.data != null && dataWrappers.data != null) {
            myServicesLiveData.postValue(dataWrappers.success(dataWrappers.data))
        } else {
            myServicesLiveData.postValue(dataWrappers.error(""))
        }
    }

    private fun postMyServicesError(
        dataWrappers: DataWrapper<MyServicesDataMain>,
        dataWrapper: DataWrapper<MyServicesDataMain>
    ) {
        // An error is still posted when there is no error entity, using an empty message.
        if (dataWrappers.errorEntity != null) {
            myServicesLiveData.postValue(dataWrappers.error(dataWrappers.errorEntity.getMessage()))
        } else {
            myServicesLiveData.postValue(dataWrappers.error(""))
        }
    }

    //endregion
    //region Set Observer method From Base Data View Model.

    private fun handleProfileState(dataWrappers: DataWrapper<*>) {
        switchState(
            dataWrappers,
            { ignoreProfileLoading(it) },
            { postProfileSuccess(dataWrappers, it) },
            { logProfileError(dataWrappers, it) }
        )
    }

    // The profile is loaded silently, so the loading state is not shown.
    private fun ignoreProfileLoading(dataWrapper: DataWrapper<*>) {

    }

    private fun postProfileSuccess(
        dataWrappers: DataWrapper<*>,
        dataWrapper: DataWrapper<*>
    ) {
        // The cast throws if data is not a BaseResponse. A null response posts nothing, so
        // observers keep the previous value.
        if (null != dataWrappers.data as BaseResponse<*>?) {
            profileLiveData.setValue((dataWrappers.data as BaseResponse<ProfileData>).data)
        }
    }

    private fun logProfileError(
        dataWrappers: DataWrapper<*>,
        dataWrapper: DataWrapper<*>
    ) {
        // A failure is only logged, and profile observers receive nothing.
        dataWrappers.errorEntity?.let { Logger.log(it.getMessage()) }
    }

    /**
     * Unlike getMyServicesLiveData, this exposes the mutable event type.
     */
    fun getProfileLiveData(): SingleLiveEvent<ProfileData> {
        return profileLiveData
    }

    //endregion
    //region Public methods to Invokes API Calls.
    /**
     * return Observer LiveData to show current progress state to user.
     *
     * @return LiveData containing MyServices Date, Loading, Error or Success.
     */
    fun getMyServicesLiveData(): LiveData<DataWrapper<MyServicesDataMain>> {
        // Exposed as read-only LiveData so callers cannot post states.
        return myServicesLiveData
    }

    /**
     * fetch my services api; the result is posted to the MyServices LiveData.
     */
    fun fetchMyServices(
        storeId: String,
        language: String,
        servicePage: String,
        myClubCardNumber: String,
    ) {
        execute(
            true, api.fetchMyServices(
                storeId, language, servicePage, myClubCardNumber
            )
        ) {
            this.handleMyServicesState(
                it
            )
        }
    }

    /**
     * Only a successful response reaches profileLiveData. Loading is ignored and errors are only
     * logged.
     */
    fun fetchProfile(storeId: String, language: String) {
        execute(false, userProfileServices.getProfile(storeId, language)) {
            this.handleProfileState(
                it
            )
        }
    }
    //endregion

}
