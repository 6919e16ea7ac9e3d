package homedata

import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.country.IUserCountryRepository
import com.teldatec.identity.domain.country.ChangeCountryBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The home screen's user data on the server: after a country switch the user's country of
 * operation is updated for the store and language then stored.
 */
class HomeDataProvider(
    private val repository: IUserCountryRepository,
    private val sharedPreferences: BaseSharedPreferences
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateCountry(countryCode: String?) {
        scope.launch {
            repository.updateCountryOfOperation(
                sharedPreferences.getStoreID(),
                sharedPreferences.getCurrentLanguage(),
                ChangeCountryBody(countryCode),
                onProgress = {},
                onSuccess = {},
                onError = {}
            )
        }
    }
}
