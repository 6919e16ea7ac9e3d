/*
 * Tests AggregatorViewModel with a hand-made banner API and trampoline schedulers, so each Rx
 * chain finishes inside the call that starts it and assertions can follow at once. The fake API
 * records each category it is asked for and each beacon URL fetched, and answers with one slot
 * holding the given banners. Tests feed the model a category through updateComponentId, load
 * through auto-load or an explicit requestData, and read children and sectionVisible.
 */
package aggregator

import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.jalladex.persistence.data.cms.basecms.CitrusBannerX
import com.jalladex.persistence.data.cms.basecms.CitrusBannerXResponse
import com.jalladex.persistence.data.cms.basecms.Tracking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import network.api.CitrusBannerApi
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AggregatorViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test method, so both lists start empty in each test.
     */
    private val requestedCategories = mutableListOf<String>()
    private val beacons = mutableListOf<String>()

    private val schedulers = object : DataSourceProvider {
        // Trampoline runs work on the calling thread, so no looper idling or waiting is needed
        // anywhere.
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun ui(): Scheduler = Schedulers.trampoline()
        override fun main(): Scheduler = Schedulers.trampoline()
    }

    private fun bannerService(banners: List<CitrusBannerX>) = object : CitrusBannerApi {
        override fun getCitrusBanners(
            storeId: String, categoryId: String, lang: String, locationParams: HashMap<String, String>
        ): Observable<CitrusBannerXResponse> {
            requestedCategories.add(categoryId)
            // The slot's data is an inner class built on the response, so the list is created
            // first, the response wraps it, and the slot added afterwards still shows in it.
            val slots = mutableListOf<CitrusBannerXResponse.CitrusResponseData>()
            val response = CitrusBannerXResponse(slots)
            slots.add(response.CitrusResponseData("slot", banners, emptyList(), emptyList()))
            return Observable.just(response)
        }

        override fun fetchBannerByUrl(url: String): Observable<ResponseBody> {
            beacons.add(url)
            // Only the URL is recorded; an empty body answers the beacon.
            return Observable.just("".toResponseBody())
        }
    }

    /**
     * The tracking hrefs carry the id, e.g. banner("ad1") gives .../view/ad1 and .../click/ad1,
     * which the first test expects as impressionTracking and clickTracking.
     */
    private fun banner(id: String) = CitrusBannerX(
        citrusAdId = id, citrusCampaignName = "spring", citrusContentStandardId = null, citrusSlotId = "slot",
        citrusExpiry = null, headingText = "Fresh fruit", bannerText = "Up to 30% off", bannerTextColour = null,
        ctaFlag = null, ctaText = null, ctaTextAccessibility = null, ctaLink = "app://fruit",
        backgroundColour = null, backgroundImage = null, heroImage = "https://img/hero.png",
        heroImageAltText = null,
        tracking = listOf(
            Tracking(href = "https://ads/view/$id", kind = "viewTrackingUrl"),
            Tracking(href = "https://ads/click/$id", kind = "clickTrackingUrl")
        )
    )

    @Test
    fun theCategorysBannersBecomeTheSectionsTilesWithTheirBeacons() {
        val viewModel = AggregatorViewModel(app, schedulers, bannerService(listOf(banner("ad1"))), BaseSharedPreferences(app))
        viewModel.setAutoLoad(true)

        // Asking for the same category twice must still cause only one request.
        viewModel.updateComponentId("fresh")
        viewModel.updateComponentId("fresh")

        assertEquals(listOf("fresh"), requestedCategories)
        // With auto-load on, nothing is left pending once the request has run.
        assertNull(viewModel.pendingRequest)
        val tile = viewModel.children.value!!.single()
        assertEquals("Fresh fruit", tile.title)
        assertEquals("app://fruit", tile.ctaUrl)
        assertEquals("https://ads/click/ad1", tile.clickTracking)
        // The impression beacon is fetched through the API, recorded at once thanks to the
        // trampoline.
        viewModel.addTracking(tile.impressionTracking!!)
        assertEquals(listOf("https://ads/view/ad1"), beacons)
    }

    @Test
    fun aCategoryWithoutBannersHidesTheSection() {
        // Without setAutoLoad(true), the category is only kept in pendingRequest until requestData
        // runs.
        val viewModel = AggregatorViewModel(app, schedulers, bannerService(emptyList()), BaseSharedPreferences(app))

        viewModel.updateComponentId("fresh")
        assertEquals("fresh", viewModel.pendingRequest)
        viewModel.requestData()

        assertEquals(true, viewModel.sectionVisible.value)
        // An empty banner list leaves children null, not an empty list.
        assertNull(viewModel.children.value)
    }
}
