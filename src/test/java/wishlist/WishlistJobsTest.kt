/*
 * Exercises the wishlist screens end to end against a local BackendServer with a signed-in user,
 * checking what the Compose screens show and, through the server's getLists endpoint, what the
 * server then holds. Before and after each test, the server and the WishlistController live data
 * are reset; each test then chooses the store, signs in and opens an activity through Robolectric
 * or StartDriver. Compose content is reached through its semantics trees: all collects every
 * Compose root under a window, and find, tap, type and tapDescribed act on nodes by text or
 * description, idling the main looper after each action. Sheets are located by fragment tag and
 * searched in their own dialog window.
 */
package wishlist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.databinding3.ProductCardVerticalBinding
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.homepagev2.view.activity.HomeActivityV2
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.product.list.view.productcardv2.ProductCardViewItemV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistDetailActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * The wishlists of the stand-in's user amal@example.com (My wishlist, the default, with Red Apples
 * and Oranges; Party with Mineral Water and two crisps), from the More menu's screen.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class WishlistJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Started once for the class on a free port, and the URL goes into backend.url before
            // the driver or any activity is created.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * driver.app is the application used for preferences, intents and sign-in throughout each
     * test.
     */
    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        // The server is reset before signing in, so every test starts from the same two lists,
        // which the exact list assertions below depend on.
        BackendServer.reset()
        // the app's wishlist ids outlive a test in this JVM (a singleton), as the stand-in's lists do not
        com.cysanex.base.helper.core.WishlistController.wishlists = androidx.lifecycle.MutableLiveData()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /** The app's wishlist ids and the stand-in's lists as they were, for the tests after these. */
    @After
    fun forget() {
        // Cleared again afterwards so list ids created or deleted here do not leak into later
        // tests in the same JVM, and the served feature is switched off.
        com.cysanex.base.helper.core.WishlistController.wishlists = androidx.lifecycle.MutableLiveData()
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /** The user's lists on the stand-in: name to product ids. */
    private fun lists(): Map<String, List<String>> {
        // The request carries the signed-in user's access token from preferences, so it reads the
        // same account the UI acts on while bypassing the app's own networking.
        val token = com.cysanex.base.utils.BaseSharedPreferences(driver.app).getAccessToken()
        val connection = URL(BackendServer.url() + "v1/wishlist/getLists").openConnection() as HttpURLConnection
        connection.setRequestProperty("token", token)
        // The data array holds one object per list; associate keys them by listName, so two lists
        // with the same name would collapse into one entry, the later one winning.
        val data = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.getAsJsonArray("data")
        return data.associate { list ->
            list.asJsonObject.get("listName").asString to list.asJsonObject.getAsJsonArray("products").map { it.asJsonObject.get("productId").asString }
        }
    }

    /**
     * The wait for the Party entry shows that the lists have arrived from the server and been
     * drawn.
     */
    private fun openLists(): Activity {
        val activity = Robolectric.buildActivity(WishlistActivityV2::class.java).setup().get()
        driver.idleUntil { find(activity, "Party") != null }
        return activity
    }

    /**
     * Opens the detail screen straight from an intent carrying the list id, without going through
     * the lists screen.
     */
    private fun openDetail(listId: String): Activity {
        val intent = WishlistDetailActivityV2.newIntent(driver.app, listId)
        return Robolectric.buildActivity(WishlistDetailActivityV2::class.java, intent).setup().get()
    }

    @Test
    fun theListsShowAndATappedListOpensItsProducts() {
        val activity = openLists()
        assertTrue(texts(activity).containsAll(listOf("My wishlist", "Party")))

        tap(activity, "Party")
        // The tap only requests an activity start; Robolectric records it, and the recorded intent
        // is then launched by hand to test the screen it targets.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WishlistDetailActivityV2::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(WishlistDetailActivityV2::class.java, next).setup().get()
        driver.idleUntil { find(detail, "Salted Crisps") != null }
        val texts = texts(detail)
        // The texts are passed as the failure message, so a mismatch shows what the screen did
        // show; "Party (3)" is the list name followed by its product count.
        assertTrue(texts.toString(), texts.containsAll(listOf("Party (3)", "Mineral Water", "AED 11.00", "AED 2.50")))
    }

    @Test
    fun aNewListNeedsANameAndIsMadeOnTheStandIn() {
        val activity = openLists()
        tap(activity, "Create new list")
        val sheet = sheet(activity, "CREATE NEW LIST DIALOG")
        // A name of only spaces must leave Continue disabled, so blank input is treated as no
        // name.
        type(sheet, "   ")
        // Enabled state is read from the clickable ancestor of the Continue text, the node that
        // carries the click action.
        assertFalse(find(sheet, "Continue")!!.clickable().isEnabled())

        type(sheet, "Weekly shop")
        tap(sheet, "Continue")
        // Creation is checked on the server: the new list exists with no products, and the user
        // now has three lists, the two from before plus this one.
        driver.idleUntil { "Weekly shop" in lists() }
        assertEquals(emptyList<String>(), lists()["Weekly shop"])
        assertEquals(3, lists().size)
    }

    @Test
    fun aListIsRenamedAndDeletedFromItsOptionsOnTheStandIn() {
        // wl-1001-2 is opened as the Party list, which the wait for "Party (3)" confirms.
        val detail = openDetail("wl-1001-2")
        driver.idleUntil { find(detail, "Party (3)") != null }

        // List options is matched by content description, not by text.
        tapDescribed(detail, "List options")
        // Each step opens a new sheet under its own tag; the EDIT DIALOG sheet offers Rename and
        // Delete list.
        tap(sheet(detail, "EDIT DIALOG"), "Rename")
        val rename = sheet(detail, "RENAME DIALOG")
        // a blank name keeps the save button off
        type(rename, "  ")
        assertFalse(find(rename, "Save")!!.clickable().isEnabled())
        type(rename, "Birthday")
        tap(rename, "Save")
        driver.idleUntil { "Birthday" in lists() }
        // The rename changes the existing list instead of adding one: Party is gone from the
        // server once Birthday exists.
        assertFalse("Party" in lists())

        tapDescribed(detail, "List options")
        tap(sheet(detail, "EDIT DIALOG"), "Delete list")
        // The confirmation sheet is tagged DELETE DEFAULT, and its confirming button is also
        // labelled Delete list.
        tap(sheet(detail, "DELETE DEFAULT"), "Delete list")
        driver.idleUntil { "Birthday" !in lists() }
        assertEquals(listOf("My wishlist"), lists().keys.toList())
        // the deleted list's screen closes
        driver.idleUntil { detail.isFinishing }
    }

    @Test
    fun aHomeCarouselCardsHeartAddsItsProductToAPickedList() {
        // The wishlist_v2 feature is served before launch and turned off again in forget.
        StartApp.serveFeature("wishlist_v2")
        // The driver follows at most two screens from the launcher intent, and single requires
        // HomeActivityV2 to be the only resumed activity of that type.
        driver.run(driver.launcherIntent(), maxScreens = 2)
        val home = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<HomeActivityV2>().single()
        val page = home.findViewById<RecyclerView>(R.id.home_v2_recycler_view)!!
        val named = { v: View -> v is TextView && v.text.toString() == "Gala Apples 500g" }
        // Rows of the home RecyclerView exist only once laid out, so it is scrolled one position
        // at a time, idling after each, until a view with the product's name is in the window.
        for (i in 0 until page.adapter!!.itemCount) {
            page.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            if (views(home.window.decorView).any(named)) break
        }
        // the best sellers' card of a product in no list shows its heart, which opens the sheet
        driver.idleUntil { views(home.window.decorView).filterIsInstance<ProductCardViewItemV2>().any { views(it).any(named) } }
        // The card is the ProductCardViewItemV2 that contains the name; its first child holds the
        // data binding that exposes favoriteButton.
        val card = views(home.window.decorView).filterIsInstance<ProductCardViewItemV2>().first { views(it).any(named) }
        val heart = DataBindingUtil.getBinding<ProductCardVerticalBinding>(card.getChildAt(0))!!.favoriteButton
        // isShown is true only when the heart and all its ancestors are visible, so a hidden heart
        // fails here rather than at the click.
        assertTrue(heart.isShown)
        heart.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = sheet(home, "ADD TO WISHLIST DIALOG")
        // List entries are matched by prefix, because their text starts with the list name and may
        // go on after it.
        driver.idleUntil { all(sheet).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith("Party") } == true } }
        all(sheet).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.startsWith("Party") } == true }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        tap(sheet, "Add new product to list")
        driver.idleUntil { "100003" in lists()["Party"].orEmpty() }
        // The product is appended after Party's three existing ids, and My wishlist keeps its two.
        assertEquals(listOf("100011", "200001", "200002", "100003"), lists()["Party"])
        assertEquals(listOf("100001", "100005"), lists()["My wishlist"])
    }

    /** The sheet's list whose name starts with [name], picked. */
    private fun pick(sheet: View, name: String) {
        // The same prefix match as in the carousel test, made into a helper: it waits for the
        // entry to appear and then clicks its clickable ancestor.
        val named = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(name) } == true }
        driver.idleUntil { all(sheet).any(named) }
        all(sheet).first(named).clickable().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProductScreensHeartAddsItsProductAndTappedAgainRemovesIt() {
        StartApp.serveFeature("wishlist_v2")
        // A link intent opens the product screen for 100003 directly, skipping the home page.
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/100003"))
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()
        // Gala Apples is in no list: its heart opens the add sheet, where Party is picked
        tap(product, "Add to wishlist")
        val add = sheet(product, "ADD TO WISHLIST DIALOG")
        pick(add, "Party")
        tap(add, "Add new product to list")
        driver.idleUntil { "100003" in lists()["Party"].orEmpty() }

        // the screen hears it, so the heart tapped again opens the delete sheet of the list that holds it
        tap(product, "Remove from wishlist")
        val delete = sheet(product, "DELETE FROM WISHLIST DIALOG")
        // The delete sheet names the list that holds the product, here Party.
        driver.idleUntil { find(delete, "Delete from Party?") != null }
        tap(delete, "Delete list")
        driver.idleUntil { "100003" !in lists()["Party"].orEmpty() }
        // Removal leaves Party with its three earlier ids and My wishlist unchanged, and the
        // heart's label returning to Add to wishlist shows the screen took in the change.
        assertEquals(listOf("100011", "200001", "200002"), lists()["Party"])
        assertEquals(listOf("100001", "100005"), lists()["My wishlist"])
        driver.idleUntil { find(product, "Add to wishlist") != null }
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Like tap, but matches on content description, a list of strings checked by containment, and
     * waits until such a node exists.
     */
    private fun tapDescribed(root: Any, description: String) {
        driver.idleUntil { all(root).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } }
        all(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }

    // ---- Compose through its semantics, in the activity's window or a sheet's ----

    /** The sheet shown under [tag] by the activity or any of its fragments (the navigation host's pages). */
    private fun sheet(activity: Activity, tag: String): View {
        // Searches the given manager for the tag first, then each fragment's child manager
        // recursively, so sheets shown from nested navigation host pages are found too.
        fun find(manager: FragmentManager): DialogFragment? = manager.findFragmentByTag(tag) as? DialogFragment
            ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        val fragments = (activity as FragmentActivity).supportFragmentManager
        // The wait is for the dialog's window and not only the fragment, since until the dialog
        // exists there is no decor view to search.
        driver.idleUntil { find(fragments)?.dialog?.window != null }
        return find(fragments)!!.dialog!!.window!!.decorView
    }

    private fun type(root: Any, text: String) {
        // The first node exposing SetText is used, so a root with several fields types into the
        // first one found.
        val field = all(root).first { SemanticsActions.SetText in it.config }
        // SetText replaces the field's whole text, so each call starts fresh instead of adding to
        // what was typed before.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for a node whose text equals the given text exactly, then clicks its nearest clickable
     * ancestor.
     */
    private fun tap(root: Any, text: String) {
        driver.idleUntil { find(root, text) != null }
        find(root, text)!!.clickable().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks up from the node itself through its parents to the first node with an OnClick action,
     * and throws if none has one.
     */
    private fun SemanticsNode.clickable(): SemanticsNode =
        generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }

    /**
     * A node counts as enabled whenever it lacks the Disabled property.
     */
    private fun SemanticsNode.isEnabled() = SemanticsProperties.Disabled !in config

    /**
     * Text is a list of annotated strings, and a node matches when any of them equals text
     * exactly; null comes back when no node matches.
     */
    private fun find(root: Any, text: String): SemanticsNode? =
        all(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun texts(activity: Activity) = driver.texts(activity)

    /**
     * Collects every Compose root under the activity's decor view, or under the given view, and
     * returns the nodes of their unmerged semantics trees.
     */
    private fun all(root: Any): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            // The recursion goes on into a root's own children too, so Compose roots nested inside
            // one another are all found.
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(if (root is Activity) root.window.decorView else root as View)
        // Robolectric draws no window, and Compose measures a changed page (such as a lazy list whose
        // items came after the first layout) when its window is drawn: that measure and layout runs here
        roots.forEach { if (it.hasPendingMeasureOrLayout) it.measureAndLayoutForTest() }
        // Breadth-first: each level holds the children of the level before, and generateSequence
        // stops at the first empty level; unmerged nodes are used so text and actions are read
        // from the node that owns them.
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }
}
