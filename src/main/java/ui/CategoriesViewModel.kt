/*
 * Loads the child categories of one parent category from the CMS and exposes them, with a loading
 * flag, as LiveData for the error page. The caller picks a parent code, for example with
 * resolveCategoryCode, stores it with setSelectedUid, and then calls loadTopCategories. The result
 * passes through handleCategoriesResource into populateCategories, which trims the list to the
 * country's configured count.
 */
package ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.AppComponentHolder
import app.country.CountryConfigManager
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.StringUtils
import com.cysanex.base.viewmodel.ApplicationViewModel
import app.logging.Logger
import network.NetworkUtils
import network.api.CmsApi
import javax.inject.Inject

class CategoriesViewModel @Inject constructor(
    application: Application,
    private val cmsService: CmsApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    val categories: LiveData<List<CmsCategories>>
        get() = categoriesLiveData
    private val categoriesLiveData = MutableLiveData<List<CmsCategories>>()

    /**
     * Parent category sent with each request. It is read when the network call runs, so it must be
     * set before loadTopCategories.
     */
    private var selectedUid: String = ""

    private val loadingLiveData = MutableLiveData(false)
    fun getLoading(): LiveData<Boolean> {
        return loadingLiveData
    }
    /**
     * A country-configured id wins; otherwise the currency decides. For example, a selected "lbp"
     * matches LBP case-insensitively and gives nonfood_category, while any other currency gives
     * F1600000.
     */
    fun resolveCategoryCode(
        selectedCurrency: String,
        lbpcurrency: String
    ): String {
        return CountryConfigManager.getTopCategory404Id()?.let { id ->
            StringUtils.sanitize(id)!!
        } ?: if (selectedCurrency.equals(lbpcurrency, ignoreCase = true)) {
            "nonfood_category" // LBP → Non Food
        } else {
            "F1600000"
        }
    }

    fun setSelectedUid(uid: String){
        selectedUid = uid
    }

    /**
     * Maps the resource status onto the loading flag. A success with null data leaves the flag as
     * it was, and other statuses are ignored.
     */
    private fun handleCategoriesResource(resource: Resource<CmsCategories>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let {
                    populateCategories(it)
                    loadingLiveData.value = false
                }
            }

            Status.ERROR -> {
                Logger.log("error in fetching top categories")
                loadingLiveData.value = false
            }

            Status.LOADING -> loadingLiveData.value = true
            else -> {
                
            }
        }
    }

    /**
     * A null subCategories yields an empty list, which ErrorPageFragment treats as a reason to
     * hide the section.
     */
    fun populateCategories(list: CmsCategories) {
        val subCategoriesList = ArrayList<CmsCategories>()
        list.subCategories?.forEach { subCategory ->
            subCategoriesList.add(subCategory)
        }

        // Keeps only the configured count. For example, 9 subcategories with a count of 6
        // publishes the first 6, and shorter lists are kept whole.
        categoriesLiveData.value = subCategoriesList.take(CountryConfigManager.getTopCategory404Count())
    }

    fun loadTopCategories() {
        // When offline, nothing is requested and neither LiveData changes.
        if (!NetworkUtils.isConnected(AppComponentHolder.getAppContext())) return
        // Builds the CMS request from the stored store id, language and location values, then
        // hands the returned resource to handleCategoriesResource.
        launchNetworkJob(
            networkCall = {
                val storeId = baseSharedPreferences.tryToGetStoreID()
                val currentLanguage = baseSharedPreferences.currentLanguage
                val locationParams: HashMap<String, String> = AndroidUtils.buildLocationParams(
                    getApplication(),
                    baseSharedPreferences.areaCode,
                    baseSharedPreferences.city,
                    baseSharedPreferences.zone,
                    false
                )

                cmsService.getCategories(
                    storeId = storeId,
                    language = currentLanguage,
                    headers = locationParams,
                    parentCategory = selectedUid
                )
            },
            onSuccess = { handleCategoriesResource(it) }
        )
    }
}
