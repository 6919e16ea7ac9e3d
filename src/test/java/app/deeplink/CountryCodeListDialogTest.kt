/*
 * Drives CountryCodeListDialog inside a bare AppCompatActivity under Robolectric. The first test
 * shows the dialog and feeds it countries through setAllCountries. It then reads the row names
 * back from its RecyclerView and types into its search field. Along the way it checks the sort
 * order, the filter, the empty view and the country handed to the create callback. The second test
 * checks that the dialog is restored under its tag after the activity is recreated.
 */
package app.deeplink

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.country2.GuestCountry
import android.widget.EditText
import com.jalladex.carrefouruae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The country calling code sheet (the OTP screen's phone number change): countries by name, the
 * search text filters them, a tap picks one.
 */
@RunWith(RobolectricTestRunner::class)
class CountryCodeListDialogTest {

    /**
     * Measures the list at 1080 pixels wide and at most 4000 tall, then lays it out by hand so
     * that rows exist as children. Only rows that fit in that height are returned.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        // the rows' bindings run on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Each row must be a ViewGroup whose child at index 1 is the name TextView. Any other row
        // layout makes this cast throw.
        return (0 until list.childCount).map {
            ((list.getChildAt(it) as android.view.ViewGroup).getChildAt(1) as android.widget.TextView).text.toString()
        }
    }

    @Test
    fun countriesAreSortedFilteredAndPicked() {
        // setup() moves the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: GuestCountry? = null
        // The callback keeps the chosen country in a local for the last assertion.
        val dialog = CountryCodeListDialog.create { picked = it }
        dialog.show(activity.supportFragmentManager, "codes")
        // Runs the pending fragment transaction so that requireView has a view to return.
        shadowOf(Looper.getMainLooper()).idle()

        // The countries are given out of order (Oman, Egypt, Kenya), so the alphabetical result
        // proves that the dialog sorts them.
        dialog.setAllCountries(arrayListOf(
            GuestCountry("Oman", "OM", "+968"), GuestCountry("Egypt", "EG", "+20"), GuestCountry("Kenya", "KE", "+254")
        ))
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view_country_list)!!
        val search = dialog.requireView().findViewById<EditText>(R.id.editText_search)!!
        assertEquals(listOf("Egypt", "Kenya", "Oman"), names(list))

        // "ke" keeps only Kenya even though the name starts with a capital K, so the match ignores
        // case.
        search.setText("ke")
        assertEquals(listOf("Kenya"), names(list))

        // With no match the list is hidden and the no-country view is shown instead.
        search.setText("xyz")
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.no_country_exist_view)!!.visibility)

        // Clearing the text brings all three countries back. names() lays the rows out so that
        // child 2 exists.
        search.setText("")
        names(list)
        // Child 2 is Oman in sorted order, hence +968.
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+968", picked?.callingCode)
    }

    @Test
    fun theSheetComesBackWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CountryCodeListDialog.create { }.show(controller.get().supportFragmentManager, "codes")
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation destroys the fragment manager; the dialog must come back from saved state
        // under the tag "codes".
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("codes") is CountryCodeListDialog)
    }
}
