package home

import android.os.Looper
import androidx.room.Room
import app.analytics4.AreaLocationParamsProvider
import app.singlesource.CategoryPageViewModel
import catalog.api.CategoryApi
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProviderImpl
import com.jalladex.persistence.AppDatabase
import com.jalladex.persistence.data.clpcomponent.PageComponentsImpl
import com.jalladex.persistence.data.cms.basecms.Components
import f80.Endpoints
import network.api.PageComponentsApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.cms.paragraph.ParagraphComponentViewHolder
import backend.BackendServer
import com.jalladex.components.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The paragraph component (type 207) as the home list creates and binds it: the holder gets its
 * view model from the view holder graph, loads its component from the server and shows the first
 * child's text; a component the server leaves without children hides the paragraph again.
 */
@RunWith(RobolectricTestRunner::class)
class ParagraphComponentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /** The holders cache their components in the app's database; each test starts with none. */
    @Before
    fun emptyTheComponentCache() {
        val database = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
        Thread { database.clearAllTables() }.apply { start(); join() }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun paragraphShowsTheServersTextAndHidesForAnEmptyComponent() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val holder = ParagraphComponentViewHolder(FrameLayout(context), "home_page", null)
        holder.onStart2()
        val text = holder.itemView.findViewById<TextView>(R.id.paragraph_text)!!

        holder.bindItem("landing-paragraph", null, null, true)
        waitFor { text.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("Prices drop every hour until the timer ends.", text.text.toString())

        holder.bindItem("deals-empty", null, null, true)
        waitFor { text.visibility == View.GONE }
        assertEquals(View.GONE, text.visibility)
    }

    @Test
    fun landingPageParagraphShowsTheTextThePageCarries() {
        val retrofit = Retrofit.Builder()
            .baseUrl(Endpoints.V1_URL)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val app = RuntimeEnvironment.getApplication()
        val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val pageViewModel = CategoryPageViewModel(
            app,
            DataSourceProviderImpl(),
            retrofit.create(CategoryApi::class.java),
            retrofit.create(PageComponentsApi::class.java),
            PageComponentsImpl(database.pageComponentsDao()),
            BaseSharedPreferences(app),
            AreaLocationParamsProvider()
        )
        pageViewModel.subscribeToComponents()
        var page: Components? = null
        pageViewModel.components.observeForever { if (it.feed != null) page = it }
        pageViewModel.loadPageComponentsByPath("landing", "flash-sale")
        waitFor { page != null }
        assertNotNull(page)
        val components = page!!.feed!!.pageComponents!!
        assertEquals(4, components.size)
        val paragraph = components.single { it.viewHolderType == 207 }

        // The page already carries the paragraph's children, so the holder shows them without a
        // request of its own.
        val context = ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light)
        val holder = ParagraphComponentViewHolder(FrameLayout(context), "landing_page", null)
        holder.onStart2()
        val text = holder.itemView.findViewById<TextView>(R.id.paragraph_text)!!
        holder.bindItem(paragraph.id!!, paragraph.title, paragraph, false)
        waitFor { text.visibility == View.VISIBLE }
        assertEquals("Prices drop every hour until the timer ends.", text.text.toString())
        assertEquals("About the sale", holder.itemView.findViewById<TextView>(R.id.paragraph_title)!!.text.toString())
    }
}
