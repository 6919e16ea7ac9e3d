/*
 * Inflates the order-history fragment layout without a parent and checks that DataBindingUtil
 * binds it to ComposeBindingImpl, whose composeView carries R.id.compose_view and whose root is
 * the inflated LinearLayoutCompat itself, left with no tag.
 */
package ui

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.ComposeBindingImpl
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
    fun orderHistoryBindingFindsItsComposeViewInTheLayout() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_sngorderhistory, null)

        // bind returns null when the root is not a data-binding layout known to the mapper, so the
        // !! makes that case fail the test here.
        val binding = DataBindingUtil.bind<ComposeBindingImpl>(root)!!

        assertEquals(R.id.compose_view, binding.composeView.id)
        assertEquals(root, (binding.root as LinearLayoutCompat))
        assertNull(binding.root.tag)
    }
}
