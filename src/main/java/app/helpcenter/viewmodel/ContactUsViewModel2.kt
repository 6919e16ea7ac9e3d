/*
 * Drives a contact-us screen: it loads the list of request categories, fetches the detail of a
 * chosen sub-category and submits a customer message through HelpCenterApi, exposing each result
 * as a SingleLiveEvent2. Every request method follows the same path: it raises the shared loading
 * flag directly, checks connectivity, then hands a request lambda and a result callback to
 * launchNetworkJob. The callback posts the result and lowers loading with postValue, while the
 * offline branch lowers it at once. The store id and language are read fresh on each call rather
 * than cached.
 */
package app.helpcenter.viewmodel

import android.app.Application
import app.country.CountryConfigManager
import network.NetworkUtils
import app.remote.api.HelpCenterApi
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsCategoryResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageRequest
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSendMessageResponse
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsSubCategoryResponse
import com.cysanex.base.model.data.Status
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import javax.inject.Inject

class ContactUsViewModel2 @Inject constructor(
    private val application: Application,
    private val helpCenterService: HelpCenterApi
) : ApplicationViewModel(application) {
    private val categories = SingleLiveEvent2<List<ContactUsCategoryResponse>>()
    private val selectedCategory = SingleLiveEvent2<ContactUsCategoryResponse>()
    private val sendMessageResponse = SingleLiveEvent2<ContactUsSendMessageResponse>()
    fun getSendMessageResponse(): SingleLiveEvent2<ContactUsSendMessageResponse> =
        sendMessageResponse

    fun getCategories() = categories
    fun getSelectedCategory() = selectedCategory

    /**
     * Categories are posted only when the call succeeds with a non-empty list; a failed call or an
     * empty list leaves categories unchanged. Loading is cleared in every case, including when
     * offline.
     */
    fun fetchCategories() {
        loading.value = true
        if (NetworkUtils.isNetworkAvailable(application))
            launchNetworkJob({
                helpCenterService.getRequestTypes(
                    CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                    CarrefourApplication.getInstance().getLanguageManager().getCurrentLanguage()
                )
            }, {
                val list = it.data?.data ?: arrayListOf()
                if (it.status == Status.SUCCESS && list.isNotEmpty())
                    categories.postValue(list)
                loading.postValue(false)
            })
        else loading.value = false

    }

    /**
     * Does nothing when the sub-category has no id. On success, the fetched category takes over
     * the sub-category's stateLocation before it is posted. A non-success result or null data only
     * clears loading.
     */
    fun loadSubCategoryDetail(subCategoryResponse: ContactUsSubCategoryResponse) {
        subCategoryResponse.id?.let { id ->
            loading.value = true
            if (NetworkUtils.isNetworkAvailable(application)) {
                launchNetworkJob({
                    helpCenterService.getCategory(
                        CountryConfigManager.loadSelectedCountry(application)?.storeId ?: "",
                        id,
                        CarrefourApplication.getInstance().getLanguageManager().getCurrentLanguage()
                    )
                }, {
                    loading.postValue(false)
                    if (it.status == Status.SUCCESS)
                        it.data?.let { data ->
                            data.stateLocation = subCategoryResponse.stateLocation
                            selectedCategory.postValue(data)
                        }
                })
            } else loading.value = false
        }
    }

    /**
     * Busy flag shared by all three request methods: raised on entry and lowered by the callback
     * or by the offline branch.
     */
    private val loading = SingleLiveEvent2<Boolean>()
    fun getLoading(): SingleLiveEvent2<Boolean> = loading
    /**
     * Unlike the fetch methods, a failed call and the offline branch both post a response wrapping
     * null, so a failed send still reaches observers. A success that carries null data posts
     * nothing.
     */
    fun sendMessage(request: ContactUsSendMessageRequest) {
        loading.value = true
        if (NetworkUtils.isNetworkAvailable(application))
            launchNetworkJob({
                helpCenterService.sendCustomerQuery(
                    request,
                    CarrefourApplication.getInstance().getLanguageManager().getCurrentLanguage()
                )
            }, {
                loading.postValue(false)
                if (it.status == Status.SUCCESS) {
                    it.data?.let { result -> sendMessageResponse.postValue(result) }
                } else sendMessageResponse.postValue(ContactUsSendMessageResponse(null))
            })
        else {
            loading.value = false
            sendMessageResponse.postValue(ContactUsSendMessageResponse(null))
        }
    }
}
