/*
 * Loads the component list for the current store from serviceApi and republishes the result as
 * ComponentState events and LiveData values. loadComponents sends the request only when the
 * network is connected, and passes the result to handleResult, which uses switchState to route it
 * to onLoading, onSuccess or onError. onSuccess keeps a copy of the returned components in
 * components. setParagraphImage searches that copy, so it can only find a match after a successful
 * load. setImageComponents and setParagraphImage post filtered or updated components to the
 * LiveData fields.
 */
package cms

import android.app.Application
import service.ServiceApi
import com.jalladex.persistence.data.service.Component
import com.jalladex.persistence.data.service.MediaData
import com.jalladex.persistence.data.service.Service
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.LocationUtils
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import network.NetworkUtils
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import com.cysanex.base.utils.AndroidUtils

class CmsDraviTra constructor(application: Application, schedulerProvider: DataSourceProvider,
    private val serviceApi: ServiceApi, private val sharedPreferences: BaseSharedPreferences) : ScopedDisposableViewModel(application, schedulerProvider) {

     /**
      * Carries Loading, Success or Empty; a PublishSubject does not replay, so subscribers see
      * only the states emitted after they subscribe.
      */
     val stateSubject: PublishSubject<ComponentState> = PublishSubject.create()
    /**
     * Starts at false. onLoading sets it to true and onError sets it to false, and as a
     * BehaviorSubject it hands its latest value to new subscribers.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val componentLiveData = SingleLiveEvent2<Component>()
    val componentListLiveData = SingleLiveEvent2<List<Component>>()
    private val imageTypeCode = "CMSImageComponent"
    private val paragraphTypeCode = "CMSParagraphComponent"
    val loadingLiveData = SingleLiveEvent2<Boolean>()
    private val components: MutableList<Component> = ArrayList()


    private fun handleResult(dataWrapper: DataWrapper<Service>) {
        switchState(
            dataWrapper,
            this::onLoading,
            this::onSuccess,
            this::onError)
    }

    private fun onLoading(dataWrapper: DataWrapper<Service>) {
        stateSubject?.onNext(ComponentState.Loading)
        loadingSubject?.onNext(true)
    }

    /**
     * The cache is replaced only when the service has a non-empty componentList; a null service, a
     * null list or an empty list emits Empty and leaves the previous cache as it was.
     */
    private fun onSuccess(dataWrapper: DataWrapper<Service>) {
        (dataWrapper.data as Service?)?.componentList?.takeIf { it.isNotEmpty() }?.let { list ->
            components.clear()
            components.addAll(list)
            stateSubject?.onNext(ComponentState.Success(dataWrapper.data as Service))
        } ?: run {
            stateSubject?.onNext(ComponentState.Empty)
        }
    }

    private fun onError(dataWrapper: DataWrapper<Service>) {
        stateSubject?.onNext(ComponentState.Empty)
        loadingSubject?.onNext(false)
    }

    fun loadComponents() {
        if (NetworkUtils.isConnected(getApplication())) {
            val currentStoreId = sharedPreferences.tryToGetStoreID()
                val language = sharedPreferences.getCurrentLanguage()
                val params = AndroidUtils.buildLocationParams(
                    getApplication(),
                    sharedPreferences.getAreaCode(),
                    sharedPreferences.getLatitude(),
                    sharedPreferences.getLongitude(),
                    false
                )
                execute(
                    true, serviceApi.getServices(
                        currentStoreId, language, "mafservicespage",
                        "FULL", params
                    )
                ) { dataWrapper ->
                    handleResult(dataWrapper)
                }
        }else{
            // When offline, no request is made and true is posted to loadingLiveData.
            loadingLiveData.postValue(true)
        }
    }

    fun setImageComponents(serviceList: Service) {
        componentListLiveData.postValue(serviceList.componentList.filter { it.typeCode==imageTypeCode })
    }

    fun setParagraphImage(position: Int, imageUrl: String) {
        // Takes the first cached component with this position and the paragraph type code; if none
        // matches, nothing is updated or posted.
        val componentToUpdate=components.find { it.position == position &&  it.typeCode==paragraphTypeCode }
        val component=MediaData(imageUrl)
        componentToUpdate?.apply {
            setMediaData(component)
            componentLiveData.postValue(componentToUpdate)
        }
    }
}
