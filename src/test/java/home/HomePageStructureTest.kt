package home

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.pagecache.PageStructureServiceImpl
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.persistence.AppDatabase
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

    private lateinit var service: PageStructureServiceImpl

    @Before
    fun setUp() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val api = Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PageComponentsApi::class.java)
        val context = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        service = PageStructureServiceImpl(api, database.pageStructureDao(), BaseSharedPreferences(context))
    }

    @Test
    fun mainPageStructureHasTheTabsWithTheirPagesAndTexts() = runBlocking {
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
        service.savePageStructure("main", PageStructure(id = "saved"))

        assertEquals("saved", service.fetchPageStructure(null, HashMap(), "main", false)!!.id)
        assertEquals("main-page", service.fetchPageStructure(null, HashMap(), "main", true)!!.id)
    }
}
