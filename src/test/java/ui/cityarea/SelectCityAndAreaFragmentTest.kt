/*
 * Drives the city and area sheet against a local BackendServer. A feature toggle is loaded and a
 * store id stored, and the sheet is then shown over a bare AppCompatActivity; its RecyclerView is
 * read and tapped row by row. Picking a city switches the list to that city's areas, and picking
 * an area stores its code as the user's area and dismisses the sheet. The helpers advance the main
 * looper between steps, since Robolectric runs posted work only when the looper is moved on.
 */
package ui.cityarea

import start.settle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.AppComponentHolder
import backend.BackendServer
import com.cysanex.base.feature.featuretoggle.FeatureToggleViewModel
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city/area sheet against the stand-in's delivery areas: a city, then one of its areas, is stored as the delivery area. */
@RunWith(RobolectricTestRunner::class)
class SelectCityAndAreaFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server take any free port; its real URL is then published as the
            // backend.url system property before any test runs.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * The condition is handed to settle, and the assert afterwards makes the test fail if the
     * condition still does not hold once settle returns.
     */
    private fun idleUntil(condition: () -> Boolean) {
        settle(null) { condition() }
        assertTrue(condition())
    }

    private fun rows(list: RecyclerView): List<TextView> {
        // Robolectric performs no real layout pass, so the list is measured at 1080 wide and up to
        // 4000 tall and laid out by hand; only then does the RecyclerView create children for its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // Advancing the looper by 100 ms lets work posted during layout run before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Each row is taken to be a ViewGroup whose first child is the TextView holding the name;
        // another row shape makes these casts throw.
        return (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }
    }

    /**
     * The click goes to the row that holds the matching text; first throws if no row matches, and
     * the idle lets the click's work finish before the next read.
     */
    private fun pick(list: RecyclerView, name: String) {
        (rows(list).first { it.text.toString() == name }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cityThenAreaIsStoredAsTheDeliveryArea() {
        // as a store with the qatar_address_fields toggle serves it
        BackendServer.set("features", JsonParser.parseString("""{"qatar_address_fields": {"defaultValue": true}}"""))
        // loaded flips in the initialize listener, and idleUntil waits for it so the toggle data
        // fetched from the server is in place before the sheet opens.
        var loaded = false
        val toggles = FeatureToggleViewModel()
        toggles.setInitializeListener { loaded = true }
        toggles.fetchFeatureToggleData()
        idleUntil { loaded }
        // The store id goes into the app component's preferences, the same object whose
        // getUserArea is checked at the end.
        val preferences = AppComponentHolder.getComponent().baseSharedPreferences()
        preferences.setStoreId("mafuae")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SelectCityAndAreaFragment.createFragment()
        // show only commits a fragment transaction, and the idle runs it so that requireView has a
        // view.
        sheet.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvList)!!
        // The rows depend on a server response, so the wait keeps relaying the list out through
        // rows until at least one row appears.
        idleUntil { rows(list).isNotEmpty() }
        assertEquals(listOf("Dubai", "Abu Dhabi"), rows(list).map { it.text.toString() })

        pick(list, "Dubai")
        assertEquals("Dubai", sheet.requireView().findViewById<TextView>(R.id.tvSelectedCityValue)!!.text.toString())
        assertEquals(listOf("Dubai Marina", "Jumeirah Lake Towers", "Deira"), rows(list).map { it.text.toString() })

        pick(list, "Deira")
        // The area is stored as its code rather than its display name: picking Deira stores
        // DU-DEIRA, and isAdded being false shows that the sheet dismissed itself.
        assertEquals("DU-DEIRA", preferences.getUserArea())
        assertFalse(sheet.isAdded)
    }
}
