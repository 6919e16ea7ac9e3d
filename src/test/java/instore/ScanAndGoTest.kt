/*
 * Drives scan and go in FendeMexActivity end to end against BackendServer: the instructions, the
 * onboarding under a simulated GPS fix, scanning into the store's basket, the basket list and item
 * details, the payment options, payment by saved card, new card, issuer page or till, the force
 * scan sheet, the More page and the bus QR screen. start signs the user in before launch.
 * onboardingAt adds location, and scanningInTheMall and paying build on it. Progress is followed
 * through the nav host's current destination with driver.idleUntil, and taps go through Compose
 * semantics found by all.
 */
package instore

import start.settle
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import app.base.AppComponentHolder
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity
import com.jalladex.carrefouruae.fendemex.ui.productscan.view.ProductScanningFragment
import com.jalladex.carrefouruae.fendemex.ui.basket.view.fragment.BasketItemsListFragment
import com.jalladex.carrefour.instore.ui.fragment.payment.SelectPaymentOptionFragment
import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration
import java.net.URL
import org.robolectric.shadows.ShadowToast
import org.robolectric.Robolectric
import f80.Endpoints
import com.jalladex.carrefouruae.fendemex.ui.payment.view.fragment.POSPaymentFragment
import com.jalladex.carrefouruae.fendemex.ui.bus.view.fragment.RennoRelQRCodeFragment
import com.jalladex.carrefouruae.fendemex.ui.onboardingaddnewcard.fragment.EditPaymentCardFragment
import androidx.appcompat.widget.SwitchCompat
import com.jalladex.carrefour.instore.ui.activity.InStoreV3PaymentWebActivity
import androidx.lifecycle.MutableLiveData
import android.webkit.WebView
import app.instore.view.ForceScanDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import quantitypicker.QuantityPickerDialog

