package club

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import app.adapter.CouponAdapter
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.CashbackCouponDetailsActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.CouponsActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.MyClubCouponDetailsActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.ShareCouponDetailsActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.VouchersActivity
import com.jalladex.carrefouruae.api.model.voucher.Voucher
import com.teldatec.identity.domain.loyaltycard.coupon.Coupon
import com.cysanex.base.utils.BaseSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn
import java.util.Locale

/** The club card from the start: a member's /myclub link opens My Club with the card, points and history. */
@RunWith(RobolectricTestRunner::class)
class MyClubTest {

    private val driver = StartDriver(null)

    @Before
    fun setUp() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("my_club")
    }

    /** The stand-in's seed back, and the app's features with it (my_club off again for later tests). */
    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    private inline fun <reified T : Activity> resumed(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openMyClub(): StartDriver.Screen =
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/myclub"), maxScreens = 2).last()

    @Test
    fun aMembersLinkShowsTheCardItsPointsAndTheTransactionHistory() {
        signIn(driver.app, "layla@example.com", "Club#Card5")
        val screen = openMyClub()
        assertEquals(MyClubActivity::class.java.name, screen.name)
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("9478400012345678", "1,250", "12.50")))

        val club = resumed<MyClubActivity>()
        // the card number follows the barcode on the screen
        val number = club.findViewById<View>(R.id.my_club_card_number_text)!!
        assertTrue(IntArray(2).also { number.getLocationInWindow(it) }[1] + number.height <= club.window.decorView.height)
        club.findViewById<View>(R.id.button_transaction_history)!!.performClick()
        driver.idleUntil { "City Centre Deira" in texts(club.window.decorView) }
        // each row's date as the app formats it, its store, and its earned points under their word
        assertTrue(texts(club.window.decorView).toString(), texts(club.window.decorView).containsAll(listOf("December 2026", "12 December 2026", "City Centre Deira", "Online order", "Points earned", "245")))
        // the system back closes the history and leaves My Club showing
        club.onBackPressedDispatcher.onBackPressed()
        driver.idleUntil { "December 2026" !in texts(club.window.decorView) }
        assertFalse(club.isFinishing)
        assertTrue(club.findViewById<View>(R.id.button_transaction_history)!!.isShown)
    }

    /** With the cashback toggle alone, My Club is the cashback card: its number, the coupons count and the history's rows with their balance. */
    @Test
    fun aCashbackMembersClubShowsTheCardAndTheHistorysRows() {
        StartApp.serveFeature("my_club", "false")
        StartApp.serveFeature("cashback")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        assertEquals(MyClubActivity::class.java.name, openMyClub().name)
        val club = resumed<MyClubActivity>()
        driver.idleUntil { "City Centre Deira" in texts(club.window.decorView) }
        assertTrue(texts(club.window.decorView).toString(), texts(club.window.decorView).containsAll(
            listOf("9478400012345678", "My coupons (3)", "12 December 2026", "Points earned", "245", "Balance", "1250")))
    }

    /** With loyalty_rewards_revamp the link opens LoyaltyCardActivity: the card's month of spending against the store's milestones. */
    @Test
    fun theRevampedCardShowsTheMonthsSpendingMilestones() {
        StartApp.serveFeature("loyalty_rewards_revamp")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        val screen = openMyClub()
        assertEquals(LoyaltyCardActivity::class.java.name, screen.name)
        // the stand-in's December (245.50 and 80.00) against the first of the seeded milestones
        assertTrue(screen.texts.toString(), "325.5 AED" in screen.texts && screen.texts.any { it.startsWith("500 AED") })

        // "How rewards work": each milestone's range starts one above the previous milestone
        val card = resumed<LoyaltyCardActivity>()
        fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun nodes(view: View): List<androidx.compose.ui.semantics.SemanticsNode> = when (view) {
            is androidx.compose.ui.platform.ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        val cta = nodes(card.window.decorView).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { t -> t.text == "How rewards work" } == true }
        generateSequence(cta) { it.parent }.first { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        driver.idleUntil { "AED 1501 - 3000" in driver.texts(card) }
        assertTrue(driver.texts(card).toString(), driver.texts(card).containsAll(listOf("AED 0 - 500", "AED 501 - 1500")))
    }

    @Test
    fun aCouponIsActivatedOnTheStandInAndAnExpiredOneIsRefusedInItsDetails() {
        signIn(driver.app, "layla@example.com", "Club#Card5")
        openMyClub()
        val club = resumed<MyClubActivity>()
        val list = club.findViewById<RecyclerView>(R.id.rv_myclub_coupons)!!
        driver.idleUntil { list.adapter!!.itemCount == 3 }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun details(position: Int): Coupon {
            row(position).performClick()
            return shadowOf(driver.app).nextStartedActivity.getParcelableExtra<Coupon>(MyClubCouponDetailsActivity.getCouponKey())!!
        }
        assertEquals("1", details(0).availability)
        // one switch per row, and the minimum spend in the store's currency
        assertEquals(1, row(0).touchables.count { it is CompoundButton })
        assertEquals("Get 10% off when you spend 50 AED", row(0).findViewById<TextView>(R.id.coupons_description_text_view)!!.text.toString())

        row(0).findViewById<CompoundButton>(R.id.coupons_switch)!!.performClick()
        // the list is asked for again once the stand-in activated it
        driver.idleUntil { details(0).availability == "3" }

        val expired = details(2)
        val screen = Robolectric.buildActivity(MyClubCouponDetailsActivity::class.java,
            driver.activityIntent(MyClubCouponDetailsActivity::class.java.name).putExtra(MyClubCouponDetailsActivity.getCouponKey(), expired)).setup().get()
        assertEquals("2900000009506", screen.findViewById<TextView>(R.id.coupons_number_text)!!.text.toString())
        screen.findViewById<CompoundButton>(R.id.coupons_switch)!!.performClick()
        driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(club.getString(R.string.error_while_activate_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aVoucherIsActivatedOnTheStandInAndItsDetailsOpenFromTheList() {
        signIn(driver.app, "layla@example.com", "Club#Card5")
        val screen = driver.run(driver.activityIntent(VouchersActivity::class.java.name), maxScreens = 1).single()
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("AED 25 voucher", "AED 50 voucher")))
        val vouchers = resumed<VouchersActivity>()
        val list = vouchers.findViewById<RecyclerView>(R.id.vouchers_recycler_view)!!
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun details(position: Int): Voucher {
            row(position).performClick()
            return shadowOf(driver.app).nextStartedActivity.getParcelableExtra<Voucher>("voucher")!!
        }
        assertEquals("1", details(0).availability)
        row(0).findViewById<CompoundButton>(R.id.coupons_switch)!!.performClick()
        // the list is asked for again once the stand-in activated it
        driver.idleUntil { details(0).availability == "3" }
    }

    /** An Arabic member's voucher rows draw their texts in English, and leave the app's own locale Arabic. */
    @Test
    fun anArabicMembersVoucherRowsLeaveTheAppsLocaleArabic() {
        BaseSharedPreferences(driver.app).saveLanguageCode("ar")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        driver.run(driver.activityIntent(VouchersActivity::class.java.name), maxScreens = 1)
        val list = resumed<VouchersActivity>().findViewById<RecyclerView>(R.id.vouchers_recycler_view)!!
        driver.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("ar", Locale.getDefault().language)
    }

    /** The stand-in refuses the expired voucher (409): its switch goes back once, with one error and no further request. */
    @Test
    fun anExpiredVouchersRefusedSwitchGoesBackOnceWithOneError() {
        signIn(driver.app, "layla@example.com", "Club#Card5")
        driver.run(driver.activityIntent(VouchersActivity::class.java.name), maxScreens = 1)
        val list = resumed<VouchersActivity>().findViewById<RecyclerView>(R.id.vouchers_recycler_view)!!
        list.scrollToPosition(2)
        driver.idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        val expired = list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CompoundButton>(R.id.coupons_switch)!!
        expired.performClick()
        driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // two more seconds of the app's clock, in which a switch that answered its own setChecked asked again
        val until = android.os.SystemClock.uptimeMillis() + 2000
        driver.idleUntil { android.os.SystemClock.uptimeMillis() > until }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertFalse(expired.isChecked)
    }

    @Test
    fun theCouponsScreenListsTheCouponsAndASwitchActivatesOneOnTheStandIn() {
        signIn(driver.app, "layla@example.com", "Club#Card5")
        driver.run(driver.activityIntent(CouponsActivity::class.java.name), maxScreens = 1)
        val list = resumed<CouponsActivity>().findViewById<RecyclerView>(R.id.coupons_recycler_view)!!
        driver.idleUntil { list.adapter!!.itemCount == 3 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val coupon = shadowOf(driver.app).nextStartedActivity.getParcelableExtra<Coupon>(MyClubCouponDetailsActivity.getCouponKey())!!
        assertEquals("C-1001", coupon.numvouchers)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.coupons_switch)!!.performClick()
        driver.idleUntil { standInCoupon(0).get("availability").asString == "3" }
    }

    /** With the share programme (mshare), My Club lists the store's offers as share coupons; a row's details accept one on the stand-in. */
    @Test
    fun theShareCouponsListAndOneIsAcceptedInItsDetails() {
        StartApp.serveFeature("mshare")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        assertEquals(MyClubActivity::class.java.name, openMyClub().name)
        val list = resumed<MyClubActivity>().findViewById<RecyclerView>(R.id.rv_coupons)!!
        driver.idleUntil { list.adapter!!.itemCount == 3 }
        (list.findViewHolderForAdapterPosition(0) as CouponAdapter.CouponViewHolder).getBinding().cardView.performClick()
        val details = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(ShareCouponDetailsActivity::class.java.name, details.name)
        assertTrue(details.texts.toString(), details.texts.containsAll(listOf("Fresh fruit", "On all fruit this week")))
        resumed<ShareCouponDetailsActivity>().findViewById<CompoundButton>(R.id.coupons_switch)!!.performClick()
        driver.idleUntil { standIn("share/listalloffers").getAsJsonArray("shareCoupons")[0].asJsonObject.getAsJsonObject("action").get("accepted").asBoolean }
    }

    /** In Lebanon (maflbn, seeded on the stand-in) the member's coupons are the store's cashback coupons; a row opens its cashback details. */
    @Test
    fun aLebaneseStoresCouponsAreCashbackCouponsWithTheirDetails() {
        StartApp.chooseStore(driver.app, "maflbn")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        driver.run(driver.activityIntent(CouponsActivity::class.java.name), maxScreens = 1)
        val list = resumed<CouponsActivity>().findViewById<RecyclerView>(R.id.coupons_recycler_view)!!
        driver.idleUntil { list.adapter!!.itemCount == 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(CashbackCouponDetailsActivity::class.java.name, details.name)
        assertTrue(details.texts.toString(), details.texts.containsAll(listOf("5% cashback on groceries", "5% of your grocery basket back on your card")))
    }

    /** The member's coupon as the stand-in holds it. */
    private fun standInCoupon(position: Int): com.google.gson.JsonObject =
        standIn("coupons").getAsJsonObject("data").getAsJsonArray("coupons")[position].asJsonObject

    /** The stand-in's answer to the member's loyalty call at [path] (under the store and language). */
    private fun standIn(path: String): com.google.gson.JsonObject {
        val connection = java.net.URL(BackendServer.url() + "v1/loyalty/mafuae/en/" + path).openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("token", com.cysanex.base.utils.BaseSharedPreferences(driver.app).getAccessToken())
        return com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
    }

    /** A tap on the services card's link [id], which a member sees on My Club by its word. */
    private fun tapLink(club: MyClubActivity, id: Int, word: Int) {
        val link = club.findViewById<TextView>(id)!!
        assertTrue(link.isShown && link.width > 0 && link.text.toString() == club.getString(word))
        link.performClick()
    }

    /** The points discount sheet, as the services card opens it (MyServicesViewHolder), over My Club. */
    @Test
    fun pointsAreReservedOnTheStandInAndMoreThanTheBalanceIsRefused() {
        // the in-store services show the services card (CountryConfigManager.isServicesHidden)
        StartApp.serveFeature("in_store_discounts")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        openMyClub()
        val club = resumed<MyClubActivity>()
        tapLink(club, R.id.textview_myclub_list_redeem, R.string.redeem)
        driver.idleUntil { club.findViewById<View>(R.id.button_redeem) != null }
        val input = club.findViewById<EditText>(R.id.editText_enter_redeeme_amount)!!
        input.setText("5000")
        club.findViewById<View>(R.id.button_redeem)!!.performClick()
        driver.idleUntil { club.findViewById<View>(R.id.textview_balance_error)!!.isShown }

        input.setText("300")
        club.findViewById<View>(R.id.button_redeem)!!.performClick()
        // once the stand-in reserved them, the sheet closes and the services card tells the reserved points
        driver.idleUntil { club.findViewById<View>(R.id.button_redeem) == null && club.findViewById<TextView>(R.id.textview_reserved_points_message)!!.text.contains("300") }

        // Remove takes them off again; a new sheet then starts with nothing reserved
        tapLink(club, R.id.textview_myclub_list_remove, R.string.remove)
        driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.idleUntil { !club.findViewById<View>(R.id.textview_reserved_points_message)!!.isShown }
        tapLink(club, R.id.textview_myclub_list_redeem, R.string.redeem)
        driver.idleUntil { club.findViewById<View>(R.id.button_redeem) != null }
        assertFalse(club.findViewById<View>(R.id.textview_reserved_points_message)!!.isShown)
    }

    /** The points transfer, as the services card's link opens it over My Club (MyServicesViewHolder). */
    @Test
    fun pointsAreTransferredOnTheStandInAndMoreThanTheBalanceIsRefused() {
        // the in-store services show the services card (CountryConfigManager.isServicesHidden)
        StartApp.serveFeature("in_store_discounts")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        openMyClub()
        val club = resumed<MyClubActivity>()
        // the services card's coupons entry opens the member's coupons
        val coupons = club.findViewById<View>(R.id.my_coupons_card_view)!!
        driver.idleUntil { coupons.isShown }
        coupons.performClick()
        assertEquals(CouponsActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
        tapLink(club, R.id.textview_myclub_list_text, R.string.transfer)
        driver.idleUntil { club.findViewById<View>(R.id.button_transfer) != null }
        val input = club.findViewById<EditText>(R.id.editText_enter_transfer_amount)!!
        input.setText("5000")
        club.findViewById<View>(R.id.button_transfer)!!.performClick()
        driver.idleUntil { club.findViewById<View>(R.id.textview_balance_error)!!.isShown }

        input.setText("300")
        club.findViewById<View>(R.id.button_transfer)!!.performClick()
        // the transfer closes once the stand-in moved them, and My Club shows the 950 points left
        driver.idleUntil { club.findViewById<View>(R.id.button_transfer) == null && "950" in driver.texts(club) }
    }
}
