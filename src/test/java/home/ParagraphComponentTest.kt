package home

import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import app.cms.paragraph.ParagraphComponentViewHolder
import backend.BackendServer
import com.jalladex.components.R
import org.junit.Assert.assertEquals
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
}
