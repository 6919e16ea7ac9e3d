/*
 * Fetches from the remote repository on request and publishes the data part of the reply, an order
 * summary labels model, through result.
 */
package payment.cards.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.checkout.model.CheckoutOrderSummaryLabelsResponseModel
import app.di.provider.RemoteRepository
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import javax.inject.Inject

class CardListViewModel @Inject constructor(
    application: Application,
    private val repository: RemoteRepository
) : ApplicationViewModel(application) {

    private val _result = SingleLiveEvent2<CheckoutOrderSummaryLabelsResponseModel>()
    val result: LiveData<CheckoutOrderSummaryLabelsResponseModel> = _result

    fun loadCards() {
        // The second block receives the fetch's reply; only its data field is pushed into _result,
        // and the rest of the reply is not kept.
        launchNetworkJobWithException({ repository.fetch() }) {
            notifyLiveDataValue(_result, it.data)
        }
    }
}
