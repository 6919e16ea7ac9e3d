package home

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.teldatec.features.postorder.R
import hometabs.HomeTabFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An order being amended puts the home tab in add-items mode: it asks the user to start adding
 * items, and the answer closes the question.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabAddItemsTest {

    @Test
    fun addItemsModeAsksToStartAddingAndTheButtonClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = HomeTabFragment()
        activity.supportFragmentManager.beginTransaction().add(tab, "home").commitNow()

        tab.showAddItemsMode()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = tab.childFragmentManager.fragments.single() as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        dialog.requireView().findViewById<View>(R.id.addItemButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tab.childFragmentManager.fragments.isEmpty())
    }
}