/** Scan and go (FendeMexActivity): its instructions, the onboarding, the store the shopper stands in and the basket that scanning fills. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAndGoTest {

    /**
     * The class name that start passes to activityIntent, and the name the first screen must have.
     */
    private val scng = "com.jalladex.carrefouruae.fendemex.ui.home.view.FendeMexActivity"
    private lateinit var driver: StartDriver

    /**
     * The server runs and backend.url is set before StartDriver creates the app. The user is
     * signed in and the onboarding flag written before launch, so the first screen already
     * reflects both. instructionsRead false shows the instructions; true goes straight to the
     * onboarding.
     */
    private fun start(instructionsRead: Boolean = false): StartDriver.Screen {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
        AppComponentHolder.getInstance().getSharedPreferences().setInStoreOnboardingShown(instructionsRead)
        return driver.run(driver.activityIntent(scng), maxScreens = 1).single()
    }

    @After
    fun reseed() = BackendServer.reset()

    /**
     * single() requires exactly one resumed FendeMexActivity.
     */
    private fun resumed(): FendeMexActivity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<FendeMexActivity>().single()

    /** The screen's texts once [done] holds for them, the app run meanwhile (StartDriver.settled). */
    private fun settled(activity: Activity, done: (List<String>) -> Boolean): List<String> = driver.settled(activity, done)

    private fun tap(activity: Activity, text: String) {
        // Waiting for the text first lets content that arrives late be tapped; the search below
        // then takes the first node whose text matches exactly, and throws if none does.
        settled(activity) { text in it }
        val node = all(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // The matched text node may not be clickable itself, so the first node carrying OnClick on
        // its parent chain is invoked.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The cast fails if nav_fragment holds anything but a NavHostFragment. Its navController gives
     * the current destination and its childFragmentManager gives the destination's fragment.
     */
    private fun navHost(activity: FendeMexActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as NavHostFragment

    /** The onboarding of a user who read the instructions, on a device with its location on at the point. */
    private fun onboardingAt(latitude: Double, longitude: Double): FendeMexActivity {
        start(instructionsRead = true)
        val activity = resumed()
        // Both location permissions are granted, and location and the GPS provider are switched
        // on, before the fix is simulated, so the activity can read the point.
        shadowOf(driver.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = activity.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix carries the current time along with the coordinates given.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
        return activity
    }

    /** "Start scanning" in the Mall of the Emirates: the scanning screen on the store's new basket. */
    private fun scanningInTheMall(): ProductScanningFragment {
        // At these coordinates the scanning screen opens a basket in scng-moe-01, as
        // aShopperInAStoreScansItemsIntoTheStoresBasket asserts.
        val activity = onboardingAt(25.1183, 55.2004)
        tap(activity, "Start scanning")
        // The wait is on the destination id first and then on the fragment's view, since the
        // fragment exists before its view is created.
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.productScanningFragment }
        val scanning = navHost(activity).childFragmentManager.primaryNavigationFragment as ProductScanningFragment
        driver.idleUntil { scanning.view != null }
        return scanning
    }

    /** The scanner reads [barcode] (as the camera's barcode listener hears it); the basket's answer is waited for. */
    private fun scan(scanning: ProductScanningFragment, barcode: String) {
        // Calls the fragment's barcode callback directly; the waits after it let the basket
        // request finish and its result reach the screen.
        scanning.onBarcodeScanned(barcode, false)
        // isRequestInFlight turns false when the basket call has returned; the 300 ms that follow
        // let the observers update the views.
        driver.idleUntil { !scanning.basketViewModel.isRequestInFlight() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /**
     * The three !! unwrap the LiveData value, its result and the basket; any null fails the test,
     * so this is read only after a basket has loaded.
     */
    private fun basket(scanning: ProductScanningFragment) = scanning.basketViewModel.observeBasketWrapper().value!!.data!!.data!!

    /**
     * Collects the text of every visible TextView with non-empty text in the dialog's window,
     * depth first; Compose content inside the dialog is not searched.
     */
    private fun dialogTexts(dialog: Dialog): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        return out
    }

    private fun all(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
        // A view that is not VISIBLE is skipped together with all its children, so texts on
        // screens left hidden cannot match a tap.
        if (view.visibility != View.VISIBLE) return out
        if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(all(view.getChildAt(i)))
        return out
    }

    @Test
    fun theInstructionsLeadAUserWhoReadThemToTheOnboarding() {
        val screen = start()
        assertEquals(scng, screen.name)
        val activity = resumed()
        // a first visit: the instructions' three pages, the last one's "Continue" leads on
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Choose your store", "Next")))
        // The first page shows Choose your store; the first Next leads to Scan your items, and a
        // second Next and Continue leave the instructions.
        tap(activity, "Next")
        assertTrue(driver.texts(activity).toString(), "Scan your items" in driver.texts(activity))
        tap(activity, "Next")
        tap(activity, "Continue")
        // Start scanning, Stores and Discover are the onboarding's controls.
        val texts = settled(activity) { "Start scanning" in it }
        assertTrue(texts.toString(), texts.containsAll(listOf("Stores", "Discover")))
        // the next visit starts at the onboarding
        assertTrue(AppComponentHolder.getInstance().getBaseSharedPreferences().isFendeMexTutorialVisited())
    }

    @Test
    fun aShopperInAStoreScansItemsIntoTheStoresBasket() {
        val scanning = scanningInTheMall()
        // the store the shopper stands in opened a basket there
        assertEquals("scng-moe-01", basket(scanning).storeKey)
        // A newly opened basket starts empty.
        assertEquals(0, basket(scanning).totalQty)
        scan(scanning, "6291003000017")
        scan(scanning, "6291003000017")
        // Scanning the same barcode twice raises its line's quantity rather than adding a second
        // line: milk 2, bread 1.
        scan(scanning, "6291003000024")
        val basket = basket(scanning)
        assertEquals(listOf("Fresh Milk 1L" to 2, "Arabic Bread" to 1), basket.items!!.map { it.itemNameEnglish to it.unitQty })
        assertEquals(3, basket.totalQty)
        // Totals are strings. 2 × 6.50 + 1 × 2.25 = 15.25, and amountWithTax holds the milk's unit
        // price, 6.50, not its line total.
        assertEquals("15.25", basket.totalAmout)
        assertEquals("6.50", basket.items!![0].amountWithTax)
        // the scanning screen's bar counts the basket; its cart button opens the basket list: each line, its price and the total
        val activity = scanning.requireActivity() as FendeMexActivity
        // The bar shows the quantity 3 as a text of its own and the total inside a longer text,
        // hence the contains check on the total.
        settled(activity) { texts -> "3" in texts && texts.any { "15.25" in it } }
        basketList(scanning)
        val texts = settled(activity) { texts -> listOf("Fresh Milk 1L", "Arabic Bread").all { name -> texts.any { it.equals(name, true) } } }
        // 13.00 is the milk's line, 2 × 6.50; 2.25 is the bread's single loaf.
        assertTrue(texts.toString(), texts.any { "13.00" in it } && texts.any { "2.25" in it } && texts.any { "15.25" in it })
    }

    /** The bar's cart button: the basket list, once its rows are laid out. */
    private fun basketList(scanning: ProductScanningFragment): BasketItemsListFragment {
        val activity = scanning.requireActivity() as FendeMexActivity
        // The cart button is found by its text, the basket's total quantity, so the first node
        // showing that number is the one tapped.
        tap(activity, basket(scanning).totalQty.toString())
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.basketItemListFragment }
        val list = navHost(activity).childFragmentManager.primaryNavigationFragment as BasketItemsListFragment
        // The list is ready once every basket item's English name is on screen, compared ignoring
        // case.
        settled(activity) { texts -> basket(scanning).items!!.all { item -> texts.any { it.equals(item.itemNameEnglish, true) } } }
        return list
    }

    /** Taps the [index]th control tagged [tag] (a basket row's quantity buttons, in the list's order) and waits for the basket. */
    private fun tapTagged(scanning: ProductScanningFragment, tag: String, index: Int, total: String) {
        val activity = scanning.requireActivity()
        // Waits until more than index nodes carry the tag, so that the index exists. The tags are
        // counted in the order in which all walks the tree, which follows the list's rows.
        settled(activity) { all(activity.window.decorView).count { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag } > index }
        all(activity.window.decorView).filter { n -> n.config.getOrNull(SemanticsProperties.TestTag) == tag }[index]
            .config[SemanticsActions.OnClick].action!!.invoke()
        // total is the basket's expected totalAmout after the change; waiting for it shows the
        // server answered and the basket was reloaded.
        driver.idleUntil { basket(scanning).totalAmout == total }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun theBasketListChangesALinesQuantityAndALineTakenToNoneGoes() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000017")
        scan(scanning, "6291003000024")
        basketList(scanning)
        val activity = scanning.requireActivity()
        // the bread's plus: a second loaf (updateiteminbasket), and the list and total follow
        tapTagged(scanning, "increase_quantity", 1, "11.00")
        assertEquals(listOf("Fresh Milk 1L" to 1, "Arabic Bread" to 2), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
        // 4.50 is the bread's line, 2 × 2.25.
        settled(activity) { texts -> texts.any { "4.50" in it } && texts.any { "11.00" in it } }
        // the milk's single unit taken off: its line goes
        tapTagged(scanning, "decrease_quantity", 0, "4.50")
        assertEquals(listOf("Arabic Bread" to 2), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
        settled(activity) { texts -> texts.none { it.equals("Fresh Milk 1L", true) } }
        // the last line taken off: the empty basket says so and offers no checkout
        tapTagged(scanning, "decrease_quantity", 0, "2.25")
        tapTagged(scanning, "decrease_quantity", 0, "0.00")
        settled(activity) { texts -> "Your cart is empty" in texts && texts.none { "Arabic Bread".equals(it, true) } }
        // The total bar is hidden through its grandparent, so the visibility is read two levels up
        // from view_bottom_amount.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_bottom_amount)!!.let { (it.parent.parent as View).visibility })
    }

    @Test
    fun aBasketLineOpensTheItemsDetailsWhereItsQuantityChanges() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        // The details flag is served only after the scan, and cleared in finally so that later
        // tests start without it.
        StartApp.serveFeature("scng.scanner_view_details.enabled")
        try {
            basketList(scanning)
            val activity = scanning.requireActivity() as FendeMexActivity
            (activity.findViewById<View>(R.id.productName)!!.parent.parent as View).performClick()
            // Clicking the row that holds the product name opens the product detail destination.
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.productDetailFragment }
            settled(activity) { texts -> "Product details" in texts && texts.any { it.equals("Arabic Bread", true) } }
            // On the details screen index 0 is the only plus: one loaf to two, 2 × 2.25 = 4.50.
            tapTagged(scanning, "increase_quantity", 0, "4.50")
            settled(activity) { texts -> "2" in texts && texts.any { "4.50" in it } }
            // its last unit taken off, the item is gone and scanning goes on
            tapTagged(scanning, "decrease_quantity", 0, "2.25")
            tapTagged(scanning, "decrease_quantity", 0, "0.00")
            // Taking off the last unit leaves the details for the scanning screen.
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.productScanningFragment }
        } finally {
            StartApp.serveFeature(null)
        }
    }

    @Test
    fun theScannedItemsQuantityPickerSetsTheQuantityChosen() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        val activity = scanning.requireActivity() as AppCompatActivity
        // the scanned bread's arrow opens the picker; 3 and Done make it three loaves
        fun arrow() = all(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "quantity_picker" }
        // arrow is looked up again on each check, because the tree changes while the screen
        // updates.
        settled(activity) { arrow() != null }
        arrow()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The picker is found by the tag that QuantityPickerDialog.getTitle() returns; isResumed
        // ensures its view exists.
        driver.idleUntil { activity.supportFragmentManager.findFragmentByTag(QuantityPickerDialog.getTitle())?.isResumed == true }
        val picker = activity.supportFragmentManager.findFragmentByTag(QuantityPickerDialog.getTitle())!!.requireView()
        val list = picker.findViewById<RecyclerView>(R.id.rv_quantity_list)!!
        // If the list has not been laid out, the third row's holder is missing. Measuring the list
        // at 1080 wide and up to 4000 high and laying it out creates that holder.
        if (list.findViewHolderForAdapterPosition(2) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
        }
        // Adapter position 2 is the third entry, which gives the quantity 3: 3 × 2.25 = 6.75.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // tv_update is the picker's Done, which applies the chosen quantity.
        picker.findViewById<View>(R.id.tv_update)!!.performClick()
        driver.idleUntil { basket(scanning).totalAmout == "6.75" }
        assertEquals(listOf("Arabic Bread" to 3), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
    }

    @Test
    fun aRefusedOrOfflineQuantityChangeLeavesTheBasketLineAsItWas() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        basketList(scanning)
        val activity = scanning.requireActivity()
        // Taps the first plus without waiting on the basket, since neither case below is expected
        // to change it.
        fun plus() {
            all(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.TestTag) == "increase_quantity" }
                .config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // offline: nothing is sent
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so that it can be put back after the offline case.
        val network = @Suppress("DEPRECATION") connectivity!!.activeNetworkInfo
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // With a null active network the tap is refused at once: the line stays at one loaf and
        // 2.25.
        plus()
        assertEquals(listOf("Arabic Bread" to 1), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
        assertEquals("2.25", basket(scanning).totalAmout)
        // getLatestDialog is the last dialog shown, which must be the no-internet dialog.
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(dialogTexts(offline).toString(), "No internet" in dialogTexts(offline))
        offline.dismiss()
        // online again, the server no longer knows the basket (404): the refusal is told and the line stays
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // An empty object replaces the stored baskets, so the server no longer finds the basket
        // and answers 404.
        BackendServer.set("scngBaskets", com.google.gson.JsonObject())
        plus()
        // The wait needs a showing dialog that is not the dismissed offline one.
        settle(activity) { ShadowDialog.getLatestDialog() !== offline && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).toString(),
            "Something went wrong. Please try again." in dialogTexts(ShadowDialog.getLatestDialog()))
        // The line is still listed after the refusal.
        assertTrue(driver.texts(activity).toString(), driver.texts(activity).any { it.equals("Arabic Bread", true) })
    }

    @Test
    fun theBasketsTotalLeadsToThePaymentOptionsWithTheBasket() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000017")
        scan(scanning, "6291003000024")
        basketList(scanning)
        val activity = scanning.requireActivity() as FendeMexActivity
        // the total's button (it shows the amount) leaves for the payment options
        val total = activity.findViewById<com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView>(R.id.view_bottom_amount)
        // The click goes to the total view's title, the button that shows the amount.
        total!!.binding.titleView.performClick()
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.selectPaymentFragment }
        driver.idleUntil { (navHost(activity).childFragmentManager.primaryNavigationFragment as? SelectPaymentOptionFragment)?.view != null }
        val cart = activity.inStoreNavigationViewModel.cartDetails!!
        // The cart details handed on to payment, as strings for one comparison: the basket's id,
        // its store, 6.50 + 2.25 = 8.75, and 2 items.
        assertEquals(listOf(basket(scanning).basketId, "scng-moe-01", "8.75", "2"), listOf(cart.cartId, cart.storeId, cart.total, cart.quantity.toString()))
    }

    @Test
    fun aBarcodeNoShelfHoldsAndOneThatIsNoNumberAreRefusedAndTheBasketStays() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        // A well-formed barcode that no product matches is refused with the could-not-be-added
        // dialog.
        scan(scanning, "6290000000000")
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).toString(),
            "This item could not be added to your basket." in dialogTexts(ShadowDialog.getLatestDialog()))
        ShadowDialog.getLatestDialog().dismiss()
        // A value that is not a number gets its own try-again message.
        scan(scanning, "QR-NOT-A-BARCODE")
        assertTrue(dialogTexts(ShadowDialog.getLatestDialog()).toString(),
            "Try again or contact assistant" in dialogTexts(ShadowDialog.getLatestDialog()))
        // the refused codes left the basket as it was
        scan(scanning, "6291003000024")
        // Only the two bread scans counted: 2 loaves, 2 × 2.25 = 4.50.
        assertEquals(listOf("Arabic Bread" to 2), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
        assertEquals("4.50", basket(scanning).totalAmout)
    }

    @Test
    fun theOnboardingsDiscoverOpensTheDiscoverPageOrItsFlutterHost() {
        val activity = onboardingAt(25.1183, 55.2004)
        tap(activity, "Discover")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngdiscoverfragment }
        settled(activity) { it.containsAll(listOf("Shop without queues", "Scan, pay and go", "How it works")) }
        // Back from the discover page returns to the onboarding, so Discover can be tapped again
        // with the flag served.
        activity.onBackPressedDispatcher.onBackPressed()
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.onBoardingFendeMex }
        // with the Flutter discover page served, Discover opens its Flutter host instead
        StartApp.serveFeature("scng.flutter_discover_page.enabled")
        try {
            tap(activity, "Discover")
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngdiscoverflutterfragment }
        } finally {
            // Cleared in finally, so a failed wait does not leave the Flutter page served for the
            // next test.
            StartApp.serveFeature(null)
        }
    }

    @Test
    fun aShopperInNoStoreIsShownTheStoresNearestFirst() {
        // in Abu Dhabi, far from both scan and go stores
        val activity = onboardingAt(24.4539, 54.3773)
        tap(activity, "Start scanning")
        // Far from every store, Start scanning leads to the list of all stores instead of a
        // basket.
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.allStoreFragment }
        val texts = settled(activity) { it.contains("Mall of the Emirates") && it.contains("Deira City Centre") }
        // The positions in the text list show the order: the nearer store comes first.
        assertTrue(texts.toString(), texts.indexOf("Mall of the Emirates") < texts.indexOf("Deira City Centre"))
        // each row with the hour it closes at
        assertTrue(texts.toString(), texts.any { "Closes 11:59" in it } && texts.none { "Closes null" in it })
    }

    /** The basket's total on to the payment options (the store's modes from its getstorekey entry), once they are listed. */
    private fun paymentOptions(scanning: ProductScanningFragment): SelectPaymentOptionFragment {
        basketList(scanning)
        val activity = scanning.requireActivity() as FendeMexActivity
        // The total's button on the basket list leads to the payment options.
        activity.findViewById<BottomTotalAmountView>(R.id.view_bottom_amount)!!.binding.titleView.performClick()
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.selectPaymentFragment }
        driver.idleUntil { (navHost(activity).childFragmentManager.primaryNavigationFragment as? SelectPaymentOptionFragment)?.view != null }
        val options = navHost(activity).childFragmentManager.primaryNavigationFragment as SelectPaymentOptionFragment
        // The wait ends once POS is among the methods, the sign that the store's modes have been
        // loaded.
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods().any { it.type == "POS" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return options
    }

    @Test
    fun thePaymentOptionsListTheStoresModesWithTheUsersSavedCards() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000017")
        val options = paymentOptions(scanning)
        // the store's modes (getstorekey's PaymentModeOptions): in the app (each saved card, the default chosen; a new card), at a till
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods().count { it.type == "SavedCards" } == 2 }
        // The expected order: a section header, the two saved cards with the default one selected,
        // the new-card entry DC_CC, a second header, then POS.
        assertEquals(listOf("SECTION" to false, "SavedCards" to true, "SavedCards" to false, "DC_CC" to false, "SECTION" to false, "POS" to false),
            options.paymentModeViewModel.getPaymentMethods().map { it.type to it.isSelected })
    }

    @Test
    fun aNewCardChosenBesideSavedCardsOpensTheAddCardScreenForTheBasket() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        val options = paymentOptions(scanning)
        val activity = scanning.requireActivity() as FendeMexActivity
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods().count { it.type == "SavedCards" } == 2 }
        // The option is chosen through the fragment's click handler; the empty third argument
        // names no saved card.
        options.onPaymentOptionClick("DC_CC", "Pay", "")
        // the card editor without a card: the add card screen, for the basket
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.editCardFragmentScng }
        val arguments = navHost(activity).navController.currentBackStackEntry!!.arguments!!
        // The add card screen's cart_detail argument must carry the basket's id.
        assertEquals(basket(scanning).basketId, @Suppress("DEPRECATION") (arguments.getParcelable<com.jalladex.carrefour.instore.model.payment.CartDetails>("cart_detail"))!!.cartId)
    }

    @Test
    fun aSavedCardsEditOpensTheCardEditorOnThatCard() {
        val scanning = scanningInTheMall()
        scan(scanning, "6291003000024")
        val options = paymentOptions(scanning)
        val activity = scanning.requireActivity() as FendeMexActivity
        driver.idleUntil { options.paymentModeViewModel.getPaymentMethods().count { it.type == "SavedCards" } == 2 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // the default card's row: its Edit (swiped in)
        options.requireView().findViewById<View>(R.id.saved_card_subtitle)!!.performClick()
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.editCardFragmentScng }
        driver.idleUntil { (navHost(activity).childFragmentManager.primaryNavigationFragment as? EditPaymentCardFragment)?.view != null }
        val editor = navHost(activity).childFragmentManager.primaryNavigationFragment as EditPaymentCardFragment
        val arguments = navHost(activity).navController.currentBackStackEntry!!.arguments!!
        // card-1 is the default card's id.
        assertEquals("card-1", @Suppress("DEPRECATION") (arguments.getParcelable<com.teldatec.features.payment.cards.data.model.CardInfo>("card_detail"))!!.id)
        // the form holds the card: the default card's switch on and locked
        val default = editor.requireView().findViewById<SwitchCompat>(R.id.switch_savedcard)!!
        // The default card's switch is on and disabled, so it cannot be turned off from this form.
        assertTrue(default.isChecked && !default.isEnabled)
    }

    /**
     * Scan & go with payment v3 served (the scanning screen reads the version from payments/arch), [barcodes] scanned
     * in the Mall of the Emirates, on to the payment options with the user's two saved cards.
     */
    private fun paying(vararg barcodes: String, block: (FendeMexActivity, SelectPaymentOptionFragment) -> Unit) {
        val activity = onboardingAt(25.1183, 55.2004)
        // The v3 flag is served after onboardingAt and cleared in finally, even when block fails.
        StartApp.serveFeature("scng.payment_v3_support.enabled")
        try {
            tap(activity, "Start scanning")
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.productScanningFragment }
            val scanning = navHost(activity).childFragmentManager.primaryNavigationFragment as ProductScanningFragment
            // pendingStatus reads v3 once the scanning screen has read the payment version, so
            // scanning waits for it.
            driver.idleUntil { scanning.view != null && activity.pendingStatus == "v3" }
            barcodes.forEach { scan(scanning, it) }
            val options = paymentOptions(scanning)
            driver.idleUntil { options.paymentModeViewModel.getPaymentMethods().count { it.type == "SavedCards" } == 2 }
            block(activity, options)
        } finally {
            StartApp.serveFeature(null)
        }
    }

    /** The grand total's pay button on the payment options. */
    private fun pay(options: SelectPaymentOptionFragment) =
        options.requireView().findViewById<BottomTotalAmountView>(R.id.view_bottom_amount)!!.binding.titleView.performClick()

    /**
     * Reads the server's stored basket by id; the tests check its basket_status, payment_source
     * and store_key.
     */
    private fun storedBasket(id: String) = BackendServer.get("scngBaskets")!!.asJsonObject.getAsJsonObject(id)

    @Test
    fun theDefaultCardPaysTheBasketAndTheConfirmationLeadsToTheOrderInTheHistory() {
        // Milk and bread: 6.50 + 2.25 = 8.75, the amount that the order history shows at the end.
        paying("6291003000017", "6291003000024") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // the default card (Personal) is the one shown chosen: the pay button pays with it at once
            pay(options)
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.paymentConfirmationFragment }
            // The server must record the basket as PAID, paid from SavedCards.
            driver.idleUntil { storedBasket(basketId).get("basket_status").asString == "PAID" }
            assertEquals("SavedCards", storedBasket(basketId).get("payment_source").asString)
            settled(activity) { it.containsAll(listOf("Proceed to the Scan & Go counter", "Show this code to security")) }
            // the confirmation's history button: the order, paid
            val confirmation = navHost(activity).childFragmentManager.primaryNavigationFragment!!
            // actionsLinear is the confirmation's history button, clicked only once it is visible.
            driver.idleUntil { confirmation.requireView().findViewById<BottomTotalAmountView>(R.id.view_bottom_amount)!!.binding.actionsLinear.visibility == View.VISIBLE }
            confirmation.requireView().findViewById<BottomTotalAmountView>(R.id.view_bottom_amount)!!.binding.actionsLinear.performClick()
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.orderHistory }
            settled(activity) { texts -> texts.any { "8.75" in it } }
        }
    }

    @Test
    fun theWorkCardPassesItsIssuersCheckOnThePaymentPageBeforeTheConfirmation() {
        paying("6291003000017") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // Choosing card-2, the second saved card, makes the gateway ask for the issuer's
            // check.
            options.onPaymentOptionClick("SavedCards", "Pay with card", "card-2")
            pay(options)
            // the gateway asks for the issuer's check: the payment page opens on it
            driver.idleUntil { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == InStoreV3PaymentWebActivity::class.java.name }
            val started = shadowOf(activity).nextStartedActivityForResult.intent
            // The intent is built into a real activity so that its WebView can be driven by the
            // test.
            val page = Robolectric.buildActivity(InStoreV3PaymentWebActivity::class.java, started).setup().get()
            fun webView(view: View): WebView? = view as? WebView
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
            driver.idleUntil { webView(page.window.decorView) != null }
            val web = webView(page.window.decorView)!!
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.contains("/payments/3ds/"))
            // Fetches the issuer page the WebView loaded and reads the text of its first
            // paragraph.
            assertEquals("Payment authenticated", Regex("<p>(.*)</p>").find(URL(url).readText())!!.groupValues[1])
            // Finishing a load on the redirect URL with status=paid sets the page's result, as
            // InStorePaymentWebTest shows.
            shadowOf(web).webViewClient.onPageFinished(web, Endpoints.paymentRedirectUrlV3 + "?status=paid")
            // receiveResult hands the page's result code and intent back to the scan and go
            // activity, as if the page had returned them.
            shadowOf(activity).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.paymentConfirmationFragment }
            driver.idleUntil { storedBasket(basketId).get("basket_status").asString == "PAID" }
        }
    }

    @Test
    fun aCardPastItsExpiryIsDeclinedAndTheBasketStaysOpen() {
        paying("6291003000024") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // the default card expired since it was listed: the gateway declines it
            val payment = BackendServer.get("payment")!!.asJsonObject
            // The first saved card of cust-1001 gets an expiry year in the past, and the changed
            // data is set back on the server.
            payment.getAsJsonObject("cards").getAsJsonArray("cust-1001")[0].asJsonObject.addProperty("expiryYear", 2020)
            BackendServer.set("payment", payment)
            pay(options)
            // All dialogs shown are searched for one that is showing and holds the message, since
            // other dialogs may have been shown before it.
            driver.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "Something went wrong. Please try again." in dialogTexts(it) } }
            assertEquals(R.id.selectPaymentFragment, navHost(activity).navController.currentDestination?.id)
            assertEquals("OPEN", storedBasket(basketId).get("basket_status").asString)
        }
    }

    @Test
    fun payingAtATillOpensTheTillScanWhoseQrCodeChecksTheBasketOut() {
        paying("6291003000017") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // The till scan needs the camera permission before POS is chosen.
            shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
            options.onPaymentOptionClick("POS", "Pay in store", "")
            pay(options)
            driver.idleUntil { (navHost(activity).childFragmentManager.primaryNavigationFragment as? POSPaymentFragment)?.view != null }
            val till = navHost(activity).childFragmentManager.primaryNavigationFragment as POSPaymentFragment
            // the camera reads a code that is no till of the store: refused, the basket stays open
            (till.posPaymentViewModel.getBarcodeValue() as MutableLiveData<String?>).value = "TILL-DCC-01"
            // A code that is no till of this store only shows a toast; the basket stays open.
            driver.idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid QR code" }
            assertEquals("OPEN", storedBasket(basketId).get("basket_status").asString)
            // the till's own code checks the basket out: the confirmation, with the order
            (till.posPaymentViewModel.getBarcodeValue() as MutableLiveData<String?>).value = "TILL-MOE-04"
            // The store's own till code leads to the confirmation, and the server marks the basket
            // CHECKEDOUT rather than PAID.
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.paymentConfirmationFragment }
            assertEquals("CHECKEDOUT", storedBasket(basketId).get("basket_status").asString)
        }
    }

    @Test
    fun aBasketMarkedForAStaffCheckShowsTheForceScanSheetAndNothingIsPaid() {
        paying("6291003000017") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // the store marked the basket for a staff check: the rule engine answers Force_Scan
            val baskets = BackendServer.get("scngBaskets")!!.asJsonObject
            // The stored basket gets force_scan true, and the baskets are set back on the server.
            baskets.getAsJsonObject(basketId).addProperty("force_scan", true)
            BackendServer.set("scngBaskets", baskets)
            pay(options)
            // Looks the sheet up again by the tag ForceScanPopup each time; the lookup turns null
            // once the sheet is gone.
            fun sheet() = activity.supportFragmentManager.findFragmentByTag("ForceScanPopup") as? ForceScanDialog
            driver.idleUntil { sheet()?.dialog?.isShowing == true }
            assertEquals(R.id.selectPaymentFragment, navHost(activity).navController.currentDestination?.id)
            // No payment was recorded: scngPayments is absent or empty.
            assertTrue(BackendServer.get("scngPayments").let { it == null || it.asJsonObject.size() == 0 })
            assertEquals("OPEN", storedBasket(basketId).get("basket_status").asString)
            // its button closes it; the basket stays unpaid
            sheet()!!.requireDialog().findViewById<View>(com.jalladex.carrefour.instore.style.R.id.btn_arrived)!!.performClick()
            // Clicking the sheet's btn_arrived, from the in-store style resources, dismisses it,
            // after which the tag lookup returns null.
            driver.idleUntil { sheet() == null }
            assertEquals("OPEN", storedBasket(basketId).get("basket_status").asString)
        }
    }

    /** The options' new card: the card editor for the basket, its form filled (the number, the holder, the expiry, the CVV, the nickname, in the fields the card view reads them from). */
    private fun newCardTyped(activity: FendeMexActivity, options: SelectPaymentOptionFragment, number: String): EditPaymentCardFragment {
        // DC_CC with no card id opens the card editor for a new card.
        options.onPaymentOptionClick("DC_CC", "Pay", "")
        driver.idleUntil { (navHost(activity).childFragmentManager.primaryNavigationFragment as? EditPaymentCardFragment)?.view != null }
        val editor = navHost(activity).childFragmentManager.primaryNavigationFragment as EditPaymentCardFragment
        editor.viewBinding!!.cardView.binding!!.newCardForm.apply {
            holderEdit.setText(number)
            nameEdit.setText("Amal Haddad")
            expirationDateView.setDate(2031, 11, 1)
            cardNumberEdit.setText("123")
            cvvEdit.setText("Travel")
        }
        return editor
    }

    @Test
    fun aNewCardTypedInTheCardEditorPaysTheBasketAndTheConfirmationShowsTheExitCode() {
        paying("6291003000017") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // The number ends in 1881, and the server records the new card as new-1881.
            newCardTyped(activity, options, "4012888888881881").viewBinding!!.addButton.performClick()
            driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.paymentConfirmationFragment }
            driver.idleUntil { storedBasket(basketId).get("basket_status").asString == "PAID" }
            assertTrue(BackendServer.get("scngPayments")!!.asJsonObject.entrySet().any { it.value.asJsonObject.get("card")?.asString == "new-1881" })
            settled(activity) { it.containsAll(listOf("Proceed to the Scan & Go counter", "Show this code to security")) }
        }
    }

    @Test
    fun aWrongNumberInTheCardEditorIsRefusedOnItsFieldAndNothingIsPaid() {
        paying("6291003000017") { activity, options ->
            val basketId = activity.inStoreNavigationViewModel.cartDetails!!.cartId
            // Only the last digit differs from the number that pays, so this one fails the card
            // number check.
            val editor = newCardTyped(activity, options, "4012888888881882")
            val number = editor.viewBinding!!.cardView.binding!!.newCardForm.holderEdit
            // The error is cleared first, so the wait below sees only an error that the click
            // sets.
            number.error = null
            editor.viewBinding!!.addButton.performClick()
            driver.idleUntil { number.error != null }
            // The error text is the payment module's invalid-number string, shown on the field
            // that received the number.
            assertEquals(activity.getString(com.teldatec.features.payment.R.string.error_the_card_number_entered_is_invalid), number.error.toString())
            assertEquals(R.id.editCardFragmentScng, navHost(activity).navController.currentDestination?.id)
            assertTrue(BackendServer.get("scngPayments").let { it == null || it.asJsonObject.size() == 0 })
            assertEquals("OPEN", storedBasket(basketId).get("basket_status").asString)
        }
    }

    @Test
    fun theMorePagesSettingsShowTheServedSwitchesAndItsPaymentMethodsTheUsersCards() {
        val activity = onboardingAt(25.1183, 55.2004)
        // Clears any served feature flag before the More page opens.
        StartApp.serveFeature(null)
        tap(activity, "Stores")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngMore }
        // settings: the switches that the served scng.more.config supports (not recommendations), each saved as switched
        tap(activity, "Settings")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngSettings }
        val texts = settled(activity) { "Continuous scan" in it && "Sound" in it }
        assertTrue(texts.toString(), "Recommendations" !in texts)
        // The first toggleable node on the settings screen is the continuous scan switch.
        val continuous = all(activity.window.decorView).first { SemanticsProperties.ToggleableState in it.config }
        continuous.config[SemanticsActions.OnClick].action!!.invoke()
        // The switch's tap is saved at once under continuous_scan.
        assertTrue(AppComponentHolder.getInstance().preferences().getSCNGSettingsBooleanPreference("continuous_scan", false))
        // back on More, payment methods: the user's saved cards
        activity.onBackPressedDispatcher.onBackPressed()
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngMore }
        tap(activity, "Payment methods")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngSavedCardListFragment }
        // The payment methods list shows both of the user's saved cards, by nickname.
        settled(activity) { "Personal" in it && "Work" in it }
    }

    /** The onboarding's Stores (the More page: the served scng.dashboard_options.config after its default) on to Mobimart's QR screen, the camera allowed. */
    private fun mobimartQrScreen(): Pair<FendeMexActivity, RennoRelQRCodeFragment> {
        val activity = onboardingAt(25.1183, 55.2004)
        // The QR screen needs the camera permission; it is denied again before returning.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        StartApp.serveFeature(null)
        tap(activity, "Stores")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.scngMore }
        tap(activity, "Mobimart")
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.rennoRelQRCodeFragment }
        val qr = navHost(activity).childFragmentManager.primaryNavigationFragment as RennoRelQRCodeFragment
        driver.idleUntil { qr.view != null }
        settled(activity) { it.containsAll(listOf("Proceed to Mobimart", "Scan QR code")) }
        // the QR screen has its camera; the scanning screen after it goes without (CameraX has no camera under Robolectric)
        shadowOf(driver.app).denyPermissions(Manifest.permission.CAMERA)
        // The caller receives the activity to follow navigation and the QR fragment to feed codes
        // to.
        return activity to qr
    }

    /** The QR screen's camera reads [code] (under Robolectric the test hands it to the scanner's result). */
    private fun scanQr(qr: RennoRelQRCodeFragment, code: String) {
        (qr.busViewModel.getBarcodeValue() as MutableLiveData<String?>).value = code
        // Setting the view model's barcode LiveData hands the code to the screen without a camera,
        // and the idle lets its request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The scanning screen that the QR screen led to. */
    private fun scanningAfterQr(activity: FendeMexActivity): ProductScanningFragment {
        driver.idleUntil { navHost(activity).navController.currentDestination?.id == R.id.productScanningFragment }
        val scanning = navHost(activity).childFragmentManager.primaryNavigationFragment as ProductScanningFragment
        // The scanning screen is ready once it has its view and a loaded basket.
        driver.idleUntil { scanning.view != null && scanning.basketViewModel.observeBasketWrapper().value?.data?.data != null }
        return scanning
    }

    @Test
    fun mobimartsQrCodeFindsTheBusAndScanningFillsABasketThere() {
        val (activity, qr) = mobimartQrScreen()
        // the code on board names the bus (fendemex/buskey): a basket opens in it and scanning follows
        scanQr(qr, "MOBIMART-BUS-07")
        val scanning = scanningAfterQr(activity)
        // The bus's code opens the basket in scng-bus-07, and the server stores it under that key.
        assertEquals("scng-bus-07", basket(scanning).storeKey)
        scan(scanning, "6291003000024")
        assertEquals(listOf("Arabic Bread" to 1), basket(scanning).items!!.map { it.itemNameEnglish to it.unitQty })
        assertEquals("scng-bus-07", storedBasket(basket(scanning).basketId!!).get("store_key").asString)
    }

    @Test
    fun aCodeNoBusShowsIsRefusedAndOfflineNothingIsSentTheScreenReadsOn() {
        val (activity, qr) = mobimartQrScreen()
        // offline: no call, the no-internet dialog
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = @Suppress("DEPRECATION") connectivity!!.activeNetworkInfo
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Offline, reading a code shows the no-internet dialog at once.
        scanQr(qr, "MOBIMART-BUS-07")
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(dialogTexts(offline).toString(), "No internet" in dialogTexts(offline))
        offline.dismiss()
        @Suppress("DEPRECATION")
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // a till's code is no bus's (404): the invalid code alert, no basket, the screen stays
        scanQr(qr, "TILL-MOE-04")
        driver.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && "Invalid QR code" in dialogTexts(it) } }
        val refused = ShadowDialog.getShownDialogs().first { it.isShowing && "Invalid QR code" in dialogTexts(it) }
        assertTrue(dialogTexts(refused).toString(), "QR code accepted. Welcome to Mobimart!" in dialogTexts(refused))
        refused.dismiss()
        assertEquals(R.id.rennoRelQRCodeFragment, navHost(activity).navController.currentDestination?.id)
        // Neither refused code created a basket on the server.
        assertEquals(0, BackendServer.get("scngBaskets")!!.asJsonObject.size())
        // the bus's own code is then read and leads on
        scanQr(qr, "MOBIMART-BUS-07")
        // The bus's code still leads on after both refusals.
        assertEquals("scng-bus-07", basket(scanningAfterQr(activity)).storeKey)
    }

    @Test
    fun theForceScanSheetComesBackWhenTheScreenIsRecreated() {
        // reseed() puts the stand-in's state back after each test
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        // A plain AppCompatActivity hosts the sheet, so this test needs no scan and go screen.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ForceScanDialog(true).show(controller.get().supportFragmentManager, "ForceScanPopup")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // recreate destroys and rebuilds the activity; the fragment manager restores the sheet
        // under its tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("ForceScanPopup") as ForceScanDialog
        // The true given to the constructor comes back as the female argument, and the restored
        // sheet shows its dialog again.
        assertTrue(sheet.requireArguments().getBoolean("female") && sheet.dialog?.isShowing == true)
    }
}
