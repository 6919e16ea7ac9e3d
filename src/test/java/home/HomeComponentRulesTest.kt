/*
 * Checks how HomePageStructureHelper turns the server's home page into list rows. It covers the
 * kind each component maps to and which kinds are enabled, the requests built for recommendation
 * carousels, the header and navigation rows added from the page structure, and the children a
 * ComponentListViewModel loads. The companion object starts a local backend once per class and
 * sets the backend.url property before the shared Retrofit API is built. Each test reads the same
 * home page through that API and assigns viewHolderType itself before calling the helpers.
 */
package home

import start.settle
import androidx.room.Room
import app.componentlist.ComponentListViewModel
import app.home.components.ComponentTypes
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.google.gson.Gson
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.components.ComponentsImpl
import com.jalladex.persistence.data.cms.basecms.PageComponent
import f80.Endpoints
import home.layout.HomePageStructureHelper
import kotlinx.coroutines.runBlocking
import network.api.PageComponentsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The rules the home screen's list rests on: which holder each CMS component of the server's home
 * page gets, which components are left out, and the scheduled tab of an unavailable top tab.
 */
@RunWith(RobolectricTestRunner::class)
class HomeComponentRulesTest {

    companion object {
        /**
         * Built once in startServer and shared by every test; being lateinit, any access before
         * that setup has run throws instead of returning null.
         */
        private lateinit var pages: PageComponentsApi

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started on port 0, and its real URL is then read back with url() rather than
            // assumed.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
            pages = Retrofit.Builder()
                .baseUrl(Endpoints.V1_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PageComponentsApi::class.java)
        }
    }

    /**
     * Requests the home page with en, 0 and an empty map, then blocks on the first emission; the
     * !! makes a response without data fail the test at once.
     */
    private fun homeComponents(): List<PageComponent> =
        pages.getHomePageComponents("en", 0, emptyMap()).blockingFirst().data!!.components

    @Test
    fun eachComponentOfTheHomePageGetsItsHolderAndAnUnknownOneIsLeftOut() {
        // getComponentKind gives -1 to the components left out of the list. The expected list
        // keeps those -1 entries in server order, so the two left-out components sit at indexes 3
        // and 4.
        val components = homeComponents()
        val kinds = components.map { HomePageStructureHelper.getComponentKind(it) }

        // hero, category circles, manual carousel, the sponsored carousel and brand shelf (left out
        // while their toggles are off), deals (empty on the server), grid, brands, in-store, 2-in-1
        assertEquals(listOf(206, 203, 23, -1, -1, 209, 27, 205, 214, 215), kinds)
        // Every kind other than -1 must also pass isViewHolderTypeEnabled, so no mapped component
        // is dropped later by the enabled check.
        assertTrue(kinds.filter { it != -1 }.all { HomePageStructureHelper.isViewHolderTypeEnabled(it) })

        // A PageComponent from getObject, with nothing set by the test, maps to -1, and -1 itself
        // is not enabled.
        val unknown = PageComponent.getObject()
        assertEquals(-1, HomePageStructureHelper.getComponentKind(unknown))
        assertFalse(HomePageStructureHelper.isViewHolderTypeEnabled(-1))
        // A type behind a toggle that is off maps like an unknown one.
        assertEquals(-1, ComponentTypes.getComponentTypeId("sponsored-carousel_component.sponsored-carousel"))
    }

    @Test
    fun aRecommendationCarouselAsksForItsPlacementAndOneWithoutChildrenIsLeftOut() {
        // One JSON fragment shared by both carousels, so the two differ only in their child list.
        val template = """"component_template": {"uid": "rr-product-carousel", "type": "component.product-carousel-rr"}"""
        val gson = Gson()
        val filled = gson.fromJson(
            """{"id": "rr-1", $template, "components": [{"id": "c1", "placementIdApp": "home_page.rr1", "category_id": "FFOOD"}]}""",
            PageComponent::class.java
        )
        val empty = gson.fromJson("""{"id": "rr-2", $template, "components": []}""", PageComponent::class.java)
        val components = listOf(filled, empty)
        // Kinds are set first, as the home list does before building requests; the carousel with a
        // child gets 13.
        components.forEach { it.viewHolderType = HomePageStructureHelper.getComponentKind(it) }
        assertEquals(13, filled.viewHolderType)

        // Only the carousel with a child yields a request, and it carries that child's
        // placementIdApp. Building the requests also copies the parent's id into the child's
        // componentId, which the rr-1 check shows.
        val requests = HomePageStructureHelper.buildRichRelevanceRequests(components)

        assertEquals(listOf("home_page.rr1"), requests.map { it.placement })
        assertEquals("rr-1", filled.pageChildComponents[0].componentId)
        assertTrue(HomePageStructureHelper.isViewHolderTypeEnabled(filled.viewHolderType))
        assertFalse(HomePageStructureHelper.isViewHolderTypeEnabled(empty.viewHolderType))
    }

    @Test
    fun headerComponentsGoFirstAndAnUnavailableTabShowsOnlyTheScheduledTab() = runBlocking {
        // body() of a Retrofit Response is null when the call fails, so !! ends the test there.
        val structure = pages.getPageStructure("en", 0, emptyMap()).body()!!
        val components = homeComponents().toMutableList()
        components.forEach { it.viewHolderType = HomePageStructureHelper.getComponentKind(it) }

        // Two tabs available: the tabs component, then the value proposition, then the page.
        val withHeader = HomePageStructureHelper.applyHeaderComponents(structure, components)!!
        // Two header rows are put in front, 304 and then 305, which moves the first page component
        // (206) to index 2. The first header row holds the very same structure instance, checked
        // by identity.
        assertEquals(listOf(304, 305, 206), withHeader.take(3).map { it.viewHolderType })
        assertSame(structure, withHeader[0].pageStructure)

        // For nav-home the same list instance comes back untouched. For nav-instore the list is
        // replaced by just two rows, 304 and 306.
        assertSame(withHeader, HomePageStructureHelper.applyNavigationComponents(structure, withHeader, "nav-home"))
        val onInstore = HomePageStructureHelper.applyNavigationComponents(structure, withHeader, "nav-instore")!!
        assertEquals(listOf(304, 306), onInstore.map { it.viewHolderType })

        // findNavigationIndex matches any of the ids it is given: nav-home gives 1, nav-instore
        // gives 2, and an id that matches nothing gives 0.
        assertEquals(1, HomePageStructureHelper.findNavigationIndex(structure, "nav-home", "express", "food"))
        assertEquals(2, HomePageStructureHelper.findNavigationIndex(structure, "nav-instore"))
        assertEquals(0, HomePageStructureHelper.findNavigationIndex(structure, "gone"))
    }
    @Test
    fun aComponentLoadsItsChildrenByIdAndOneTheServerLeftEmptyReportsNothingToShow() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh in-memory database starts with an empty component cache. allowMainThreadQueries
        // lets the view model's queries run on the test's main thread without throwing.
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // load builds a new view model for each id. It subscribes to both LiveData with
        // observeForever, since the test has no lifecycle owner, then calls setUid,
        // observeComponents and loadComponents in that order. It returns once either value has
        // arrived, leaving the other one null.
        fun load(id: String): Pair<List<PageChildComponent>?, Boolean?> {
            val viewModel = ComponentListViewModel(app, DataSourceProviderImpl(), ComponentsImpl(database.componentsDao()), pages, BaseSharedPreferences(app))
            var children: List<PageChildComponent>? = null
            var nothing: Boolean? = null
            viewModel.componentsLiveData.observeForever { children = it }
            viewModel.loadingState.observeForever { nothing = it }
            viewModel.setUid(id, null)
            viewModel.observeComponents()
            viewModel.loadComponents()
            settle(null) { children != null || nothing != null }
            return children to nothing
        }

        val (hero, _) = load("hero-fresh")
        assertEquals(listOf("hb-1", "hb-2", "hb-3"), hero!!.map { it.id })

        // deals-empty produces no children, and its loading state comes back as true, which is the
        // "nothing to show" case.
        val (deals, nothing) = load("deals-empty")
        assertNull(deals)
        assertEquals(true, nothing)
    }
}
