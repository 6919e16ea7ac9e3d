/*
 * Scans a bus QR code, looks it up through BusKeyApi and posts the loading state and the
 * store-list response as single live events. It then saves the prefix codes of the first store it
 * found into the store table. In rennoRelQr, the first switchState callback marks loading. The
 * second clears loading, posts the response and saves the prefixes, and the third clears loading
 * and posts an error wrapper. Each insert runs on the IO scheduler with its subscription held in
 * compositeDisposable, which onCleared clears.
 */
package app.store.scan

import android.app.Application
import androidx.lifecycle.LiveData
import app.store.MultiStores
import app.store.data.StoreEntity
import app.store.data.StoreRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import barcode.CameraSource
import barcodescan.BarcodeScannerViewModel
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.fendemex.api.BusKeyApi
import stores.model.GetStoreList

@Instrumented
class BusQrStoreViewModel(
    private val api: BusKeyApi,
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val storeDataRepository: StoreRepository,
) : BarcodeScannerViewModel(application, schedulerProvider) {

    private val loadingData = SingleLiveEvent2<Boolean>()
    private val storeData = SingleLiveEvent2<DataWrapper<BaseResponse<GetStoreList>>>()
    /**
     * Public flag that both result branches of rennoRelQr reset to false.
     */
    var dataLoading = false


    private var compositeDisposable = CompositeDisposable()


    fun filterAll(camera: CameraSource?) {
        startScanning(camera, "All")
    }

    fun getLoadingData(): LiveData<Boolean> {
        return loadingData
    }

    fun getStoreData(): LiveData<DataWrapper<BaseResponse<GetStoreList>>> {
        return storeData
    }

    fun rennoRelQr(busQRCode: String) {
        execute(true, api.getBusKey(busQRCode)) { dataWrapper ->
            switchState(dataWrapper, {
                loadingData.setValue(true)
            }, {
                dataLoading = false
                loadingData.setValue(false)
                @Suppress("UNCHECKED_CAST")
                storeData.setValue(it as DataWrapper<BaseResponse<GetStoreList>>)
                // Persist the scalable product prefixes of the first found store
                val foundStores: MultiStores? = GsonInstrumentation.fromJson(Gson(),
                    GsonInstrumentation.toJson(Gson(), it.data.data), GetStoreList::class.java).foundStores
                // The ?. chain guards against nulls and firstOrNull against an empty stores list,
                // and only the first store's prefixes are used.
                val pfxcode: List<String>? = foundStores?.stores?.firstOrNull()?.scalableProducts?.pfxcode
                // A null list, for example when there are no stores or no prefixes, saves nothing.
                saveStores(pfxcode)
            }, {
                dataLoading = false
                loadingData.setValue(false)
                @Suppress("UNCHECKED_CAST")
                storeData.setValue(dataWrapper.error(dataWrapper.errorEntity) as DataWrapper<BaseResponse<GetStoreList>>)
            })
        }
    }

    /**
     * Each prefix becomes a new row with an empty name, because id autogenerates and REPLACE
     * matches only on id. So ["A","A"] inserts two rows.
     */
    private fun saveStores(pfxCodes: List<String>?) {
        if (pfxCodes != null) {
            for (pfxCode in pfxCodes) {
                val storeEntity = StoreEntity()
                storeEntity.pfxCode = pfxCode
                storeEntity.storeName = ""
                compositeDisposable.add(storeDataRepository.insertStoreData(storeEntity)
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.mainScheduler())
                        .subscribe({ }, { }))
            }
        }
    }

    override fun onCleared() {
        // clear disposes inserts that are still pending.
        compositeDisposable.clear()
        super.onCleared()
    }
}
