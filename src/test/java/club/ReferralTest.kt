package club

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import referral.ReferralProgramHelper
import referral.ui.BrideVikFragment
import referral.ui.ReferralBottomSheet
import referral.ui.ReferralPageFragment
import start.StartApp
import start.StartDriver
import start.signIn

/** Refer a friend from the start: home's referral sheet, the user's code from the stand-in, and the promo codes. */
@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    private val driver = StartDriver(null)

    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
        ReferralProgramHelper.reset()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home's referral sheet of a signed-in member, whose button opens refer a friend (and, the first time, the programme's pages). */
    private fun openReferFriend(): HomeActivityV2 {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        StartApp.chooseStore(driver.app, "mafuae")
        StartApp.serveFeature("referral_program")
        signIn(driver.app, "layla@example.com", "Club#Card5")
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomeActivityV2>().single()

        // the sheet asked the stand-in for the programme's settings, whose token is the user's code
        driver.idleUntil { BaseSharedPreferences(driver.app).referralCode() == "SARA25" }
        val sheet = home.supportFragmentManager.fragments.filterIsInstance<ReferralBottomSheet>().single()
        // the sheet's offer has one percent sign
        assertTrue("Get 25% off, up to AED 50" in texts(sheet.dialog!!.window!!.decorView))
        sheet.dialog!!.findViewById<View>(com.jalladex.bridevik.R.id.referred_friend_button)!!.performClick()
        driver.idleUntil { "SARA25" in texts(home.window.decorView) }
        return home
    }

    @Test
    fun homesReferralSheetOpensTheUsersCodeFromTheStandInAndItsPromoCodes() {
        val home = openReferFriend()
        // the first visit opens the programme's pages over it
        assertTrue(home.supportFragmentManager.fragments.any { it is BrideVikFragment })
        home.supportFragmentManager.popBackStackImmediate()

        // sharing it hands the code to the chooser in the programme's message
        home.findViewById<View>(com.jalladex.bridevik.R.id.otherOptionsButton)!!.performClick()
        val chooser = org.robolectric.Shadows.shadowOf(driver.app).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assertTrue(shared, "SARA25" in shared)
        // its link, the store's referral link, is one the app's link parser opens on the code
        val link = android.net.Uri.parse(shared.substringAfterLast(": "))
        assertEquals("https://www.shop-ae.example/mafuae/referral/SARA25", link.toString())
        val parsed = deeplink.DeepLinkParser.buildBundle(link)
        assertEquals(deeplink.DeepLinkParser.Companion.LinkType.REFERRAL, deeplink.DeepLinkParser.getLinkType(parsed))
        assertEquals("SARA25", deeplink.DeepLinkParser.getReferralCode(parsed))

        home.findViewById<View>(com.jalladex.bridevik.R.id.showCodesButton)!!.performClick()
        driver.idleUntil { "REF-SARA-01" in texts(home.window.decorView) }
        // all three of the stand-in's codes are listed
        assertEquals(3, home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.jalladex.bridevik.R.id.coupons_rv)!!.adapter!!.itemCount)
    }

    @Test
    fun promoCodesListTheActiveCodeFirst() {
        // the stand-in answers the completed and paused codes before the active one
        BackendServer.start(0)
        val referral = BackendServer.get("referral")!!.asJsonObject
        val referrer = referral.getAsJsonObject("referrers").getAsJsonObject("cust-2001")
        referrer.add("coupons", com.google.gson.JsonArray().apply { referrer.getAsJsonArray("coupons").reversed().forEach { add(it) } })
        BackendServer.set("referral", referral)
        val home = openReferFriend()
        home.supportFragmentManager.popBackStackImmediate()
        home.findViewById<View>(com.jalladex.bridevik.R.id.showCodesButton)!!.performClick()
        fun list() = home.findViewById<androidx.recyclerview.widget.RecyclerView>(com.jalladex.bridevik.R.id.coupons_rv)
        driver.idleUntil { list()?.findViewHolderForAdapterPosition(0) != null }
        val first = texts(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(first.toString(), "REF-SARA-01" in first)
    }

    @Test
    fun theProgrammesPagesTellTheRewardsAndTheLastOneIsDone() {
        val home = openReferFriend()
        // one ReferralPageFragment a page, for each of the store's onboarding images (three in mafuae)
        val pages = home.supportFragmentManager.fragments.filterIsInstance<BrideVikFragment>().single()
        val pager = pages.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.jalladex.bridevik.R.id.brideVikViewPager)!!
        assertEquals(3, pager.adapter!!.itemCount)
        driver.idleUntil { pages.childFragmentManager.fragments.any { it is ReferralPageFragment && it.view != null } }
        // the first page: the friend's 25 % and the member's AED 50 from the stand-in's settings
        val first = pages.childFragmentManager.fragments.filterIsInstance<ReferralPageFragment>().first { it.view != null }
        assertTrue(texts(first.requireView()).toString(), "Give 25%, get AED 50" in texts(first.requireView()))
        val skip = pages.requireView().findViewById<TextView>(com.jalladex.bridevik.R.id.skipButton)!!
        assertEquals("Skip", skip.text.toString())

        pager.setCurrentItem(2, false)
        driver.idleUntil { pages.childFragmentManager.fragments.any { it is ReferralPageFragment && it.isResumed && "You get AED 50 when your friend orders with 25% off" in texts(it.requireView()) } }
        assertEquals("Done", skip.text.toString())
        // done closes the pages, back to the member's code
        skip.performClick()
        driver.idleUntil { home.supportFragmentManager.fragments.none { it is BrideVikFragment } }
        assertTrue("SARA25" in texts(home.window.decorView))
    }

    @Test
    fun tappingTheCodeAgainCopiesTheCodeNotItsCopiedLabel() {
        val home = openReferFriend()
        home.supportFragmentManager.popBackStackImmediate()
        // the first tap puts "Code copied" where the code was; the second still copies the code
        val code = home.findViewById<View>(com.jalladex.bridevik.R.id.lin_codeLayout)!!
        code.performClick()
        code.performClick()
        val clipboard = driver.app.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("SARA25", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
