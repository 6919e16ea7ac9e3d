/*
 * Drives a sponsored-banner section. The host sets the header with updateComponent and the
 * category with updateComponentId, which stores it as pendingRequest. requestData runs at once
 * when auto-load is on, or later when the host calls it; it takes and clears that request and
 * fetches banners with the store, language and location kept in shared preferences. Results are
 * flattened into CmsChildren published on children, and the hidden flag goes true on an empty
 * result or an error. addTracking sends beacon URLs without waiting on the result, and onCleared
 * drops every subscription.
 */
package aggregator

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.BaseViewModel
import com.jalladex.persistence.data.cms.basecms.CitrusBannerX
import com.jalladex.persistence.data.cms.basecms.CitrusBannerXResponse
import com.jalladex.persistence.data.cms.basecms.CmsChildren
import com.jalladex.persistence.data.cms.basecms.CmsImage
import com.jalladex.persistence.data.cms.basecms.CmsTextAttr
import com.jalladex.persistence.data.product.contract.CLICK_TRACKING_URL
import com.jalladex.persistence.data.product.contract.VIEW_TRACKING_URL
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.logging.Logger2
import network.api.CitrusBannerApi

/**
 * The sponsored banner section of a category page: the component's header (title, view-all link,
 * icon) and the sponsored banners the banner service has for the page's category, as CMS children
 * carrying their impression and click beacons.
 */
class AggregatorViewModel(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val citrusBannerApi: CitrusBannerApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : BaseViewModel(application) {

    /**
     * Holds the banner request and beacon subscriptions so onCleared can drop them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set through .value only from callbacks observed on the main scheduler.
     */
    private val sectionHidden = MutableLiveData<Boolean>()
    private val banners = MutableLiveData<List<CmsChildren>>()
    /**
     * Off by default, so updateComponentId only queues the category until the host calls
     * requestData.
     */
    private var autoLoad = false

    /** True when the section has nothing to show. */
    val sectionVisible: LiveData<Boolean> get() = sectionHidden

    val children: LiveData<List<CmsChildren>> get() = banners

    var pageId: String? = null
        private set
    var componentId: String? = null
        private set
    var title: String? = null
        private set
    var viewAllText: String? = null
        private set
    var viewAllLink: String? = null
        private set
    var iconUrl: String? = null
        private set
    var componentName: String? = null
        private set

    /** The category whose banners are still to be requested; null once requested. */
    var pendingRequest: String? = null
        private set

    /** With auto-load on, a new category is requested as soon as it is set. */
    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    fun updateComponent(
        componentId: String,
        title: String?,
        viewAllText: String?,
        viewAllLink: String?,
        iconUrl: String?,
        componentName: String?
    ) {
        this.componentId = componentId
        this.title = title
        this.viewAllText = viewAllText
        this.viewAllLink = viewAllLink
        this.iconUrl = iconUrl
        this.componentName = componentName
    }

    /** The page (category) the banners are for. */
    fun updateComponentId(pageId: String?) {
        // Null, empty and unchanged ids are ignored. Setting A twice queues it once; A, B, A
        // without a request in between overwrites pendingRequest each time and leaves A.
        if (pageId.isNullOrEmpty() || pageId == this.pageId) return
        this.pageId = pageId
        pendingRequest = pageId
        if (autoLoad) requestData()
    }

    fun requestData() {
        // Taking and clearing the request before the call makes a second requestData do nothing.
        // After a failure, the same category can be asked for again only once a different id was
        // set in between.
        val categoryId = pendingRequest ?: return
        pendingRequest = null
        // The application is needed by buildLocationParams for the location parameters.
        val application = getApplication<Application>()
        disposables.add(
            citrusBannerApi.getCitrusBanners(
                baseSharedPreferences.tryToGetStoreID(),
                categoryId,
                baseSharedPreferences.getCurrentLanguage(),
                AndroidUtils.buildLocationParams(
                    application,
                    baseSharedPreferences.getAreaCode(),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    true
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe({ response -> showBanners(response) }, { error ->
                    Logger2.logException(error)
                    // Any error hides the section and leaves children at its last list.
                    sectionHidden.value = true
                })
        )
    }

    /** Sends a beacon (impression or click) of a banner. */
    fun addTracking(url: String) {
        // Not observed on main, since nothing touches the LiveData; the emitted response is only
        // closed.
        disposables.add(
            citrusBannerApi.fetchBannerByUrl(url)
                .subscribeOn(schedulerProvider.io())
                .subscribe({ it.close() }, { error -> Logger2.logException(error) })
        )
    }

    private fun showBanners(response: CitrusBannerXResponse) {
        // Takes the banners of every component in order, with null lists at either level treated
        // as empty. Two components with 2 and 1 banners give 3 children.
        val children = response.component.orEmpty().flatMap { it.banners.orEmpty() }.map { toChild(it) }
        if (children.isEmpty()) {
            // An empty result hides the section but leaves children at its previous list.
            sectionHidden.value = true
        } else {
            banners.value = children
            sectionHidden.value = false
        }
    }

    private fun toChild(banner: CitrusBannerX): CmsChildren {
        // Each beacon is the href of the first tracking entry of its kind; a kind that is absent
        // leaves that field null.
        return CmsChildren(
            id = banner.citrusAdId,
            name = banner.citrusCampaignName,
            title = banner.headingText,
            subtitleText = CmsTextAttr(banner.bannerText, banner.bannerTextColour),
            mediaMobile = CmsImage(banner.heroImage),
            backgroundColor = banner.backgroundColour,
            backgroundImage = banner.backgroundImage?.let { CmsImage(it) },
            ctaUrl = banner.ctaLink,
            contentDescription = banner.heroImageAltText,
            clickTracking = banner.tracking?.firstOrNull { it.kind == CLICK_TRACKING_URL }?.href,
            impressionTracking = banner.tracking?.firstOrNull { it.kind == VIEW_TRACKING_URL }?.href
        )
    }

    override fun onCleared() {
        // Disposing here stops late responses from writing to the LiveData after the model is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
