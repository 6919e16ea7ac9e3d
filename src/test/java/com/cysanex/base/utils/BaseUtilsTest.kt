/*
 * Checks that BaseSharedPreferences values persist and that several string and number helpers give
 * the expected results. The first test writes values through one preferences object, reads them
 * through a second one on the same context, then clears the session to see which values stay. The
 * second test asserts input and output pairs for StringUtils, InputValidator and two top-level
 * helpers.
 */
package com.cysanex.base.utils

import com.cysanex.base.model.data.DeliveryTypeCategory
import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.address.AddressResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesSurviveANewInstanceAndSignOutKeepsTheShopSettings() {
        val before = BaseSharedPreferences(context)
        before.setStoreId("mafuae")
        before.saveLanguageCode("ar")
        before.setUserLoggedIn(true)
        before.saveEmail("a@b.c")
        before.setDeliveryTypeCategory(DeliveryTypeCategory.NOW)
        before.saveAddressResponse(AddressResponse(listOf(Address())))

        // A new instance on the same context must see every value written above.
        val after = BaseSharedPreferences(context)
        assertEquals("mafuae", after.tryToGetStoreID())
        assertEquals("ar", after.currentLanguage)
        assertTrue(after.isLoggedIn)
        assertFalse(after.isGuestUser())
        assertEquals("a@b.c", after.userEmail)
        assertTrue(after.isNowDelivery())
        // A NOW delivery category reads back as the "EXPRESS" delivery promise.
        assertEquals("EXPRESS", after.savedDeliveryPromise())
        assertEquals(1, after.addressResponse.addresses.size)

        // The sign-in state and email are cleared, while the store and language stay.
        after.clearSession()
        assertTrue(after.isGuest)
        assertEquals("", after.email)
        assertEquals("mafuae", after.storeID)
        assertEquals("ar", after.language)
    }

    @Test
    fun stringRules() {
        assertTrue(StringUtils.isDefaultValue(null, true))
        assertTrue(StringUtils.isDefaultValue(" 0.0 ", true))
        assertFalse(StringUtils.isDefaultValue("25.1", true))
        assertTrue(StringUtils.isInvalidId("0"))
        // The escaped Arabic characters come out as the ASCII text "123.5".
        assertEquals("123.5", StringUtils.convertArabicCharactersToEnglish("\u0661\u0662\u0663\u066B\u0665"))
        assertEquals("2", StringUtils.formatNumber("2.0"))
        // "12345.6" gives "12,345": the fraction is dropped rather than rounded up, and thousands
        // are grouped.
        assertEquals("12,345", StringUtils.formatPoints(context, "12345.6"))
        assertEquals("Credit Card", StringUtils.formatCardType("CREDIT_CARD"))
        assertFalse(StringUtils.isValidEmail("a@b"))
        assertTrue(StringUtils.isValidEmail("a@b.co"))
        // Plus signs, spaces, parentheses and hyphens are allowed in a phone number; letters are
        // not.
        assertFalse(InputValidator.containsInvalidCharacters("+971 (50) 123-4567"))
        assertTrue(InputValidator.containsInvalidCharacters("050abc"))
        // 4.4 rounds to the nearest half, 4.5, returned as a string.
        assertEquals("4.5", roundToHalf(4.4f))
        assertTrue("0".isInvalidCoordinate(true))
    }
}
