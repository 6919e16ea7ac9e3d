/*
 * Checks CoachMarkManager's tour on a plain Activity under Robolectric: two target views are laid
 * out, a popup window shows one mark at a time, and the callback gets the value listed for each
 * mark as it opens. Popups are read through the shadow application's latest popup window, so each
 * step idles the main looper first to let the pending show or dismissal run.
 */
package app.coachmark

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.dalmedex.model.CoachMarkItem
import com.jalladex.carrefouruae.landeria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoachMarkManagerTest {

    /**
     * The !! fails the test when no popup has been shown yet.
     */
    private fun latestPopup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!

    private fun popupText(id: Int): String =
        latestPopup().contentView.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun marksShowInTurnAndTheLastButtonEndsTheTour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { setPadding(300, 300, 0, 0) }
        val targets = listOf(TextView(activity).apply { text = "Cart" }, TextView(activity).apply { text = "Offers" })
        targets.forEach { root.addView(it) }
        activity.setContentView(root)
        // Layout runs here so the targets are measured and placed before the tour starts.
        shadowOf(Looper.getMainLooper()).idle()
        val reported = mutableListOf<Int>()

        // Targets and marks are in the same order; 10 and 11 are the values the callback receives
        // for the first and second mark.
        CoachMarkManager.showDalmeDex(
            targets,
            arrayListOf(CoachMarkItem(title = "Cart", description = "Your basket"), CoachMarkItem(title = "Offers")),
            { reported.add(it) },
            listOf(10, 11),
        )
        shadowOf(Looper.getMainLooper()).idle()

        // Showing the first mark reports only its own value.
        assertEquals(listOf(10), reported)
        assertEquals("Cart", popupText(R.id.title))
        assertEquals("Your basket", popupText(R.id.desc))
        assertEquals(activity.getString(com.jalladex.components.R.string.next_coach_mark), popupText(R.id.btn))

        // "next" reports the second view's index and opens the second mark once the first closes.
        latestPopup().contentView.findViewById<TextView>(R.id.btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(10, 11), reported)
        assertEquals("Offers", popupText(R.id.title))
        // The last mark's button reads "done" instead of "next".
        assertEquals(activity.getString(com.cysanex.base.R.string.done), popupText(R.id.btn))

        // "done" on the last mark closes it and reports nothing more.
        val last = latestPopup()
        last.contentView.findViewById<TextView>(R.id.btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(last.isShowing)
        assertEquals(listOf(10, 11), reported)
    }
}
