/*
 * Checks that getContextString and getContextFormattedString first look up a string resource's
 * entry name in ThemeProvider.shapes and return that value, falling back to the resource when the
 * name is absent.
 */
package app.impression

import app.theme.ThemeProvider
import app.tokens.Shapes
import com.cysanex.base.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalizedStringsTest {

    private val context = RuntimeEnvironment.getApplication()

    @After
    fun clearRemoteStrings() {
        // ThemeProvider.shapes is global, so it is reset after each test to keep remote text from
        // leaking into other tests.
        ThemeProvider.shapes = Shapes.default()
    }

    @Test
    fun remoteTextUnderTheResourceNameWinsOverTheResource() {
        assertEquals("Ago", context.getContextString(R.string.ago))

        ThemeProvider.shapes = Shapes(mapOf("ago" to "since", "accepted_invitation" to "%1\$s joined"))
        assertEquals("since", context.getContextString(R.string.ago))
        assertEquals("since", getContextString(context, R.string.ago))
        // The remote format "%1$s joined" filled with "Sam" gives "Sam joined".
        assertEquals("Sam joined", context.getContextFormattedString(R.string.accepted_invitation, "Sam"))
        // Names the map lacks still come from the resources.
        assertEquals("Monday", context.getContextString(R.string.week_day_monday))
    }

    /**
     * The value 3 is an Int, and casting it to text throws.
     */
    @Test(expected = ClassCastException::class)
    fun aRemoteValueThatIsNoTextFails() {
        ThemeProvider.shapes = Shapes(mapOf("ago" to 3))
        context.getContextString(R.string.ago)
    }
}
