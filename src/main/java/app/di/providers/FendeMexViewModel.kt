/*
 * Polls the FendeMex availability endpoint on an Rx timer and stores the returned flag in shared
 * preferences. startAvailabilityPolling subscribes only when FendeMex is enabled in preferences.
 * Each tick calls checkFendeMexAvailability, which runs the suspend request through
 * launchNetworkJobWithException. All timer subscriptions share one CompositeDisposable, which
 * stopAvailabilityPolling and onCleared clear.
 */
package app.di.providers

import android.app.Application
import app.picker.toBooleanOrFalse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.schedulers.Schedulers

class FendeMexViewModel @Inject constructor(
    application: Application,
    private val sharedPreferences: BaseSharedPreferences,
    private val apiService: FendeMexApi,
) : ApplicationViewModel(application) {

    /**
     * Holds every timer subscription. clear() disposes of them but keeps the container usable, so
     * polling can start again afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun checkFendeMexAvailability() {
        println("checkFendeMexAvailability --> run")
        launchNetworkJobWithException(block =
        {
            apiService.fendeMexAvailable(
                storeId = sharedPreferences.getStoreID(),
                languageCode = sharedPreferences.getCurrentLanguage(),
            )
        },
            onSuccess =
            {
                if (it.status == Status.SUCCESS) {
                    // A non-success status leaves the stored flag unchanged, and a null anywhere
                    // in the chain is passed to toBooleanOrFalse.
                    sharedPreferences.setMobileFendeMexEnabled(it.data?.data?.profile?.isMobileFendeMexEnabled.toBooleanOrFalse())
                }
            })
    }

    fun startAvailabilityPolling() {
        if (sharedPreferences.isFendeMexEnabled()) {
            // Checks right away, then every configured number of minutes (2 when not configured)
            val interval =
                FeatureToggleHelperImp.getLongValueFromConfig("scng.user_specific_check_interval.config")
            // A config value of 5 gives checks at 0, 5 and 10 minutes, and so on.
            val timer = Observable.interval(
                0,
                interval ?: 2,
                TimeUnit.MINUTES
            )
            val disposable = timer
                .subscribeOn(Schedulers.io())
                .subscribe { checkFendeMexAvailability() }
            // Each call to startAvailabilityPolling adds another timer, and
            // stopAvailabilityPolling disposes of all of them.
            compositeDisposable.add(disposable)
        }
    }

    fun stopAvailabilityPolling() {
        compositeDisposable.clear()
    }

    override fun onCleared() {
        stopAvailabilityPolling()
        super.onCleared()
    }
}
