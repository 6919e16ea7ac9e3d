/*
 * Loads, caches and post-processes the components of a CMS page. loadPageStructure asks
 * PageComponentsService for the page and runs processComponents, which sets each component's view
 * holder type, fills automatic category circles, attaches rich-relevance data and adds header and
 * navigation components. The result goes to saveCallback as a PageComponentsFeedEntity, which
 * storeFeed can write through the service. fetchFeed reads a cached entity and refreshPage clears
 * one, and each of these builds its key with buildPageUrl from page id, store id, language and
 * version. The automatic category fill is a blocking network call made while processing.
 */
package app.pagestructure

import android.text.TextUtils
import app.pagecache.PageComponentsService
import catalog.api.CategoryApi
import com.jalladex.carrefouruae.data.model.productv3.PLPResponseV3
import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import home.layout.HomePageStructureHelper
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

public class PageFeedInteractor @Inject constructor(
    private val repository: PageComponentsService,
    private val automaticCategoriesApiService: CategoryApi,
    private val baseSharedPreferences: BaseSharedPreferences
) {

    // Loads the category facets of the page synchronously and turns them into circle children
    private fun fillAutomaticCategories(component: PageComponent, uid: String?){
        try {
            // blockingSingle waits on the calling thread, so processComponents stalls until the
            // request ends; a null uid or a failed request lands in the catch and leaves the
            // component unchanged.
            val result = requestPlpPage(uid!!).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).blockingSingle()

            result.data?.facets?.forEach {
                // Only the category facet with at least one value is used, and its first value
                // holds the child categories.
                if (it.code == "product_category_external_id" && it.filterValues.isNotEmpty()) {
                    val categories = it.filterValues[0]
                    // With fewer than three children the component keeps type 204 and its own
                    // children.
                    if (categories.children.size >= 3) {
                        val list = categories.children.map {
                            // A child with an empty ctaUrl links to "/c/clp_" plus its id, so id
                            // 123 gives "/c/clp_123".
                            PageChildComponent.getComponentForFilterObject(
                                with(HomePageStructureHelper) { it.getLocalizedName(baseSharedPreferences.currentLanguage) },
                                it.thumbnail, it.media, it.bgColor,
                                if (TextUtils.isEmpty(it.ctaUrl)) "/c/clp_" + it.id else it.ctaUrl
                            )
                        }
                        component.pageChildComponents = ArrayList(list)
                        component.isAutomaticCategoryCircle = true
                        // The type moves from 204 to 203 only when the children were filled; a
                        // later matching facet would overwrite them.
                        component.viewHolderType = 203
                    }
                }
            }
        }catch (e: Exception){
            // Errors are printed and swallowed, so page processing continues with the component as
            // loaded.
            println(e)
        }
    }

    private fun requestPlpPage(
        pageUid: String
    ): Observable<BaseResponse<PLPResponseV3>> {
        // Sends the uid with the stored country code and language; every other argument is fixed.
        return automaticCategoriesApiService.getCategory(
            pageUid,
            null,
            null,
            0,
            "40".toInt(),
            null,
            null,
            baseSharedPreferences.countryCode ,
            baseSharedPreferences.currentLanguage,
            null,
            ""
        )
    }

    private fun buildPageUrl(pageId: String?, pageVersion: String?): String {
        val helper = HomePageStructureHelper
        val storeId = baseSharedPreferences.tryToGetStoreID()
        val locale = baseSharedPreferences.currentLanguage
        val resolvedVersion = helper.resolvePageVersion("V2", pageVersion)
        // Store id and language go into the key next to page id and version, so each store and
        // language gets its own cache entry.
        return helper.buildCacheKey(pageId, storeId, locale, resolvedVersion)
    }

    private fun processComponents(
        pageKind: String?,
        pageUid: String?,
        components: List<PageComponent>?,
        pageStructure: PageStructure
    ): List<PageComponent>? {
        // A response without components gives null, and loadPageStructure then saves nothing.
        if (components == null) return null

        // Types are set in this first pass; only type 204 on a page with a non-empty uid triggers
        // the blocking category fill.
        components.forEach { component ->
            component.viewHolderType = HomePageStructureHelper.getComponentKind(component)

            if (component.viewHolderType == 204 && !pageUid.isNullOrEmpty()) {
                fillAutomaticCategories(component, pageUid)
            }
        }

        val helper = HomePageStructureHelper
        val requests = helper.buildRichRelevanceRequests(components)
        // The cast throws ClassCastException unless the response list is a MutableList at runtime.
        helper.setRichRelevanceData(components as MutableList<PageComponent>, requests)

        // The filtered list is not used further
        val supportedComponents = components.filter {
            helper.isViewHolderTypeEnabled(it.viewHolderType)
        }

        // Headers are applied to the full component list.
        val withHeaders = helper.applyHeaderComponents(pageStructure, components)
        // Navigation components are added on every page that is not "Homepage", and on "Homepage"
        // only when the dynamic page structure toggle is supported.
        val withNavigation = if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure()) || pageKind != "Homepage") {
            helper.applyNavigationComponents(pageStructure, withHeaders, baseSharedPreferences.getLayoutType())
        } else {
            withHeaders
        }

        return withNavigation
    }

    suspend fun refreshPage(pageId: String){
        // The key is built with a null version, while fetchFeed and loadPageStructure pass the
        // caller's version.
        val key = buildPageUrl(pageId, null)
        repository.clearPageComponents(key)
    }

    suspend fun fetchFeed(pageId: String?, pageVersion : String?, function: (PageComponentsFeedEntity) -> Unit) {
        // A null pageId becomes an empty id inside the key.
        val key = buildPageUrl(pageId ?: "", pageVersion)
        // function runs only when a cached entity exists; a missing entry calls nothing.
        repository.loadTabsPageComponents(key) { cached ->
            cached?.let(function)
        }
    }

    suspend fun storeFeed(cache: PageComponentsFeedEntity) {
        repository.insertPageComponents(cache)
    }

    suspend fun loadPageStructure(pageType:String ,pageId: String?,
                                  pageVersion : String?,
                                  pageStructure: PageStructure,
                                  requestBody: HashMap<String, String>,
                                  dataClearCallback: (Boolean) -> Unit,
                                  saveCallback: (PageComponentsFeedEntity) -> Unit,
                                  errorCallback: ((ErrorEntity, String) -> Unit)? = null) {
        // The key is built before the fetch and reused both in the saved entity and when reporting
        // errors.
        val key = buildPageUrl(pageId ?: "", pageVersion)

        // pageType is passed as both arguments of resolvePageKey and a null result becomes an
        // empty content id; onSuccess saves nothing when processing returns null, and onError
        // forwards only non-null errors.
        repository.fetchPageComponents(
            contentId = HomePageStructureHelper.resolvePageKey(pageType, pageType) ?: "",
            pageId = pageId,
            requestContext = requestBody,
            onLoading = dataClearCallback,
            onSuccess = { response ->
                val components = processComponents(pageType,
                    response.data?.uid,
                    response.data?.components,
                    pageStructure) ?: return@fetchPageComponents

                val cache = PageComponentsFeedEntity(
                    key,
                    response.data?.uid,
                    components
                )

                saveCallback(cache)
            },
            onError = { error ->
                if (error != null) errorCallback?.invoke(error, key)
            }
        )
    }
}
