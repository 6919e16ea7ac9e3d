package ui

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.FragmentContainerBindingImpl
import com.jalladex.carrefouruae.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutTest {

    @Test
    fun orderHistoryBindingFindsItsContainerInTheLayout() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_sngorderhistory, null)

        val binding = FragmentContainerBindingImpl(null, root)

        assertEquals(R.id.nav_fragment, binding.navFragment.id)
        assertEquals(root, (binding.root as FrameLayout))
        assertNull(binding.root.tag)
    }
}
