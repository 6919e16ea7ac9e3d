package ftg

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.jalladex.carrefouruae.mobilefoodtogo.feature.address.ui.FtgOrderCollectionPreferenceFragment
import com.jalladex.carrefouruae.mobilefoodtogo.feature.discover.MFTGDiscoverFlutterFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import java.time.Duration

/** Food to go's jobs, each from the landing page that FtgMainActivity opens for a signed-in user. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtgJobsTest : FtgScreens() {

    /** My orders (the landing page's first option) opens the orders screen, which asks the stand-in for the user's orders. */
    @Test
    fun myOrdersOpensTheOrdersScreen() {
        val activity = landing()
        tap(activity, "Order history")
        val orders = settled(activity) { "My orders" in it }
        assertTrue(orders.toString(), "More" !in orders)
    }

    /** Order, near an open kitchen, opens a basket there and goes on to the kitchen's menu screen, under its name. */
    @Test
    fun orderingNearAnOpenKitchenOpensItsMenuScreen() {
        val activity = landing()
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        // the landing page gone (it slides out) and the kitchen's name shown
        val texts = settled(activity) { ("Mall Kitchen" in it && "Order history" !in it) || "Kitchen closed" in it }
        assertTrue(texts.toString(), "Kitchen closed" !in texts)
    }

    /** Ordering while the nearest kitchen is closed is refused: the landing page says the kitchen is closed. */
    @Test
    fun orderingFromAClosedKitchenIsRefused() {
        val activity = landing()
        // beside the Marina kitchen, which is closed; the open one is 7 km away
        locatedAt(activity, 25.0806, 55.1405)
        tapBeside(activity, "Order")
        val texts = settled(activity) { "Kitchen closed" in it }
        // with the hours it opens at, in place of the loading view of a menu
        assertTrue(texts.toString(), "The kitchen opens at 10:00 AM." in texts && "Preparing your menu" !in texts)
    }

    /** More lists the dashboard options the store's configuration names (the last one, more itself, left out). */
    @Test
    fun moreListsTheConfiguredOptions() {
        val activity = landing()
        tap(activity, "More")
        val texts = settled(activity) { "Order history" in it }
        assertTrue(texts.toString(), "More" in texts && "See your past orders" in texts)
    }

    /** My orders lists the user's paid orders; a row's details open that order with its status and total. */
    @Test
    fun myOrdersListsThePaidOrdersAndARowOpensItsDetails() {
        val activity = landing()
        tap(activity, "Order history")
        settled(activity) { "Mall Kitchen" in it }
        // the newest first: A12's order of 2 shawarmas and a lemonade
        tap(activity, "View details")
        val details = settled(activity) { "Order details" in it && "Subtotal" in it }
        // A12's status and total (2 x 14.50 + 9.00)
        assertTrue(details.toString(), "Your food is in the pan" in details && "38.00" in details)
    }

    /** Order near the open Mall kitchen, once its menu shows its categories. */
    private fun menu(feature: String? = null): Activity {
        val activity = landing(*listOfNotNull(feature).toTypedArray())
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        settled(activity) { "Wraps" in it }
        return activity
    }

    /** The menu screen shows the kitchen's sections: its categories and its popular products. */
    @Test
    fun theMenuShowsTheKitchensSections() {
        val activity = menu()
        val texts = settled(activity) { "Popular" in it }
        assertTrue(texts.toString(), "Categories" in texts && "Drinks" in texts && "Breakfast" in texts)
        // a closed category (Breakfast, served from 7 to 11) takes no taps; an open one does
        fun tappable(text: String) = generateSequence(all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }) { it.parent }
            .any { SemanticsActions.OnClick in it.config }
        assertTrue(tappable("Wraps") && !tappable("Breakfast"))
    }

    /** An out-of-stock product (Mango Smoothie) is not added: after it and a lemonade, the cart holds the lemonade alone. */
    @Test
    fun anOutOfStockProductIsNotAdded() {
        val activity = menu()
        tap(activity, "Drinks")
        tapAdd(activity, "Mango Smoothie")
        tapAdd(activity, "Fresh Lemonade")
        itemsInCart(activity, "1 item")
        click(activity, "ftg_tv_view_cart")
        val cart = settled(activity) { "Fresh Lemonade" in it && "Choose" !in it && "Lemon and mint" !in it }
        assertTrue(cart.toString(), "Mango Smoothie" !in cart)
    }

    /** The cart bar's count of items, once it shows [count]. */
    private fun itemsInCart(activity: Activity, count: String) = settled(activity) { texts -> texts.any { it.trim() == count } }

    /** A category of the menu lists its products; adding one puts it in the kitchen's basket, which the cart shows. */
    @Test
    fun aCategoryListsItsProductsAndOneGoesToTheCart() {
        val activity = menu()
        tap(activity, "Wraps")
        val products = settled(activity) { "Falafel Wrap" in it }
        assertTrue(products.toString(), "Chicken Shawarma" in products && "Fresh Lemonade" !in products)
        tapAdd(activity, "Falafel Wrap")
        itemsInCart(activity, "1 item")
        click(activity, "ftg_tv_view_cart")
        val cart = settled(activity) { "Falafel Wrap" in it && "Chicken Shawarma" !in it }
        assertTrue(cart.toString(), "Mall Kitchen" in cart)
    }

    /** A product with add-ons opens them first (its sauces); Add item puts it in the basket, which the cart bar counts. */
    @Test
    fun aProductWithAddOnsOpensThemBeforeItIsAdded() {
        val activity = menu()
        tap(activity, "Wraps")
        tapAdd(activity, "Chicken Shawarma")
        val addOns = settled(activity) { "Spicy" in it }
        assertTrue(addOns.toString(), "Sauce" in addOns && "Garlic" in addOns)
        click(activity, "ftg_tv_amount_to_pay")
        val added = itemsInCart(activity, "1 item")
        assertTrue(added.toString(), "AED 14.50" in added)
    }

    /** Far from every kitchen (in Abu Dhabi), Order lists the kitchens; with ordering from anywhere, the one picked opens its menu. */
    @Test
    fun farFromTheKitchensOrderListsThemToPickFrom() {
        val activity = landing("mftg.order_from_anywhere.enabled")
        locatedAt(activity, 24.4539, 54.3773)
        tapBeside(activity, "Order")
        // the nearest first (the closed Marina kitchen, 104 km away); the list scrolled on to the Mall kitchen
        settled(activity) { "Marina Kitchen" in it && "Choose store" in it }
        all(activity).filter { SemanticsActions.ScrollBy in it.config }.forEach { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f) }
        tap(activity, "Mall Kitchen")
        all(activity).last { it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settled(activity) { "Wraps" in it && "Choose store" !in it }
    }
    /** The cart's steppers change a line on the stand-in's basket (mftg/updateitem): plus makes two Falafel Wraps, minus one again. */
    @Test
    fun theCartsSteppersChangeALinesQuantity() {
        val activity = menu()
        tap(activity, "Wraps")
        tapAdd(activity, "Falafel Wrap")
        itemsInCart(activity, "1 item")
        click(activity, "ftg_tv_view_cart")
        settled(activity) { "Falafel Wrap" in it && "Chicken Shawarma" !in it }
        fun quantity() = BackendServer.get("ftgBaskets").asJsonObject.entrySet().single().value.asJsonObject
            .getAsJsonArray("Item").single().asJsonObject.get("itemQty").asString
        // the row's plus (its last button without words), then, past the steppers' debounce, its minus
        tapAdd(activity, "Falafel Wrap")
        settled(activity) { "2" in it }
        assertTrue(quantity() == "2")
        Thread.sleep(600)
        tapMinus(activity, "Falafel Wrap")
        settled(activity) { "1" in it && "2" !in it }
        assertTrue(quantity() == "1")
    }

    /** Clicks the first button without words in the row of [name]: a cart line's minus. */
    private fun tapMinus(activity: Activity, name: String) {
        val node = all(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == name } == true }
        fun buttons(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")) listOf(n) else emptyList()) +
                n.children.flatMap { buttons(it) }
        generateSequence(node) { it.parent }.map { buttons(it) }.first { it.isNotEmpty() }.first().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Far from the kitchens, the kitchens' list opens their map, with a card for each. */
    @Test
    fun theKitchensListOpensTheirMap() {
        val activity = landing()
        locatedAt(activity, 24.4539, 54.3773)
        tapBeside(activity, "Order")
        // the list's map says no kitchen is near; its Map view opens the map of the kitchens
        settled(activity) { "You are not in a store right now" in it }
        tap(activity, "Map view")
        val map = settled(activity) { "Mall Kitchen" in it && "You are not in a store right now" !in it }
        assertTrue(map.toString(), "Marina Kitchen" in map && "Map view" in map)
    }

    /** More's Discover opens the kitchens' discover page (mftg/discoverpagecontent) with its paragraphs. */
    @Test
    fun discoverShowsTheKitchensPage() {
        val activity = landing()
        tap(activity, "More")
        tap(activity, "Discover")
        val page = settled(activity) { "Fresh from our kitchens" in it }
        assertTrue(page.toString(), "Show your token at the counter when your food is ready." in page)
    }

    /** With the Flutter discover page on, More's Discover opens it in place of the native page. */
    @Test
    fun discoverOpensTheFlutterPageUnderItsToggle() {
        val activity = landing("mftg.flutter_discover_page.enabled")
        tap(activity, "More")
        tap(activity, "Discover")
        driver.idleUntil { fragment(activity, MFTGDiscoverFlutterFragment::class.java) != null }
    }

    /** A kitchen that delivers (order preference "Both") offers the collection preference over its menu. */
    @Test
    fun aDeliveringKitchenOffersTheCollectionPreference() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        StartApp.serveFeature("mftg.order_preference_key.config", "\"Both\"")
        val activity = landing()
        locatedAt(activity, 25.1180, 55.2005)
        tapBeside(activity, "Order")
        driver.idleUntil { fragment(activity, FtgOrderCollectionPreferenceFragment::class.java) != null }
    }
}
