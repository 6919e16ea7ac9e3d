/*
 * Tests the address form's field objects directly, without any screen. Each field is given the
 * application context it needs for its error strings. Validity and the error message are checked
 * separately: an invalid field holds no message until showError asks for one, or until
 * showErrorIfTouched runs after the field has gained and then lost focus.
 */
package address

import address.validation.BuildingField
import address.validation.LandmarkField
import com.jalladex.carrefouruae.address.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The address form's field rules: required and character-set checks, and when their errors show. */
@RunWith(RobolectricTestRunner::class)
class AddressFieldsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun building_emptyIsInvalid_andItsErrorShowsOnlyOnceAskedFor() {
        val field = BuildingField().apply { setContext(context) }
        assertFalse(field.isValid())
        assertNull(field.errorMessage)
        field.showError()
        assertEquals(context.getString(R.string.str_required_field), field.errorMessage)
    }

    @Test
    fun building_markupIsRejected_afterTheFieldWasTouchedAndLeft() {
        val field = BuildingField().apply { setContext(context) }
        // Markup makes the text invalid, but showErrorIfTouched sets nothing until focus has been
        // gained and then lost.
        field.setText("<b>12</b>")
        field.showErrorIfTouched()
        assertNull(field.errorMessage)
        field.onFocusChanged(true)
        field.onFocusChanged(false)
        field.showErrorIfTouched()
        assertEquals(context.getString(R.string.str_invalid_building_message), field.errorMessage)
        // Setting a valid text both passes isValid and clears the earlier message.
        field.setText("Villa 12, Al Barsha")
        assertTrue(field.isValid())
        assertNull(field.errorMessage)
    }

    @Test
    fun landmark_isOptional() {
        // The field is valid with no text at all, even though no context was set.
        assertTrue(LandmarkField().isValid())
    }
}
