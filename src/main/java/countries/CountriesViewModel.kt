/*
 * Loads the guest country list through CountryPhoneCodeApi and exposes it as LiveData.
 * fetchCountries hands the request to the inherited execute, whose callback sends each DataWrapper
 * through switchState to a loading, success or error handler. On success the unwrapped list is
 * posted to countries, and an error entity is posted to errorLiveData.
 */
package countries

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.country2.GuestCountry
import app.phone.api.CountryPhoneCodeApi
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class CountriesViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val registerServices: CountryPhoneCodeApi
) : DataViewModel(application, schedulerProvider) {

    val countries = MutableLiveData<List<GuestCountry>?>()
    private val errorLiveData = SingleLiveEvent2<ErrorEntity?>()

    fun fetchCountries() {
        execute(true, registerServices.fetchCountryPhoneCodes()) { handleResponse(it) }
    }

    private fun handleResponse(dataWrapper: DataWrapper<*>) {
        switchState(dataWrapper, { onLoading(it) }, { onSuccess(it) }, { onError(it) })
    }

    private fun onLoading(dataWrapper: DataWrapper<*>) {

    }

    private fun onSuccess(dataWrapper: DataWrapper<*>) {
        if (dataWrapper.data != null) {
            // The payload is cast unchecked to a BaseResponse holding a country list; if that
            // response's own data is null, null is posted.
            countries.postValue((dataWrapper.data as BaseResponse<List<GuestCountry>>).data)
        }
    }

    private fun onError(dataWrapper: DataWrapper<*>) {
        errorLiveData.postValue(dataWrapper.errorEntity)
    }
}
