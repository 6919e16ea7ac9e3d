/*
 * Checks which discount Price reports when Gson parses one fixed price object, depending on
 * whether the user is logged in and on the "shareUser" flag in shared preferences. price() writes
 * both flags and then parses. The single test reads a share user first and then another user,
 * because the share check keeps the preferences of the first application it sees.
 */
package pdp

import android.content.Context
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.Gson
import com.jalladex.carrefouruae.feature.pdp.domain.model.Price
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product page's price as the product details response gives it: which discount counts, by the user. */
@RunWith(RobolectricTestRunner::class)
class PdpPriceTest {

    /**
     * Original price 100, a regular discount to 80 given as 20 percent, and a loyalty discount to
     * 75 given as a direct amount of 25.
     */
    private val json = """{"currencyISO":"AED","value":80.0,"original":{"value":"100"},
        "discount":{"value":"80","information":{"amount":20.0,"type":"PERCENTAGE"}},
        "loyaltyDiscount":{"value":"75","information":{"amount":25.0,"type":"Direct"}}}"""

    /**
     * Both flags are written before fromJson, since the values asserted after parsing depend on
     * them.
     */
    private fun price(loggedIn: Boolean, shareUser: Boolean): Price {
        val app = RuntimeEnvironment.getApplication()
        BaseSharedPreferences(app).setUserLoggedIn(loggedIn)
        // Written straight to the "base_shared_preferences" file with commit, so the flag is saved
        // before the parse starts.
        app.getSharedPreferences("base_shared_preferences", Context.MODE_PRIVATE)
            .edit().putBoolean("shareUser", shareUser).commit()
        return Gson().fromJson(json, Price::class.java)
    }

    /** One test: the share check keeps the preferences of the first application it sees. */
    @Test
    fun shareUserGetsTheLoyaltyDiscountOthersTheRegularPercentage() {
        // A share user gets the loyalty value 75 and its direct amount 25 as an absolute discount,
        // with no percentage.
        val shareUser = price(loggedIn = true, shareUser = true)
        assertEquals("75", shareUser.loyaltyDiscount)
        assertEquals(25.0, shareUser.absoluteDiscount, 0.0)
        assertEquals(0.0, shareUser.discountPercentage, 0.0)

        // Without the share flag, the regular 20 percent applies, no absolute amount is given, and
        // the old value is the original 100.
        val other = price(loggedIn = true, shareUser = false)
        assertEquals(20.0, other.discountPercentage, 0.0)
        assertEquals(0.0, other.absoluteDiscount, 0.0)
        assertEquals(100.0, other.oldValue, 0.0)
    }
}
