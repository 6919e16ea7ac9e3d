package ui

import android.app.Application
import android.graphics.Color
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.jalladex.persistence.data.switchcountry.Country
import com.teldatec.identity.databinding.ItemCountryBinding
import com.teldatec.identity.databinding.ItemCountryBindingImpl
import com.teldatec.identity.ui.location.adapter.CountryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The country list of the first-launch selector: its adapter inflates item_country through the
 * generated binding, which DataBindingUtil finds through the app's mapper chain, and the row
 * shows the country in the kit's text colour and size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryListBindingTest {

    @Test
    fun countryRowIsBoundThroughTheMapperInTheKitsType() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = CountryAdapter(context)
        adapter.addCountries(listOf(Country().apply { name = "United Arab Emirates"; storeId = "mafuae" }), true)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        val binding = DataBindingUtil.getBinding<ItemCountryBinding>(holder.itemView)
        assertTrue(binding is ItemCountryBindingImpl)
        assertEquals("United Arab Emirates", binding!!.tvCountryName.text.toString())
        assertEquals(Color.parseColor("#141414"), binding.tvCountryName.currentTextColor)
        assertEquals(14f * context.resources.displayMetrics.scaledDensity, binding.tvCountryName.textSize, 0.01f)
    }
}
