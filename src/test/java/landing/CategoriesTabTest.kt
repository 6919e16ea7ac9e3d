/*
 * Builds the categories tab's two view models by hand over a Retrofit CmsApi and an in-memory Room
 * database, then drives them in order: first the aggregator, whose top category ids are checked,
 * then the categories model for FFOOD, whose title, children and grandchildren are checked. Each
 * step registers an observer before it triggers the load, then waits through waitFor until the
 * observed value arrives, so results are read only after the app's background work has settled.
 */
package landing

import androidx.room.Room
import backend.BackendServer
import cms.categories.AggregatorViewModel
import cms.categories.CategoriesViewModel
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.cms.categories.AggregatorImp
import com.jalladex.persistence.data.cms.categories.CategoriesImp
import com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity
import com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity
import f80.Endpoints
import network.api.CmsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.settle
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The categories tab: the aggregator's top categories, then the first one's children with their own,
 * as the tab's view models fetch and store them from the server.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesTabTest {

    @Test
    fun theTopCategoriesArriveAndTheFirstOnesChildrenWithTheirOwn() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val app = RuntimeEnvironment.getApplication()
        // The RxJava3 call adapter and Gson converter let CmsApi methods return RxJava 3 types
        // whose JSON bodies Gson parses.
        val api = Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CmsApi::class.java)
        // Being in memory, each run starts with empty tables; allowMainThreadQueries lets DAO
        // calls made on the test's main thread pass Room's main-thread check.
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = BaseSharedPreferences(app)

        val aggregator = AggregatorViewModel(app, DataSourceProviderImpl(), api, AggregatorImp(database.aggregatorDao()), preferences)
        var top: AggregatorEntity? = null
        // observeForever needs no lifecycle owner, and registering before the loads below means a
        // value they post is caught.
        aggregator.getAggregatorLiveData().observeForever { top = it }
        aggregator.setUid("aggregator")
        aggregator.saveAggregator()
        aggregator.loadCategories()
        waitFor { top != null }
        // Order matters: the first id, FFOOD, is the one whose children are fetched below.
        assertEquals(listOf("FFOOD", "FBEV", "NFEL"), top!!.aggregatorList!!.map { it.id })

        val categories = CategoriesViewModel(app, api, CategoriesImp(database.categoriesDao()), preferences)
        var section: CategoriesEntity? = null
        categories.categories.observeForever { section = it }
        categories.setUidAndParentId("FFOOD", "0")
        categories.fetchSubCategories()
        // Waits for the list itself, not just for a posted section, so a section that arrives
        // without its list does not end the wait.
        waitFor { section?.categoriesList != null }

        val children = section!!.categoriesList!!
        assertEquals("Fresh food", section!!.title)
        assertEquals(listOf("Fruits", "Vegetables"), children.map { it.name })
        // Fruits has one child of its own and Vegetables none, and the hasLevelThree checks below
        // pin the flag to match each case.
        assertEquals(listOf("FFOOD11"), children[0].subCategories!!.map { it.id })
        assertTrue(children[1].subCategories!!.isEmpty())
        assertTrue(children[0].hasLevelThree)
        assertFalse(children[1].hasLevelThree)
    }

    /** Runs the app until [done] holds (start.settle: its background work rested, its looper run). */
    private fun waitFor(done: () -> Boolean) = assertTrue("not within 30 s of the app's clock", settle(null, done))
}
