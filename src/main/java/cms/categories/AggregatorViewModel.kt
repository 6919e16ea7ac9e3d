/*
 * Fetches a CMS component's category list from the network, saves it to a local repository keyed
 * by store and language, and exposes the saved entity as LiveData. loadCategories requests the
 * component named by the uid set through setUid, and handleResponse routes the result to
 * handleCategories, which pushes non-empty lists into a PublishSubject. saveAggregator subscribes
 * to that subject on the io scheduler and inserts each list, so it must be subscribed before a
 * load emits; the subscription is released on clear. getAggregatorLiveData reads back under the
 * same key the save writes.
 */
package cms.categories

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.AggregatorRepository
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2
import network.api.CmsApi
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

@SuppressLint("CheckResult")
class AggregatorViewModel @Inject constructor(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val cmsService: CmsApi,
    private val aggregatorRepository: AggregatorRepository,
    private val baseSharedPreferences: BaseSharedPreferences
) : ScopedDisposableViewModel(application, schedulerProvider) {

    @Suppress("PrivatePropertyName")
    private val emptyState = SingleLiveEvent2<Boolean>()
    /**
     * Hot subject feeding saveAggregator; it keeps no history, so only subscribers present at
     * emission time receive a list.
     */
    private val categoriesSubject = PublishSubject.create<CmsCategories>()
    /**
     * Empty until setUid is called.
     */
    private var uid: String = ""

    private fun handleResponse(dataWrapper: DataWrapper<CmsCategories?>) {
        // Delegates to the base class switchState with three handlers; of these, only
        // handleCategories does any work, the other two have empty bodies.
        switchState(
            dataWrapper,
            ::ignoreSuccess,
            ::handleCategories,
            ::ignoreError
        )
    }

    private fun ignoreSuccess(dataWrapper: DataWrapper<CmsCategories?>) {
    }

    // Non-empty aggregator lists are queued for saving; anything else flags the empty state.
    private fun handleCategories(response: DataWrapper<CmsCategories?>) {
        // A null body, a null list or an empty list all fall through to the elvis branch and post
        // true to emptyState; apply returns its receiver, so a non-empty list never reaches that
        // branch.
        response.data?.takeIf { !it.categoryList.isNullOrEmpty() }
            ?.apply {
                categoriesSubject.onNext(this)
            }
            ?: {
                emptyState.postValue(true)
            }.invoke()
    }

    private fun ignoreError(dataWrapper: DataWrapper<CmsCategories?>) {
    }

    fun loadCategories() {
        // The request passes uid as componentId, so setUid should come first; otherwise the empty
        // default is sent.
        execute(true,
            cmsService.getCmsComponent(
                storeId = baseSharedPreferences.tryToGetStoreID(),
                language = baseSharedPreferences.getCurrentLanguage(),
                headers = AndroidUtils.buildLocationParams(
                    getApplication(),
                    baseSharedPreferences.getAreaCode(),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    false
                ),
                componentId = uid
            ),
            ::handleResponse
        )
    }

    fun getAggregatorLiveData() : LiveData<AggregatorEntity> {
        return aggregatorRepository.getCmsComponentLiveData(
            uniqueId = baseSharedPreferences.tryToGetStoreID() + baseSharedPreferences.getCurrentLanguage()
        )
    }

    fun saveAggregator() {
        // A PublishSubject does not replay, so lists emitted before this subscription exists are
        // dropped rather than saved.
        disposeOnClear(
        categoriesSubject
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.io())
            .subscribe({
                it?.also {
                    it.categoryList?.apply {
                        aggregatorRepository.insertCmsComponent(
                            AggregatorEntity(
                                uniqueId = baseSharedPreferences.tryToGetStoreID() + baseSharedPreferences.getCurrentLanguage(),
                                aggregatorList= this
                            )
                        )
                    }
                }

            }, ErrorLogger))
    }

    fun setUid(uid: String) {
        this.uid = uid
    }

    /**
     * Logs any error raised in the save stream through Logger2.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger2.logError(throwable)
        }
    }
}
