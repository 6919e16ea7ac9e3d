/*
 * Checks LocaleHelper against the language code stored through BaseSharedPreferences. With no code
 * stored it reports English and not right-to-left. With "ar" stored it reports Arabic, and
 * wrapContext returns a context whose configuration lays out right-to-left.
 */
package ui

import android.app.Application
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.locale.LocaleHelper
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun noStoredLanguageMeansTheDefaultOne() {
        assertEquals("en", LocaleHelper.getCurrentLanguage(context))
        assertFalse(LocaleHelper.isRtl(context))
    }

    @Test
    fun storedArabicTurnsTheContextRightToLeft() {
        // The code is written through the same preferences class that LocaleHelper reads, and the
        // direction is then read from the wrapped context's resources rather than from the
        // application.
        BaseSharedPreferences(context).setLanguageCode("ar")

        assertTrue(LocaleHelper.isArabic(context))
        val wrapped = LocaleHelper.wrapContext(context)
        assertEquals(View.LAYOUT_DIRECTION_RTL, wrapped.resources.configuration.layoutDirection)
    }
}
