package ftg

import androidx.appcompat.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.payment.cardstack.PaymentCardView
import backend.BackendServer
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui.FtgAddNewCardFragment
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.addnew.ui.FtgEditPaymentCardFragment
import com.jalladex.carrefouruae.mobilefoodtogo.feature.cards.list.ui.FtgPaymentCardsListFragment
import com.jalladex.carrefouruae.mobilefoodtogo.feature.paymentoptions.ui.FtgPaymentOptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Food to go's cards: a new card from the payment options (it pays and is saved), the form's checks, and More's cards list. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgCardsTest : FtgScreens() {

    private fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
        driver.idleUntil { fragment(activity, type)?.view != null }
        return fragment(activity, type)!!
    }

    /** A Falafel Wrap in the cart at the open Mall kitchen, on to the payment options' new card row, beside the user's two saved cards. */
    private fun newCardForm(): Pair<FragmentActivity, FtgAddNewCardFragment> {
        val activity = landing("mftg.pickup_option.enabled")
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        tap(activity, "Wraps")
        tapAdd(activity, "Falafel Wrap")
        settled(activity) { texts -> texts.any { it.trim() == "1 item" } }
        click(activity, "ftg_tv_view_cart")
        settled(activity) { "Falafel Wrap" in it }
        click(activity, "rl_payment_modes")
        val options = shown(activity, FtgPaymentOptionFragment::class.java)
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods()?.count { it.type == "SavedCards" } == 2 }
        options.onPaymentOptionClick("DC_CC", "Pay", "")
        return activity to shown(activity, FtgAddNewCardFragment::class.java)
    }

    private fun fields(form: FtgAddNewCardFragment) = form.viewBinding.cardView.binding!!.newCardForm

    /** Fills the form: the number, the holder, the expiry, the CVV and the nickname (Travel), in the fields the card view reads them from. */
    private fun fill(form: FtgAddNewCardFragment, number: String) {
        val fields = fields(form)
        fields.holderEdit.setText(number)
        fields.nameEdit.setText("Amal Haddad")
        fields.expirationDateView.setDate(2031, 11, 1)
        fields.cardNumberEdit.setText("123")
        fields.cvvEdit.setText("Travel")
    }

    private fun cards() = BackendServer.get("payment")!!.asJsonObject.getAsJsonObject("cards").getAsJsonArray("cust-1001")

    /** A new card, saved for next time, pays for the order (registered, initiated, the order placed) and joins the user's cards, which More's payment methods list. */
    @Test
    fun aNewCardPaysForTheOrderAndIsListedAfter() {
        val (activity, form) = newCardForm()
        fill(form, "4012888888881881")
        fields(form).includedForm.switchView.isChecked = true
        form.viewBinding.addButton.performClick()
        settled(activity) { "Waiting for your order to be confirmed" in it }
        val saved = cards().last().asJsonObject
        assertEquals(3, cards().size())
        assertTrue(saved.toString(), saved.get("nickName").asString == "Travel" && saved.get("lastFourDigits").asString == "1881" && !saved.get("isDefault").asBoolean)
        tap(activity, "Place another order")
        tap(activity, "More")
        tap(activity, "Payment methods")
        settled(activity) { "Travel" in it && "Personal" in it && "Work" in it }
    }

    /** A new card paid for without "save card" ticked pays the order and is not kept. */
    @Test
    fun aNewCardNotSavedPaysAndIsNotKept() {
        val (activity, form) = newCardForm()
        fill(form, "5555555555554444")
        fields(form).includedForm.switchView.isChecked = false
        form.viewBinding.addButton.performClick()
        settled(activity) { "Waiting for your order to be confirmed" in it }
        assertEquals(2, cards().size())
    }

    /** The form refuses a number that fails the check, then an expiry in the past, each on its field once the save is tapped; nothing is paid. */
    @Test
    fun aWrongCardNumberOrAPastExpiryIsRefused() {
        val (activity, form) = newCardForm()
        val fields = fields(form)
        fill(form, "4012888888881882")
        fields.holderEdit.error = null
        form.viewBinding.addButton.performClick()
        driver.idleUntil { fields.holderEdit.error != null }
        assertEquals(activity.getString(com.teldatec.features.payment.R.string.error_the_card_number_entered_is_invalid), fields.holderEdit.error.toString())

        // past the save button's debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fields.holderEdit.setText("4012888888881881")
        fields.expirationDateView.setDate(2020, 1, 1)
        fields.expirationDateView.error = null
        form.viewBinding.addButton.performClick()
        driver.idleUntil { fields.expirationDateView.error != null }
        assertEquals(activity.getString(com.jalladex.carrefour.instore.style.R.string.date_is_in_the_past), fields.expirationDateView.error.toString())
        assertTrue(BackendServer.get("ftgPayments").let { it == null || it.asJsonObject.size() == 0 })
        assertEquals(2, cards().size())
    }

    /** More's payment methods (FtgPaymentCardsListFragment) list the user's cards; its add button opens the card form. */
    @Test
    fun morePaymentMethodsListsTheUsersCards() {
        val activity = landing("mftg.pickup_option.enabled")
        tap(activity, "More")
        tap(activity, "Payment methods")
        shown(activity, FtgPaymentCardsListFragment::class.java)
        settled(activity) { "Personal" in it && "Work" in it && "08/30" in it }
        click(activity, "btn_add_card")
        shown(activity, FtgAddNewCardFragment::class.java)
    }

    /** A saved card's edit (the options' card menu) opens the edit form with the card's nickname; back from the add card screen leads to the options. */
    @Test
    fun aSavedCardsEditOpensTheFormWithTheCard() {
        val (activity, _) = newCardForm()
        activity.onBackPressedDispatcher.onBackPressed()
        val options = shown(activity, FtgPaymentOptionFragment::class.java)
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods()?.count { it.type == "SavedCards" } == 2 }
        options.selectCardFromState(options.paymentModeViewModel.getPaymentMethods()!!.single { it.cardModel?.id == "card-2" })
        val edit = shown(activity, FtgEditPaymentCardFragment::class.java)
        assertEquals("Work", fields(edit).cvvEdit.text.toString())
    }

    /** A user without saved cards is taken from the list straight to the card form. */
    @Test
    fun aUserWithoutCardsGoesStraightToTheCardForm() {
        val activity = landing("mftg.pickup_option.enabled")
        val payment = BackendServer.get("payment")!!.asJsonObject
        payment.getAsJsonObject("cards").add("cust-1001", com.google.gson.JsonArray())
        BackendServer.set("payment", payment)
        tap(activity, "More")
        tap(activity, "Payment methods")
        shown(activity, FtgAddNewCardFragment::class.java)
    }

    /** The card views of the list, by nickname. */
    private fun card(activity: FragmentActivity, nickname: String): PaymentCardView {
        fun walk(view: View): PaymentCardView? = when {
            view is PaymentCardView && view.binding?.nicknameView?.text?.toString() == nickname -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        settled(activity) { nickname in it }
        return walk(activity.window.decorView)!!
    }

    /** From the list, a card's menu makes it the default, and another card's deletes it after the confirmation. */
    @Test
    fun theListMakesACardTheDefaultAndDeletesOne() {
        val activity = landing("mftg.pickup_option.enabled")
        tap(activity, "More")
        tap(activity, "Payment methods")
        card(activity, "Work").binding!!.moreIcon.performClick()
        // the card's menu: make default (its first row), delete
        driver.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(com.teldatec.features.payment.R.id.delete) != null }
        val menu = ShadowDialog.getLatestDialog()
        (menu.findViewById<View>(com.teldatec.features.payment.R.id.delete)!!.parent as android.view.ViewGroup).getChildAt(0).performClick()
        val listed = card(activity, "Personal")
        driver.idleUntil { cards().single { it.asJsonObject.get("nickName").asString == "Work" }.asJsonObject.get("isDefault").asBoolean }
        // the list shown again from the stand-in, Personal no longer the default
        driver.idleUntil { card(activity, "Personal") !== listed }

        // a card that has not expired is deleted from its menu: its delete row, then the confirmation
        card(activity, "Personal").binding!!.moreIcon.performClick()
        driver.idleUntil { ShadowDialog.getLatestDialog() !== menu && ShadowDialog.getLatestDialog()?.findViewById<View>(com.teldatec.features.payment.R.id.delete) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(com.teldatec.features.payment.R.id.delete)!!.performClick()
        driver.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        driver.idleUntil { cards().size() == 1 }
        settled(activity) { "Work" in it && "Personal" !in it }
    }
}
