/*
 * Loads category trees for one uid from the CMS API, caches them in CategoriesRepository and
 * republishes them through the categories LiveData. setUidAndParentId sets the state every call
 * depends on: uid selects which remote and cached entry is used, and parentId decides whether
 * level-three markers are computed. fetchCategories posts a list of category names and
 * fetchSubCategories requests the children of uid; both skip when offline or when uid is already
 * in fetchedUids, and both send successful results through handleResult into persistCategories.
 * loadCategories reads the cached entity under the same key that persistCategories writes.
 */
package cms.categories

import android.app.Application
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.categories.CategoriesRepository
import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity
import com.jalladex.persistence.data.cms.categories.model.CategoryBody
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ServiceTier
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.distinct
import network.NetworkUtils
import network.api.CmsApi
import kotlinx.coroutines.launch
import javax.inject.Inject

class CategoriesViewModel @Inject constructor(
    application: Application,
    private val cmsService: CmsApi,
    private val categoriesRepository: CategoriesRepository,
    private val baseSharedPreferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    /**
     * Backing event source; the public categories property exposes it through distinct().
     */
    private val categoriesLiveData = SingleLiveEvent2<CategoriesEntity>()
    private var uid: String = ""
    private var parentId: String? = ""
    /**
     * Uids whose fetch callback has run in this ViewModel; a uid listed here is not fetched again
     * by either fetch method.
     */
    val fetchedUids = ArrayList<String>()

    val categories: LiveData<CategoriesEntity>
        get() = categoriesLiveData.distinct()

    fun fetchCategories(categories: List<String>) {
        // Unlike fetchSubCategories, this check does not require a non-empty uid, so the empty
        // default can be requested and recorded.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getContext()).and(!fetchedUids.contains(uid))) {
            val requestUid = uid
            launchNetworkJob({
                cmsService.postCatalogCategories(
                    storeId = baseSharedPreferences.tryToGetStoreID(),
                    language = baseSharedPreferences.getCurrentLanguage(),
                    category = ServiceTier.tier,
                    headers = AndroidUtils.buildLocationParams(
                        getApplication(),
                        baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(),
                        baseSharedPreferences.getLongitude(),
                        false
                    ),
                    categoryBody = CategoryBody(categories = categories)
                )
            }, { resource ->
                handleResult(resource)
                // The uid is captured when the request starts, so this records the uid that was
                // requested.
                fetchedUids.add(requestUid)
            })
        }
    }


    fun fetchSubCategories() {
        // An empty uid skips the request entirely, as does a uid already recorded.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getContext()).and(uid.isNotEmpty()) && !fetchedUids.contains(uid)) {
            val requestUid = uid
            launchNetworkJob({
                cmsService.getCategories(
                    storeId = baseSharedPreferences.tryToGetStoreID(),
                    language = baseSharedPreferences.getCurrentLanguage(),
                    headers = AndroidUtils.buildLocationParams(
                        getApplication(),
                        baseSharedPreferences.getAreaCode(),
                        baseSharedPreferences.getLatitude(),
                        baseSharedPreferences.getLongitude(),
                        false
                    ),
                    parentCategory = uid
                )
            }, { resource ->
                handleResult(resource)
                // Recorded after handleResult regardless of resource.status.
                fetchedUids.add(requestUid)
            })
        }
    }

    fun loadCategories() {
        cancelParentJob()
        launchDatabaseJob({
            // The key is uid + store ID + language, e.g. uid "5", store "12" and language "en"
            // give "512en"; persistCategories writes under the same concatenation.
            categoriesRepository.getCmsComponent(uniqueId = uid + baseSharedPreferences.tryToGetStoreID() + baseSharedPreferences.getCurrentLanguage())
        }) { categories ->
            categoriesLiveData.postValue(categories)
        }
    }

    private fun handleResult(resource: Resource<CmsCategories?>) {
        when (resource.status) {
            // Only SUCCESS results are persisted; every other status is ignored.
            Status.SUCCESS -> persistCategories(resource.data)
            else -> Unit
        }
    }


    private fun persistCategories(categories: CmsCategories?) {
        // The database write runs off the main thread.
        ioScope.launch {
            // A null payload writes nothing and posts nothing.
            categories?.let { categories ->
                val markedCategories = markLevelThreeCategories(categories)
                CategoriesEntity(
                    uniqueId = uid + baseSharedPreferences.tryToGetStoreID() + baseSharedPreferences.getCurrentLanguage(),
                    title = markedCategories?.name,
                    linkUrl = markedCategories?.linkUrl,
                    categoriesList = markedCategories?.categoryList
                ).also {
                    // The entity is inserted before it is posted, so a later loadCategories with
                    // the same key finds the same data.
                    categoriesRepository.insertCmsComponent(it)
                    categoriesLiveData.postValue(it)
                }
            }
        }
    }

    // For root categories, flags each top-level entry that has at least one non-empty third level.
    private fun markLevelThreeCategories(categories: CmsCategories?): CmsCategories? {
        // Runs only when parentId is "0"; any other parentId, including null, returns the input
        // unchanged.
        if (parentId == "0" && categories != null) {
            categories.categoryList?.let { subCategories ->
                for (i in subCategories.indices) {
                    // Entries with no child list are skipped and keep whatever hasLevelThree value
                    // they already had.
                    val childCategories = subCategories[i].subCategories ?: continue
                    for (j in childCategories.indices) {
                        // Example: an entry with children B (empty list) and C (one sub-category)
                        // passes over B, gets flagged at C and stops scanning its remaining
                        // children.
                        if (childCategories[j].subCategories != null
                            && childCategories[j].subCategories?.isNotEmpty() == true
                        ) {
                            subCategories[i].hasLevelThree = true
                            break
                        }
                    }
                }
            }
        }

        // The same instance is returned, mutated in place when any entry was flagged.
        return categories
    }

    /**
     * Should be called before any fetch or load, since all of them read uid.
     */
    fun setUidAndParentId(uid: String, parentId: String?) {
        this.parentId = parentId
        this.uid = uid
    }
}
