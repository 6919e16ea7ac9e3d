/*
 * Fetches stores near a location, takes payment modes from a chosen store and saves its codes
 * locally. fetchStores runs the request through execute, and handleStoresResponse routes each
 * state to a handler that sets loadingState and storesResult. When exactly one store comes back,
 * selectStore runs before the result is posted, so paymentModes is already filled when observers
 * see it. Repository writes run on the io scheduler and are tracked in disposables until
 * onCleared.
 */
package store.select

import android.app.Application
import androidx.lifecycle.LiveData
import app.instore.payment.StoreListViewModel
import app.fendemex.api.StoreKeyApi
import app.store.Stores
import app.store.data.StoreEntity
import app.store.data.StoreRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.SingleLiveEvent2
import stores.model.GetStoreList

class StoreSelectViewModel
constructor(
    private val api : StoreKeyApi,
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    private val repo : StoreRepository,
) : StoreListViewModel(application, schedulerProvider ) {

    var paymentModes : List<String>? = null
        private set

    private val disposables = CompositeDisposable()

    private val storesResult = SingleLiveEvent2<DataWrapper<BaseResponse<GetStoreList>>>()
    private val loadingState = SingleLiveEvent2<Boolean>()

    val storesData: LiveData<DataWrapper<BaseResponse<GetStoreList>>>
        get() = this.storesResult

    val loadingData: LiveData<Boolean>
        get() = this.loadingState

    // Flattens each option's type followed by its paymentOptions. For example, options card [visa,
    // mc] and cash [] give [card, visa, mc, cash]. With no store or no options, paymentModes keeps
    // its earlier value.
    private fun extractPaymentModes(store: Stores?) {
        val paymentModeOption = store?.paymentModeOption
        if (paymentModeOption != null) {
            val modes = mutableListOf<String>()
            paymentModeOption.forEach{
                modes.add(it.type)
                modes.addAll(it.paymentOptions)
            }
            paymentModes = modes
        }
    }

    private fun insertStores(pfxCodes : List<String>?) {
        // Builds one row per code. Each insert is a separate subscription, and both its result and
        // its error are ignored.
        pfxCodes?.forEach {pfxCode ->
            val store = StoreEntity().apply {
                this.pfxCode = pfxCode
                this.storeName = ""
            }
            disposables.add(
                repo.insertStoreData(store)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ }, { })
            )
        }
    }

    private fun handleStoresResponse(dataWrapper: DataWrapper<BaseResponse<GetStoreList>>) {
        switchState(
            dataWrapper,
            { onStoresLoading(it as DataWrapper<BaseResponse<GetStoreList>>) },
            { onStoresSuccess(it as DataWrapper<BaseResponse<GetStoreList>>) },
            { onStoresError(dataWrapper, it as DataWrapper<BaseResponse<GetStoreList>>) }
        )
    }

    private fun onStoresLoading(dataWrapper: DataWrapper<BaseResponse<GetStoreList>>) {
        this.loadingState.value = true
    }

    private fun onStoresSuccess(dataWrapper: DataWrapper<BaseResponse<GetStoreList>>) {
        this.loadingState.value = false
        val stores = dataWrapper.data?.data?.multiStores?.stores
        // Only a single store is selected automatically. With zero or several stores, or a null
        // list, nothing is selected here.
        if (stores?.size == 1) {
            selectStore(stores[0])
        }
        this.storesResult.value = dataWrapper
    }

    private fun onStoresError(dataWrapper: DataWrapper<BaseResponse<GetStoreList>>, it: DataWrapper<BaseResponse<GetStoreList>>) {
        this.loadingState.value = false
        // The posted wrapper is rebuilt with error() from the incoming wrapper's own errorEntity.
        this.storesResult.value = dataWrapper.error(dataWrapper.errorEntity)
    }

    fun selectStore(store : Stores?) {
        extractPaymentModes(store)
        insertStores(store?.scalableProducts?.pfxcode)
    }

    // Empties the local store table in the background. Both success and failure are ignored.
    fun clearStores() {
        disposables.add(
            repo.clearTable()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ }, { })
        )
    }

    fun fetchStores(latitude : String, longitude : String) {
        execute(
            true,
            api.getStoreKey(latitude, longitude)
        ) {
            @Suppress("UNCHECKED_CAST")
            handleStoresResponse(it as DataWrapper<BaseResponse<GetStoreList>>)
        }
    }

    override fun onCleared() {
        // Disposing pending inserts and table clears here stops them from calling back after the
        // ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }
}
