/*
 * Drives the app under Robolectric against a local backend server, opening screens from links or
 * intents and checking which activity ends up resumed. start() gives every test a fresh server, a
 * new driver and a chosen store before anything is opened. One test follows a category link and a
 * search from the category tab through to the product page. The other signs in, taps a card's add
 * control, picks the open order and a quantity, then reads that order back from the server. The
 * private helpers walk the whole view tree (views) or Compose semantics tree (all), so cards and
 * texts are found by what they show rather than by view ids.
 */
package pdp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.binding.QuantityListBinding
import app.listing2.QuantityPickerSheet
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2
import postorder.amend.ui.AddItemsToOrderBottomSheet
import postorder.databinding.AddToOrderBinding
import java.net.URL
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.SearchProductListingActivity
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import start.StartDriver
import start.signIn

/** A category listing's card and a search result's card open their product's page. */
@RunWith(RobolectricTestRunner::class)
class ListingProductTest {

    /**
     * Replaced in every start(); it holds the application and runs intents until their screens
     * settle.
     */
    private lateinit var driver: StartDriver

    @Before
    fun start() {
        // Port 0 lets the server take any free port. Its URL goes into the "backend.url" property
        // before the driver is built, and reset clears whatever an earlier test stored.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        driver = StartDriver(null)
        // The store is chosen before any link is run, so every screen opened afterwards belongs to
        // that store.
        StartApp.chooseStore(driver.app, "mafuae")
        // a finger's taps leave touch mode on: the screens' search bars take no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /**
     * Touch mode is switched off again so the next test starts from the instrumentation's default.
     */
    @After
    fun leaveTouchMode() = InstrumentationRegistry.getInstrumentation().setInTouchMode(false)

    @Test
    @Config(qualifiers = "h1000dp")
    fun aListingCardAndASearchResultOpenTheirProduct() {
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/FFOOD11"))
        val listing = resumed()
        assertEquals(CategoryProductListingActivity::class.java.name, listing.javaClass.name)
        assertEquals("Green Apples 1kg", openFromCard(listing, "Green Apples 1kg"))

        // The category tab is opened as an activity of its own; its search bar is the first
        // SearchView found in the tree.
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val tab = resumed()
        val search = views(tab.window.decorView).filterIsInstance<SearchView>().first()
        search.requestFocus()
        // Submitting the query makes the tab start the results screen. Robolectric only records
        // that start, so the test waits for it and then runs the recorded intent itself.
        search.setQuery("apples", true)
        driver.idleUntil { shadowOf(tab).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the shadow's queue, so it is not seen again by
        // later reads.
        driver.run(shadowOf(tab).nextStartedActivity, maxScreens = 1)
        val results = resumed()
        assertEquals(SearchProductListingActivity::class.java.name, results.javaClass.name)
        assertEquals("Red Apples 1kg", openFromCard(results, "Red Apples 1kg"))
    }

    /** For a user with an open order, a card's add offers that order, and the quantity picked joins it on the stand-in. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun aCardsAddOffersTheUsersOpenOrderAndAddsTheItemToIt() {
        // Signs in first, so the add control offers this user's open order.
        signIn(driver.app, "amal@example.com", "Secret#2024")
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/c/FFOOD2"))
        val listing = resumed() as FragmentActivity
        driver.idleUntil { card(listing, "Cucumbers 500g") != null }
        // The add control is Compose content inside the card. This takes the first Compose root
        // under AddRemoveProductViewV2, walks its unmerged semantics tree and invokes the first
        // node that has a click action, just as a tap would.
        views(card(listing, "Cucumbers 500g")!!).filterIsInstance<AddRemoveProductViewV2>()
            .flatMap { views(it).filterIsInstance<ViewRootForTest>() }.first().semanticsOwner.unmergedRootSemanticsNode.let { all(it) }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        // A lambda, because the sheet only appears after the click and must be looked up again
        // each time it is checked.
        val sheet = { listing.supportFragmentManager.findFragmentByTag("Add To Cart Dialog") as AddItemsToOrderBottomSheet? }
        driver.idleUntil { sheet()?.view != null }
        // The sheet's choices are the open order followed by an entry with no order ID, the cart.
        assertEquals(listOf("300000201", null), sheet()!!.orders!!.map { it.orderID })
        val choice = DataBindingUtil.findBinding<AddToOrderBinding>(sheet()!!.requireView())!!
        // the sheet's words, and its rows (the open order, then the cart) laid out
        assertEquals(listOf("Add to", "Proceed"), listOf(choice.subtitleText.text.toString(), choice.proceedButton.text.toString()))
        // The list is measured by hand, 1080 px wide exactly and at most 4000 px tall, then laid
        // out, so that its rows are created and childCount counts both.
        choice.addToOrderList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        choice.addToOrderList.layout(0, 0, 1080, choice.addToOrderList.measuredHeight)
        assertEquals(2, choice.addToOrderList.childCount)
        choice.proceedButton.performClick()

        // The quantity picker is found by the tag its class publishes as screenTitle.
        val picker = { listing.supportFragmentManager.findFragmentByTag(QuantityPickerSheet.screenTitle) }
        driver.idleUntil { picker()?.view != null }
        val quantities = DataBindingUtil.findBinding<QuantityListBinding>(picker()!!.requireView())!!
        val list: RecyclerView = quantities.rvQuantityList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Position 1 is the second quantity row. Its holder exists only because of the manual
        // layout just above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        quantities.tvUpdate.performClick()

        // Every call fetches the order again from the server, sending the signed-in access token
        // in the "token" header.
        val order = {
            URL(BackendServer.url() + "v1/orders/mafuae/en/order-history?orderCode=300000201").openConnection().apply {
                setRequestProperty("token", BaseSharedPreferences(driver.app).getAccessToken())
            }.getInputStream().reader().readText()
        }
        // The item is first waited for in the stored order, then for the on-screen confirmation.
        driver.idleUntil { "Cucumbers 500g" in order() }
        driver.idleUntil { shows(listing, "Item added to your order") }
        // the item's price joins the order's total (32.75 before)
        val placed = JsonParser.parseString(order()).asJsonObject.getAsJsonArray("orders")[0].asJsonObject
        // The added item is taken to be the last item of the order's first consignment.
        val added = placed.getAsJsonArray("consignments")[0].asJsonObject.getAsJsonArray("items").last().asJsonObject
        // For example, an item priced 5.25 must bring the total to 38.00, within 0.001.
        assertEquals(32.75 + added["totalPrice"].asDouble, placed["totalPrice"].asDouble, 0.001)
    }

    /**
     * Looks at every TextView in the tree, whether or not it is shown.
     */
    private fun shows(activity: Activity, text: String): Boolean =
        views(activity.window.decorView).any { (it as? TextView)?.text?.toString() == text }

    /** Taps the card that shows the name and returns the name the product page then shows. */
    private fun openFromCard(listing: Activity, name: String): String {
        driver.idleUntil { card(listing, name) != null }
        // Drains intents already recorded on the application, so the one read after the tap can
        // only come from the card.
        while (shadowOf(driver.app).nextStartedActivity != null) Unit
        card(listing, name)!!.performClick()
        // The product page may be started from the activity or from the application context, so
        // both queues are read.
        val next: Intent = shadowOf(listing).nextStartedActivity ?: shadowOf(driver.app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, next.component!!.className)
        driver.run(next, maxScreens = 1)
        val product = resumed()
        // These are the product names in the served data. Returning the first visible match means
        // a wrong product shows up as a different name in the caller's assertion.
        val names = listOf("Red Apples 1kg", "Green Apples 1kg", "Gala Apples 500g")
        driver.idleUntil { texts(product).any { it in names } }
        return texts(product).first { it in names }
    }

    /**
     * Returns null until a card holds a TextView whose text is exactly the name, which is why
     * callers wait on it.
     */
    private fun card(listing: Activity, name: String): ProductCardViewItemV2? =
        views(listing.window.decorView).filterIsInstance<ProductCardViewItemV2>()
            .firstOrNull { card -> views(card).any { (it as? TextView)?.text?.toString() == name } }

    /**
     * Unlike shows, only views that are actually shown count here.
     */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Takes the last activity the lifecycle monitor lists as resumed.
     */
    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    /**
     * Depth-first, parent before children, starting with the node itself.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Parent before children, starting with the view itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
