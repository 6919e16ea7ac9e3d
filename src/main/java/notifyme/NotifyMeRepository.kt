package notifyme

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.NotifyMeApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Sets and cancels a product's back-in-stock alert for an email address. Each result is posted as
 * the product id, on the success or failure stream of its kind, so the dialogs that share this
 * repository can keep to their own product.
 */
class NotifyMeRepository(
    private val application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val notifyMeServiceAPI: NotifyMeApi,
    private val sharedPreferences: BaseSharedPreferences
) {
    val notifySuccess = MutableLiveData<String?>()
    val notifyFailure = MutableLiveData<String?>()
    val cancelSuccess = MutableLiveData<String?>()
    val cancelFailure = MutableLiveData<String?>()

    private val disposables = CompositeDisposable()

    fun notifyMe(productId: String?, isOffer: Boolean?, productType: String?, email: CharSequence) {
        disposables.add(
            notifyMeServiceAPI.setProductNotification(
                sharedPreferences.storeId, sharedPreferences.languageCode, productId, productType, isOffer, email.toString()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ notifySuccess.value = productId }, { notifyFailure.value = productId })
        )
    }

    fun cancelNotification(productId: String?, productType: String?, email: CharSequence) {
        disposables.add(
            notifyMeServiceAPI.cancelProductNotification(
                sharedPreferences.storeId, sharedPreferences.languageCode, productId, productType, email.toString()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ cancelSuccess.value = productId }, { cancelFailure.value = productId })
        )
    }
}
