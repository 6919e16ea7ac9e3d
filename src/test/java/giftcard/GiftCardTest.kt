/*
 * Drives the gift card flow in Robolectric against BackendServer. A card number is validated on
 * the first navigation destination, the redeem destination it opens is read back from the
 * NavHostFragment, and a PIN is redeemed there until the view model posts a MessageSuccess. The
 * server starts once for the class and its URL is published as the backend.url system property.
 * Before each test its data is reset and the store id and language are written to shared
 * preferences, so every test sees the same seeded cards.
 */
package giftcard

import start.settle
import start.signIn
import android.app.Activity
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.R
import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity
import com.teldatec.features.payment.giftcard.view.fragment.RedeemGiftCardFragment
import com.teldatec.features.payment.giftcard.view.fragment.ValidateGiftCardFragment
import giftcard.model.RedeemGiftCardResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gift card screen (GiftCardActivity, injected from the app's graph) against the stand-in's gift cards. */
@RunWith(RobolectricTestRunner::class)
class GiftCardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The URL is read only after start, since the port is passed as 0 rather than fixed.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Runs before each test, so a redemption in one test cannot change the card amount or wallet
     * balance the next one sees.
     */
    @Before
    fun reset() {
        BackendServer.reset()
        val preferences = BaseSharedPreferences(RuntimeEnvironment.getApplication())
        preferences.setStoreId("mafuae")
        preferences.saveLanguageCode("en")
    }

    /**
     * The second check after settle turns a timeout into a failure saying timed out here, instead
     * of a cast error further on.
     */
    private fun await(condition: () -> Boolean) {
        settle(null) { condition() }
        assertTrue("timed out", condition())
    }

    /** Validates the card on the number screen and returns the redeem screen it opens. */
    private fun redeemScreenFor(activity: GiftCardActivity, cardNumber: String): RedeemGiftCardFragment {
        // The nav host is found by its container id; its primary navigation fragment is the
        // destination on screen, which starts as the validation screen.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fcv_gift_card) as NavHostFragment
        val validate = host.childFragmentManager.primaryNavigationFragment as ValidateGiftCardFragment
        // The number goes into the view model's state before the click, and the button handler is
        // also passed it.
        validate.giftCardViewModel.cardNumberState.value = cardNumber
        validate.onValidateGiftCardButtonClick(cardNumber)
        // Wait for the redeem destination's id, then idle the main looper so the new fragment is
        // attached before it is read as the primary navigation fragment.
        await { host.navController.currentDestination?.id == R.id.redeemGiftCardFragment }
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.primaryNavigationFragment as RedeemGiftCardFragment
    }

    /**
     * Waits only for MessageSuccess, because a wrong PIN also arrives as MessageSuccess, with
     * status FAILED in its data, as aWrongPinRedeemsNothing shows.
     */
    private fun redeemed(redeem: RedeemGiftCardFragment, pin: String): RedeemGiftCardResponseModel {
        redeem.onRedeemButtonClick(pin)
        await { redeem.giftCardViewModel.redeemResult.value is UiResult.MessageSuccess }
        return (redeem.giftCardViewModel.redeemResult.value as UiResult.MessageSuccess).data!!
    }

    @Test
    fun aCardsBalanceIsRedeemedWithItsPin() {
        // omar's wallet holds 120.50: the result gives the wallet's balance after the credit
        signIn(RuntimeEnvironment.getApplication(), "omar@example.com", "Desert!77")
        val activity = Robolectric.buildActivity(GiftCardActivity::class.java).setup().get()
        val redeem = redeemScreenFor(activity, "600000000000000000000001")
        // The card's amount, 150, is known before redeeming. The wallet's 120.50 plus 150 gives
        // the 270.5 balance checked below.
        assertEquals(150.0, redeem.createGiftCardParams().amount, 0.0)

        val response = redeemed(redeem, "2468")
        assertEquals("SUCCESS", response.status)
        assertEquals(150.0, response.amount, 0.0)
        assertEquals(270.5, response.balance, 0.0)
        assertNotNull(redeem.bottomSheet)

        // The success sheet's button hands the result back to the screen that opened this one.
        redeem.giftCardRedemptionViewModel.postRedemptionResult(true)
        // Idling delivers the posted result to the activity, which finishes with RESULT_OK and the
        // GIFT_CARD_REDEMPTION_SUCCESS extra set to true.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(true, shadowOf(activity).resultIntent.extras?.getBoolean("GIFT_CARD_REDEMPTION_SUCCESS"))
    }

    @Test
    fun aWrongPinRedeemsNothing() {
        val activity = Robolectric.buildActivity(GiftCardActivity::class.java).setup().get()
        val redeem = redeemScreenFor(activity, "600000000000000000000001")

        val response = redeemed(redeem, "1111")
        assertEquals("FAILED", response.status)
        assertEquals("WRONG_PIN", response.responseCode)
        // A fresh activity validating the same card still reads 150, so the failed PIN left the
        // card's amount untouched.
        assertEquals(150.0, redeemScreenFor(Robolectric.buildActivity(GiftCardActivity::class.java).setup().get(),
            "600000000000000000000001").createGiftCardParams().amount, 0.0)
    }
}
