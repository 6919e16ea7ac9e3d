/*
 * Tests the buy-again flow in two ways. Most tests build BuyAgainViewModel by hand over a Retrofit
 * client for the local BackendServer, with the store and language written to shared preferences
 * first. They then run the main looper with settle until the preview holds the expected
 * quantities. The last test runs the whole app through StartDriver: it signs in, opens the orders
 * screen, navigates to the buy-again fragment with an item list and an order id, selects every
 * item, adds them to the cart, and checks the started cart intent, the cart's contents and the
 * logged analytics event. Server state is reset before each test, and one test replaces the
 * "buyAgain" limits.
 */
package postorder

import start.settle
import android.content.Intent
import android.os.Looper
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.base.AppComponentHolder
import checkout.CheckoutScreens
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import postorder.databinding.BuyAgainListBinding
import start.StartDriver
import start.signIn
import app.network.orders.BuyAgainApi
import app.network.orders.CartAddItemsApi
import app.postorder.remote.BuyAgainDataSourceImpl
import app.postorder.remote.BuyAgainRemoteDataManagerImpl
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.features.postorder.buyagain.viewmodel.BuyAgainViewModel
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainItem
import f80.Endpoints
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Buying a past order again: the preview of the chosen items and its quantity steps, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class BuyAgainTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Built afresh in setUp, so every test starts with an empty preview.
     */
    private lateinit var viewModel: BuyAgainViewModel

    @Before
    fun setUp() {
        BackendServer.reset()
        val application = RuntimeEnvironment.getApplication()
        // The store and language are written before the remote data manager is given these
        // preferences.
        val preferences = BaseSharedPreferences(application)
        preferences.setStoreId("mafuae")
        preferences.saveLanguageCode("en")
        // Only a Gson converter is added, with no RxJava call adapter.
        val retrofit = Retrofit.Builder().baseUrl(Endpoints.V1_URL)
            .addConverterFactory(GsonConverterFactory.create()).build()
        val remote = BuyAgainRemoteDataManagerImpl(
            preferences, retrofit.create(BuyAgainApi::class.java), retrofit.create(CartAddItemsApi::class.java)
        )
        viewModel = BuyAgainViewModel(application, BuyAgainDataSourceImpl(remote))
    }

    /** Runs the main looper until the view model holds a preview whose first entry has [quantity]. */
    private fun awaitQuantity(quantity: Double) {
        settle(null) { viewModel.itemsBuyAgain?.firstOrNull()?.quantity == quantity }
        // Repeats the check as an assertion, so a quantity that never arrives is reported with the
        // values that were there.
        assertEquals(quantity, viewModel.itemsBuyAgain?.firstOrNull()?.quantity)
    }

    @Test
    fun preview_listsTheCatalogItemsOfThePastOrder() {
        // "999999" is not in the catalog, so the preview keeps only "100001", at its requested
        // quantity of 2.
        viewModel.fetchBuyAgainPreview(listOf(BuyAgainItem("100001", 2.0), BuyAgainItem("999999", 1.0)))
        awaitQuantity(2.0)

        assertEquals(listOf("100001"), viewModel.itemsBuyAgain!!.map { it.productId })
        assertEquals("Red Apples 1kg", viewModel.itemsBuyAgain!!.single().product!!.getName())
    }

    @Test
    fun increaseQuantity_stepsUpToTheOrderLimitAndNoFurther() {
        viewModel.fetchBuyAgainPreview(listOf(BuyAgainItem("100001", 2.0)))
        awaitQuantity(2.0)

        // One step takes the first entry from 2 to 3.
        viewModel.increaseQuantity(0, "100001")
        awaitQuantity(3.0)

        // A second step from 3 must change nothing. Idling, sleeping 300 ms for background work,
        // then idling again gives a late update time to land before both lists are checked at 3.
        viewModel.increaseQuantity(0, "100001")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3.0, viewModel.itemsToPreview!!.single().quantity)
        assertEquals(3.0, viewModel.itemsBuyAgain!!.single().quantity)
    }

    /** The stock caps a step below the order limit; an item without stock data steps up to its order limit. */
    @Test
    fun increaseQuantity_stopsAtTheStockAndWithoutStockAtTheOrderLimit() {
        // Item "100001" allows up to 5 but has stock 3, so it stays at 3; item "100004" has stock
        // 0 and a maximum of 3, so its step from 2 must reach 3.
        BackendServer.set("buyAgain", com.google.gson.JsonParser.parseString(
            """{"limits": {"100001": {"maxToOrder": 5, "minToOrder": 1, "stock": 3},
                "100004": {"maxToOrder": 3, "minToOrder": 1, "stock": 0}}}"""))
        viewModel.fetchBuyAgainPreview(listOf(BuyAgainItem("100001", 3.0), BuyAgainItem("100004", 2.0)))
        awaitQuantity(3.0)

        viewModel.increaseQuantity(0, "100001")
        viewModel.increaseQuantity(1, "100004")
        // Waits for the second item to reach 3, then sleeps and idles so that any late change to
        // the first item would show up in the check.
        settle(null) { viewModel.itemsBuyAgain?.getOrNull(1)?.quantity == 3.0 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(3.0, 3.0), viewModel.itemsToPreview!!.map { it.quantity })
    }

    /** Buy again as the orders screen opens it: the preview names the items, and adding them all puts them in the cart and is tracked. */
    @Test
    fun buyAgain_addsThePastOrdersItemsToTheSignedInUsersCart() {
        val driver = StartDriver(null)
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.activityIntent(MyOrdersActivityV3::class.java.name), maxScreens = 1)
        // The orders screen must be the app's current activity, or the cast fails.
        val activity = AppComponentHolder.getApplication().currentActivity as MyOrdersActivityV3
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // The fragment reads its items from "items" and the order from "order_id"; here that is
        // one item, "100003", with a quantity of 2.
        host.navController.navigate(R.id.fragmentBuyAgain, Bundle().apply {
            putParcelableArrayList("items", arrayListOf(BuyAgainItem("100003", 2.0)))
            putString("order_id", "300000187")
        })
        driver.idleUntil { "Gala Apples 500g" in driver.texts(activity) }
        // The binding of the first child fragment of the nav host, that is, the buy-again page.
        val page = DataBindingUtil.getBinding<BuyAgainListBinding>(host.childFragmentManager.fragments.first().requireView())!!
        // Select-all comes first, so the action button adds every listed item.
        page.bulkSelectallCheckbox.performClick()
        page.actionButton.performClick()

        // nextStartedActivity hands each recorded intent out only once, so every round drains them
        // all into started until one carries the cart action.
        val started = ArrayList<Intent>()
        driver.idleUntil {
            generateSequence { shadowOf(driver.app).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == "com.jalladex.carrefouruae.cart" }
        }
        // the cart's action opens the cart
        assertEquals(CartActivity::class.java.name, driver.resolve(started.first { it.action == "com.jalladex.carrefouruae.cart" }))
        // The cart screen's text must now include the item that was added.
        val cart = CheckoutScreens.cart(driver).toString()
        assertTrue(cart, "Gala Apples 500g" in cart)
        // the tap is tracked with its counts (as text, which the generic event layout takes)
        driver.idleUntil { ShadowLog.getLogsForTag("FirebaseAnalytics").any { "product_count=1" in it.msg } }
    }
}

