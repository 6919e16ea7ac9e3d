/*
 * Exercises PageStructureServiceImpl and PageComponentsServiceImpl against a local backend. Both
 * are built in setUp over the same Retrofit API, in-memory Room database and preferences. The
 * tests read the main structure's top navigation tabs and check that a saved structure wins over
 * the network unless the fetch is forced. They also load a tab's page by the pageId its navigation
 * entry names. setUp runs before every test, so each one starts with a new, empty database.
 */
package home

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.pagecache.PageComponentsServiceImpl
import app.pagecache.PageStructureServiceImpl
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.clpcomponent.PageComponentsImpl
import com.jalladex.persistence.data.clpcomponent.feed.PageComponentsResponse
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import network.api.PageComponentsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The home screen's page structure (its top navigation tabs) as the app's service fetches and caches it. */
@RunWith(RobolectricTestRunner::class)
class HomePageStructureTest {

    /**
     * Both are rebuilt before each test. In the first test, a local list of navigations named tabs
     * hides the tabs field.
     */
    private lateinit var service: PageStructureServiceImpl
    private lateinit var tabs: PageComponentsServiceImpl

    @Before
    fun setUp() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        // Only the Gson converter is added here, without the RxJava3 call adapter the other tests
        // use.
        val api = Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PageComponentsApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = BaseSharedPreferences(context)
        service = PageStructureServiceImpl(api, database.pageStructureDao(), preferences)
        tabs = PageComponentsServiceImpl(api, PageComponentsImpl(database.pageComponentsDao()), preferences)
    }

    @Test
    fun mainPageStructureHasTheTabsWithTheirPagesAndTexts() = runBlocking {
        // The last argument true sends the fetch to the network even when a structure is saved.
        val structure = service.fetchPageStructure(null, HashMap(), "main", true)!!

        val tabs = structure.topNavigations!!
        assertEquals(listOf("home_page", "deals", "instorecompanion"), tabs.map { it.pageId })
        assertEquals("Home", tabs[0].title)
        assertEquals(listOf("TEXT", "DIVIDER"), tabs[1].components!!.map { it.type })
        assertEquals("Delivered in 30 minutes", tabs[1].popUpBody!![0].subTitle)
        assertFalse(tabs[2].isAvailable)
    }

    @Test
    fun aSavedStructureIsReadBeforeTheNetworkUnlessForced() = runBlocking {
        // The structure is saved under the same key, main, that the fetches below use, and only
        // its id is set.
        service.savePageStructure("main", PageStructure(id = "saved"))

        // With false the saved structure comes back; with true the network's main-page is returned
        // instead.
        assertEquals("saved", service.fetchPageStructure(null, HashMap(), "main", false)!!.id)
        assertEquals("main-page", service.fetchPageStructure(null, HashMap(), "main", true)!!.id)
    }

    @Test
    fun eachTabLoadsThePageItNamesAndAnUnknownPageIsAnError() = runBlocking {
        val structure = service.fetchPageStructure(null, HashMap(), "main", true)!!
        var home: PageComponentsResponse? = null
        // fetchPageComponents reports through three callbacks; the second receives the response,
        // and the third is the one the unknown page reaches. The first tab's pageId, home_page,
        // loads the home page with its ten components.
        tabs.fetchPageComponents(structure.topNavigations!![0].pageId!!, null, HashMap(), {}, { home = it }, {})
        assertEquals("home_page", home!!.data!!.uid)
        assertEquals(10, home!!.data!!.components.size)

        var failed = false
        // An unknown page id reaches the third callback.
        tabs.fetchPageComponents("nope", null, HashMap(), {}, {}, { failed = true })
        assertEquals(true, failed)
    }
}
