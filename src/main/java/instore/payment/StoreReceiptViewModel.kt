/*
 * Loads a store e-receipt by basket id and reports progress through three one-shot events.
 * loadReceipt hands the API call to execute, and switchState routes the result to one of three
 * handlers. The first marks loading, the second clears loading and publishes the receipt, and the
 * third clears loading and raises failure.
 */
package instore.payment

import android.app.Application
import app.fendemex.api.PaymentReceiptApi
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class StoreReceiptViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider?,
    private val paymentServices: PaymentReceiptApi
) : DataViewModel(application, schedulerProvider) {

    private val loading = SingleLiveEvent2<Boolean>()
    private val failure = SingleLiveEvent2<Boolean>()
    private val receipt = SingleLiveEvent2<StoreReceipt>()

    fun loadReceipt(basketId: String) {
        execute(true, paymentServices.getEReceipt(basketId)) {
            switchState(
                it,
                { loading.value = true },
                {
                    loading.value = false
                    ((it.data as? BaseResponse<*>)?.data as? StoreReceipt)?.let {
                        receipt.value = it
                    } ?: run { failure.value = true }
                }, {
                    loading.value = false
                    failure.value = true
                }
            )
        }
    }

    fun getFailure(): SingleLiveEvent2<Boolean> {
        return failure
    }

    fun getLoading(): SingleLiveEvent2<Boolean> {
        return loading
    }

    fun getReceipt(): SingleLiveEvent2<StoreReceipt> {
        return receipt
    }
}
