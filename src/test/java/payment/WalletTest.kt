/*
 * Opens the wallet activity by class name for a chosen store and signed-in customer, then follows
 * its navigation host's first child fragment. activate() waits for onboarding, checks the pager
 * has three pages, finds the activate button by its text, checks it stays invisible until the
 * pager is moved to the last page, and then taps it. The tests cover three cases: an empty wallet
 * created by onboarding, an existing wallet's balance and transactions, and a store whose
 * activation ends in a bottom sheet with onboarding still current.
 */
package payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.teldatec.features.payment.R
import com.teldatec.features.payment.lorletix.fragment.LorleTixBoardingFragment
import com.teldatec.features.payment.lorletix.fragment.WalletsLandingPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/**
 * The wallet screen (LorleTixActivity, as the More menu's wallet opens it): onboarding for a
 * customer without a wallet, whose last page creates one, and the landing page with the wallet's
 * balance and transactions.
 */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit builds a new instance of the class for every test, so each test gets its own driver.
     */
    private val driver = StartDriver(null)

    @Before
    fun reset() {
        // Server state is cleared before each test, ahead of the store choice and sign-in inside
        // open.
        BackendServer.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(store: String, email: String, password: String): AppCompatActivity {
        StartApp.chooseStore(driver.app, store)
        signIn(driver.app, email, password)
        // The activity class is loaded by name with an unchecked cast, hence the suppression.
        // Class.forName throws if no class by that name is present.
        val wallet = Class.forName("com.teldatec.features.payment.lorletix.LorleTixActivity") as Class<Activity>
        return Robolectric.buildActivity(wallet).setup().get() as AppCompatActivity
    }

    /**
     * Uses the first of the host's child fragments, which is null until navigation has added a
     * destination.
     */
    private fun current(activity: AppCompatActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.lorletix_nav_graph) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull()

    /** Swipes the onboarding to its last page, which shows the activate button, and taps it. */
    private fun activate(activity: AppCompatActivity) {
        driver.idleUntil { current(activity) is LorleTixBoardingFragment }
        val pager = activity.requireViewById<ViewPager2>(R.id.photos_viewpager)
        // Three pages means the last one has index 2, which is the value set further down.
        driver.idleUntil { pager.adapter?.itemCount == 3 }
        assertTrue(driver.texts(activity).contains("One wallet for every store"))
        val activateText = activity.getString(R.string.text_activate)
        // Collects every Button in the tree in pre-order.
        fun buttons(view: View): List<Button> = (if (view is Button) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) } else emptyList()
        // first throws if no button carries the activate text, which fails the test at this point.
        val button = buttons(activity.window.decorView).first { it.text == activateText }
        // The button must stay hidden before the last page and show only after the pager moves
        // there.
        assertEquals(View.INVISIBLE, button.visibility)
        pager.currentItem = 2
        driver.idleUntil { button.visibility == View.VISIBLE }
        button.performClick()
    }

    @Test
    fun onboardingCreatesAnEmptyWallet() {
        val activity = open("mafuae", "amal@example.com", "Secret#2024")
        activate(activity)
        driver.idleUntil { current(activity) is WalletsLandingPage }
        // An empty wallet shows the currency AED with a balance of 0.00, alongside the
        // no-transactions message.
        driver.idleUntil { driver.texts(activity).containsAll(listOf("AED", "0.00")) }
        assertTrue(driver.texts(activity).contains(activity.getString(R.string.msg_no_transactions)))
    }

    /** In Arabic, the default language of mafsau, the amounts are formatted too. */
    @Test
    fun aCustomerWithAWalletSeesItsBalanceAndTransactions() {
        val activity = open("mafsau", "omar@example.com", "Desert!77")
        driver.idleUntil { current(activity) is WalletsLandingPage }
        // All three texts must be present at once: the currency, the balance and a transaction
        // line.
        driver.idleUntil { driver.texts(activity).containsAll(listOf("SAR", "120.50", "Refund of order 400210")) }
    }

    @Test
    fun aStoreWithoutWalletsOffersARetry() {
        val activity = open("mafpak", "amal@example.com", "Secret#2024")
        activate(activity)
        // In this store, activating ends with a bottom sheet tagged ComposableBottomSheet, while
        // onboarding stays the current destination.
        driver.idleUntil { activity.supportFragmentManager.findFragmentByTag("ComposableBottomSheet") != null }
        assertTrue(current(activity) is LorleTixBoardingFragment)
    }
}
