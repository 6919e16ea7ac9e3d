/*
 * Checks, under Robolectric with a plain Application, that BaseActivity passes the toolbar from a
 * subclass's content view to setupToolbar, installs a support action bar and logs one screen
 * opening, and that its loader can be shown and hidden. ScreenActivity is a minimal subclass that
 * records what the base class calls on it, so each test builds it with Robolectric and reads those
 * records back.
 */
package ui

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    /**
     * Records the base class's callbacks instead of doing app work: toolbarSetUp keeps the toolbar
     * passed to setupToolbar, and opened counts the logScreenOpenEvent calls.
     */
    class ScreenActivity : BaseActivity() {
        var toolbarSetUp: Toolbar? = null
        var opened = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            // A NoActionBar AppCompat theme is set before super.onCreate, because AppCompat
            // refuses to use a Toolbar as the support action bar when the theme already supplies
            // one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            val root = FrameLayout(this)
            // The toolbar gets R.id.toolbar, the id under which getToolbar is expected to find it
            // after setContentView.
            root.addView(Toolbar(this).apply { id = R.id.toolbar })
            setContentView(root)
        }

        override fun setupToolbar(toolbar: Toolbar, title: TextView?) {
            super.setupToolbar(toolbar, title)
            toolbarSetUp = toolbar
        }

        override fun logScreenOpenEvent() {
            opened++
        }
    }

    @Test
    fun contentViewHandsTheToolbarToTheScreenAndLogsTheOpening() {
        // setup() runs create, start and resume, so every callback the base class fires during
        // launch has happened before the asserts.
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        assertSame(activity.getToolbar(), activity.toolbarSetUp)
        assertNotNull(activity.supportActionBar)
        // A single launch must log exactly one opening, so a count above 1 means the event fired
        // more than once during setup.
        assertEquals(1, activity.opened)
    }

    @Test
    fun loaderShowsOverTheContentUntilHidden() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        activity.showLoading()
        val loader = activity.findViewById<View>(R.id.progress_bar_layout)!!
        assertEquals(View.VISIBLE, loader.visibility)

        activity.hideLoading()
        assertEquals(View.GONE, loader.visibility)
    }
}
