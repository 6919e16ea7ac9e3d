/*
 * Replays the home fragment's use of CategoryPageViewModel against the local backend. The view
 * model is given Retrofit APIs for categories and page components, plus an in-memory Room cache.
 * The test sets categoryId to HOME_PAGE, subscribes, observes components and loads, then waits for
 * an emission that carries a feed. It checks the component ids and holder types in server order,
 * that the empty deals component stays with no children, and that the result is flagged for
 * refresh from remote.
 */
package home

import start.settle
import androidx.room.Room
import app.analytics4.AreaLocationParamsProvider
import app.singlesource.CategoryPageViewModel
import backend.BackendServer
import catalog.api.CategoryApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.clpcomponent.PageComponentsImpl
import com.jalladex.persistence.data.cms.basecms.Components
import f80.Endpoints
import network.api.PageComponentsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The home screen's list as its fragment asks for it: the home page's view model loads the
 * server's home page, gives each component its holder type and stores the page, which the list
 * observes.
 */
@RunWith(RobolectricTestRunner::class)
class HomePageComponentsTest {

    @Test
    fun homeListShowsTheServersComponentsWithTheEmptyDealsKept() {
        // The backend is started inside the test, and backend.url is set before Retrofit is built.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        val retrofit = Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val app = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val viewModel = CategoryPageViewModel(
            app,
            DataSourceProviderImpl(),
            retrofit.create(CategoryApi::class.java),
            retrofit.create(PageComponentsApi::class.java),
            PageComponentsImpl(database.pageComponentsDao()),
            BaseSharedPreferences(app),
            AreaLocationParamsProvider()
        )

        // The order of the home fragment: the page id, the subscription, then the load.
        viewModel.categoryId = "HOME_PAGE"
        viewModel.subscribeToComponents()
        var shown: Components? = null
        // Emissions without a feed are ignored, so shown is set only once the page itself arrives.
        viewModel.components.observeForever { if (it.feed != null) shown = it }
        viewModel.loadSearchComponents()

        // Waits until shown is set; if it never is, assertNotNull reports the failure.
        settle(null) { shown != null }

        assertNotNull(shown)
        val components = shown!!.feed!!.pageComponents!!
        assertEquals(listOf("hero-fresh", "categories-shop", "carousel-best", "deals-empty", "grid-home", "brands-stores", "instore-row", "promo-2in1"),
            components.map { it.id })
        // These are eight kinds with no -1. The two components that getComponentKind leaves out in
        // HomeComponentRulesTest are absent, while deals-empty stays with 209.
        assertEquals(listOf(206, 203, 23, 209, 27, 205, 214, 215), components.map { it.viewHolderType })
        assertTrue(components[3].pageChildComponents.isEmpty())
        assertEquals(3, components[0].pageChildComponents.size)
        assertTrue(shown!!.toRefreshComponentsFromRemote)
    }
}
