/*
 * Loads help center content through HelpCenterApi, using the current language and, for most calls,
 * the selected country's storeId, and publishes each result as LiveData. Home, detail and article
 * results are posted to SingleLiveEvent2 holders as DataWrapper success or error values, and null
 * is posted when offline or when a result carries no status. A successful home page also fills
 * contactUsInfo and topArticles, and a successful article fills sectionTitle. The like, dislike
 * and view calls all use the same updateCount endpoint without a network check, and differ only in
 * which handler receives the response.
 */
package app.helpcenter.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import network.NetworkUtils
import app.remote.api.HelpCenterApi
import com.jalladex.carrefouruae.data.model.helpcenter.Article
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsInfo
import com.jalladex.carrefouruae.data.model.helpcenter.CountResponse
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterDetailInfo
import com.jalladex.carrefouruae.data.model.helpcenter.HelpCenterHomePage
import com.jalladex.carrefouruae.data.model.helpcenter.TopArticles
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.ScopedDisposableViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class HelpCenterViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    helpCenterService: HelpCenterApi,
) : ScopedDisposableViewModel(application, schedulerProvider) {

    private val helpCenterService = helpCenterService

    private val application = application

    private val homeResult = SingleLiveEvent2<DataWrapper<HelpCenterHomePage>>()

    private val detailResult = SingleLiveEvent2<DataWrapper<HelpCenterDetailInfo>>()

    private val articleResult = SingleLiveEvent2<DataWrapper<Article>>()

    /**
     * Set only from a successful home page whose payload includes it; otherwise it keeps its last
     * value.
     */
    private val contactUsInfo = MutableLiveData<ContactUsInfo?>()

    private val topArticles = MutableLiveData<TopArticles?>()

    private val sectionTitle = MutableLiveData<String>()

    fun getContactUsInfo2(): LiveData<ContactUsInfo?> {
        return contactUsInfo
    }

    fun getTopArticles2(): LiveData<TopArticles?> {
        return topArticles
    }

    fun getSectionTitle(): LiveData<String> {
        return sectionTitle
    }

    private val loading = MutableLiveData(false)

    private val likesCount = MutableLiveData<CountResponse?>()

    private val dislikesCount = MutableLiveData<CountResponse?>()

    fun getHomeResult(): LiveData<DataWrapper<HelpCenterHomePage>> {
        return homeResult
    }

    fun getDetailResult(): LiveData<DataWrapper<HelpCenterDetailInfo>> {
        return detailResult
    }

    fun getArticleResult(): LiveData<DataWrapper<Article>> {
        return articleResult
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getLikesCount(): LiveData<CountResponse?> {
        return likesCount
    }

    fun getDislikesCount(): LiveData<CountResponse?> {
        return dislikesCount
    }

    /**
     * With no selected country the storeId argument is an empty string; when offline, null is
     * posted and no request is made.
     */
    fun loadDetail(type: String, id: String) {
        if (NetworkUtils.isNetworkAvailable(application)) {
            execute(
                true,
                helpCenterService.getDetailInfo(
                    AppComponentHolder.get().localization.currentLanguage,
                    CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                    type,
                    id
                )
            ) { result ->
                this.onDetailLoaded(result)
            }
        } else {
            detailResult.postValue(null)
        }
    }

    /**
     * Unlike the other loaders, this request uses only the language and the article id, with no
     * storeId.
     */
    fun loadArticle(id: Int) {
        if (NetworkUtils.isNetworkAvailable(application)) {
            execute(
                true,
                helpCenterService.getArticle(AppComponentHolder.get().localization.currentLanguage, id)
            ) { result ->
                this.onArticleLoaded(result)
            }
        } else {
            articleResult.postValue(null)
        }
    }

    fun loadHomePage() {
        // The request is built before the network check, so the test below also posts null when
        // getLandingPages returns null.
        val landingPagesRequest = helpCenterService.getLandingPages(
            AppComponentHolder.get().localization.currentLanguage,
            CountryConfigManager.loadSelectedCountry(application)?.storeId ?: ""
        )
        if (NetworkUtils.isNetworkAvailable(application) && landingPagesRequest != null) {
            execute(
                true,
                landingPagesRequest
            ) { result ->
                this.onHomePageLoaded(result)
            }
        } else {
            homeResult.postValue(null)
        }
    }

    /**
     * Runs regardless of connectivity, and the outcome lands in likesCount.
     */
    fun loadLikesCount(type: String, id: Int) {
        execute(
            false,
            helpCenterService.updateCount(
                AppComponentHolder.get().localization.currentLanguage,
                CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                type,
                id
            )
        ) { result ->
            this.onLikesCountLoaded(result)
        }
    }

    fun loadDislikesCount(type: String, id: Int) {
        execute(
            false,
            helpCenterService.updateCount(
                AppComponentHolder.get().localization.currentLanguage,
                CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                type,
                id
            )
        ) { result ->
            this.onDislikesCountLoaded(result)
        }
    }

    /**
     * Uses the same updateCount call as the like and dislike loaders, and onViewTracked drops its
     * response.
     */
    fun trackArticleView(type: String, id: Int) {
        execute(
            false,
            helpCenterService.updateCount(
                AppComponentHolder.get().localization.currentLanguage,
                CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                type,
                id
            )
        ) { result ->
            this.onViewTracked(result)
        }
    }

    /**
     * Only SUCCESS and ERROR change anything; other states are ignored, and a missing status posts
     * null.
     */
    private fun onHomePageLoaded(result: DataWrapper<HelpCenterHomePage>) {
        result.status?.let { status ->

            // currentState 1 is a success, 2 is an error
            when (status.currentState) {
                DataState.State.SUCCESS -> {
                    // contactUsInfo and topArticles are posted only when present, so a payload
                    // without them keeps the earlier values.
                    homeResult.postValue(result.success(result.data))
                    result.data.contactUsInfo?.let { c ->
                        contactUsInfo.postValue(c)
                    }
                    result.data.topArticles?.let { t ->
                        topArticles.postValue(t)
                    }

                }
                DataState.State.ERROR -> {
                    homeResult.postValue(result.error(result.message))

                }
                else -> {}
            }
        } ?: run {
            homeResult.postValue(null)
        }
    }

    private fun onArticleLoaded(result: DataWrapper<Article>) {
        result.status?.let { status ->
            when (status.currentState) {
                DataState.State.SUCCESS -> {
                    // Null data, null components and an empty list all post null. For null data
                    // the test is null != false, which is true; for an empty list it is true !=
                    // false, also true; only a non-empty list reaches the else branch.
                    if (result.data?.components?.isEmpty() != false) {
                        articleResult.postValue(null)
                    } else {
                        // The title is replaced only when the article has one; otherwise the value
                        // from setSectionTitle stays.
                        result.data?.sectionTitle?.let { title ->
                            sectionTitle.postValue(title)
                        }
                        articleResult.postValue(result.success(result.data))
                    }
                }
                DataState.State.ERROR -> {
                    articleResult.postValue(result.error(result.message))
                }
                else -> {}
            }
        } ?: run {
            articleResult.postValue(null)
        }
    }

    private fun onViewTracked(result: DataWrapper<CountResponse>) {

    }

    /**
     * ERROR and a missing status both reset the count to null, so null is what observers see as
     * failure.
     */
    private fun onLikesCountLoaded(result: DataWrapper<CountResponse>) {
        result.status?.let { status ->
            when (status.currentState) {
                DataState.State.SUCCESS -> {
                    likesCount.postValue(result.data)
                }
                DataState.State.ERROR -> {
                    likesCount.postValue(null)
                }
                else -> {}
            }
        } ?: run {
            likesCount.postValue(null)
        }
    }

    /**
     * Same handling as onLikesCountLoaded, but writes to dislikesCount.
     */
    private fun onDislikesCountLoaded(result: DataWrapper<CountResponse>) {
        result.status?.let { status ->
            when (status.currentState) {
                DataState.State.SUCCESS -> {
                    dislikesCount.postValue(result.data)
                }
                DataState.State.ERROR -> {
                    dislikesCount.postValue(null)
                }
                else -> {}
            }
        } ?: run {
            dislikesCount.postValue(null)
        }
    }

    private fun onDetailLoaded(result: DataWrapper<HelpCenterDetailInfo>) {
        result.status?.let { status ->
            when (status.currentState) {
                DataState.State.SUCCESS -> {
                    detailResult.postValue(result.success(result.data))
                }
                DataState.State.ERROR -> {
                    detailResult.postValue(result.error(result.message))

                }
                else -> {}
            }
        } ?: run {
            detailResult.postValue(null)
        }
    }

    /**
     * onArticleLoaded writes this too, so whichever posts last wins.
     */
    fun setSectionTitle(title: String) {
        sectionTitle.postValue(title)
    }
}
