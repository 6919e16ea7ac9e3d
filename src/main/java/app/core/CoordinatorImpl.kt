package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feature.config.CountrySpecificCardRequest
import app.feature.config.FeaturesConfigRequest
import app.feature.config.SetCountryRequest
import app.logging.Logger2
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.domain.country.ChangeCountryBody
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The country configuration of the user (AppProvidersModule.provideCoordinator): moving the
 * user's country of operations, then loading the store's feature configuration (which
 * FeaturesConfigRequest saves in CountryConfigManager); and the user's club card number for the
 * store and language of the session.
 */
class CoordinatorImpl(
    private val setCountryRequest: SetCountryRequest,
    private val countrySpecificCardRequest: CountrySpecificCardRequest,
    private val featuresConfigRequest: FeaturesConfigRequest,
    private val sharedPreferences: BaseSharedPreferences,
) {
    private val disposables = CompositeDisposable()
    private val memberCard = MutableLiveData<String?>()
    private val loading = MutableLiveData<Boolean>()

    fun getMemberCard(): LiveData<String?> = memberCard

    fun getLoading(): LiveData<Boolean> = loading

    fun fetchCountryConfiguration(countryCode: String?) {
        val headers = sessionHeaders()
        disposables.add(
            setCountryRequest.setParams(mapOf<String, Any>("set_country" to ChangeCountryBody(countryCode)))
                .setHeaders(headers)
                .execute()
                .flatMap { featuresConfigRequest.setHeaders(headers).setFlags(SUCCESS_CALLBACK).execute() }
                .subscribe({ }, { Logger2.error(it) })
        )
    }

    fun fetchMemberCard() {
        loading.value = true
        disposables.add(
            countrySpecificCardRequest.setHeaders(sessionHeaders()).execute().subscribe({ response ->
                loading.value = false
                memberCard.value = response.body()?.data?.cardNumber
            }, {
                loading.value = false
                Logger2.error(it)
            })
        )
    }

    private fun sessionHeaders(): Map<String, String> =
        mapOf("storeId" to sharedPreferences.getStoreId().orEmpty(), "lang" to sharedPreferences.getLanguage().orEmpty())

    private companion object {
        /** BaseRetrofitUseCase calls its success callback when this flag bit is set. */
        const val SUCCESS_CALLBACK = 0x10
    }
}
