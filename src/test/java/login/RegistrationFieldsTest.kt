/*
 * Checks the registration form's password and phone field states as text is assigned to them. A
 * password with upper case, lower case and a digit passes, while one with no upper-case letter
 * fails. A phone number is judged against the country code given to its state.
 */
package login

import com.teldatec.identity.ui.registration.fieldstate.PasswordInputState
import com.teldatec.identity.ui.registration.fieldstate.PhoneNumberInputState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Compose registration form's password and phone fields, checked as they are typed. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFieldsTest {

    @Test
    fun aPasswordNeedsUpperLowerAndDigitAndTheNumberItsCountry() {
        val password = PasswordInputState()
        password.text.value = "Passw0rd"
        assertTrue(password.isValid())
        password.text.value = "password1"
        assertFalse(password.isValid())
        // A failed check does not raise the error flag by itself, so error stays false after
        // isValid returns false.
        assertFalse(password.error.value)

        val phone = PhoneNumberInputState("AE")
        phone.text.value = "0501234567"
        assertTrue(phone.isValid())
        phone.text.value = "05012"
        assertFalse(phone.isValid())
    }
}
