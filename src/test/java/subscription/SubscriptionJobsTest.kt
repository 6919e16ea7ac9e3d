/*
 * Drives the subscribe & save flows end to end under Robolectric against BackendServer. A product
 * screen is opened by link, and its injected subscription view model, or the screens it starts, is
 * used to preview, create, list, edit and cancel subscriptions, and each result is read back from
 * the server. Before each test the server is reset, a store is chosen and the user signs in, so
 * every test starts from the same seeded subscriptions; after each test the server's current
 * features are served and loaded again. Screens the app starts are built by hand from the recorded
 * intent, and every wait goes through driver.idleUntil, which fails after 30 s of the app's clock.
 */
package subscription

import android.os.Looper
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.cysanex.base.model.data.Status
import com.jalladex.carrefouruae.api.model.sns.CreateSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.PreviewSubscriptionRequest
import com.jalladex.carrefouruae.api.model.sns.UpdateProductRequest
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity
import com.jalladex.carrefouruae.feature.subscribeandsave.manage.ManageSubscriptionFragment
import com.jalladex.carrefouruae.feature.subscribeandsave.mysubscriptions.MySubscriptionsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import subscription2.SnsProductAdapter
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver
import start.signIn
import android.app.Activity
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.Gson
import com.jalladex.carrefouruae.feature.subscribeandsave.pdp.SubscribeAndSavePdpView
import com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeFragment
import com.jalladex.persistence.data.address.AddressResponse
import org.junit.Assert.assertFalse
import java.net.URL
import com.jalladex.carrefouruae.address.ui.AddressActivity
import com.jalladex.carrefouruae.feature.subscribeandsave.setup.SubscribeNSaveAddAddressPaymentFragment
import org.robolectric.shadows.ShadowToast
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import app.databinding3.TwoImageTextBinding2
import app.databinding3.SnsNoAddressNoPaymentBinding
import bottomsheet.ProductEditBottomSheet
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.NumberPickerView
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionItemView
import com.jalladex.carrefouruae.feature.subscribeandsave.manage.edit.EditSubscriptionProductsFragment

/**
 * Subscribe & save of the stand-in's user amal@example.com (sns-1: weekly, Mineral Water x2 and
 * Fresh Milk x4; sns-2: monthly, Bananas x3), through the SubscriptionViewModel the app injects
 * into the product screen.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server take a free port, so its URL is known only after start; it is
            // published as backend.url, which awaitBackground uses to recognise the app's calls to
            // it.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * A new driver per test instance, with no screenshot folder, so no PNGs are written; its init
     * subscribes to the navigator and restarts Compose's dispatcher.
     */
    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        // The reset comes first, so that subscriptions made or cancelled by an earlier test are
        // gone before the store is chosen and the user signs in, in the same order the start
        // command uses.
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    @After
    fun featuresServedAsSeeded() {
        // With null no feature is added: the server's current features are set again and reloaded
        // by a FeatureToggleViewModel, and the call waits until that load reports back.
        StartApp.serveFeature(null)
    }

    private fun openProduct(id: String): ProductDetailFragment {
        // The run follows the link through up to four screens; the product screen it ends on stays
        // resumed for the test to use.
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/$id"))
        // single() fails unless exactly one ProductDetailActivity is resumed, so a product screen
        // left from an earlier open in the same test would break this lookup.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()
        // The product fragment carries subscribeNSavePdpViewModel, the view model every test here
        // calls.
        return activity.supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().single()
    }

    /** Runs the main looper until the view model reports [status] after [call]. */
    private fun SubscriptionViewModel.await(status: Status, call: SubscriptionViewModel.() -> Unit) {
        var last: Status? = null
        // The observer is registered before call so that no status posted by the call is missed;
        // it is never removed, so each await adds one more observer to the same LiveData.
        statusLiveData.observeForever { last = it }
        call()
        // Waits on the app's clock until the awaited status has arrived, and fails after 30 s of
        // that clock.
        driver.idleUntil { last == status }
        // A final idle runs what was posted together with the status, such as the result LiveData,
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aProductIsSubscribedWeeklyListedChangedAndCancelled() {
        // The view model is the one the app injected into the product screen, so its calls go
        // through the app's own service to the server.
        val model = openProduct("100012").subscribeNSavePdpViewModel
        // a preview without a card is refused by the stand-in; with the user's address and card it prices the product
        model.await(Status.ERROR) { previewSubscription(PreviewSubscriptionRequest("100012", "WEEKLY", "8800001", null, 3.0)) }
        // The second preview adds card-1, and its result fills subscriptionPreviewLiveData, which
        // is read next.
        model.await(Status.SUCCESS) { previewSubscription(PreviewSubscriptionRequest("100012", "WEEKLY", "8800001", "card-1", 3.0)) }
        val preview = model.subscriptionPreviewLiveData.value!!
        // A delta of 0.001 compares the price doubles within rounding.
        assertEquals(11.34, preview.price!!.subTotal, 0.001)
        assertEquals(10.0, preview.price!!.deliveryFee, 0.001)
        assertEquals("Al Wasl Road, Dubai", preview.address!!.visibleAddress)

        // The new subscription's id comes back in createSubscriptionLiveData and is expected to be
        // listed last, after the two seeded ones.
        model.await(Status.SUCCESS) { createSubscription(CreateSubscriptionRequest("100012", "WEEKLY", "8800001", "card-1", 3.0, deliveryDay = 2)) }
        val id = model.createSubscriptionLiveData.value!!.id
        model.await(Status.SUCCESS) { fetchSubscriptionList() }
        assertEquals(listOf("sns-1", "sns-2", id), model.subscriptionListLiveData.value!!.subscriptions!!.map { it.id })

        // its products: two more bottles, then one product fewer in sns-1; the last product of a subscription stays
        var state = -1
        // updateProduct reports through its callback rather than statusLiveData, so the wait
        // watches the callback's currentState until it reaches 1.
        model.updateProduct(id, "100012", UpdateProductRequest(5.0)) { state = it.status.currentState }
        driver.idleUntil { state == 1 }
        model.await(Status.SUCCESS) { fetchSubscriptionProducts(id) }
        // The new subscription has its one product, now at quantity 5.
        assertEquals(5.0, model.subscriptionProductsLiveData.value!!.products!!.single().quantity, 0.001)
        // A null request removes the product: product 123 goes from sns-1, which keeps another
        // product, while the same call on sns-2's only product comes back as an error.
        model.await(Status.SUCCESS) { updateSubscriptionProduct("sns-1", "123", null) }
        model.await(Status.ERROR) { updateSubscriptionProduct("sns-2", "100004", null) }
        model.await(Status.SUCCESS) { fetchSubscriptionProducts("sns-1") }
        assertEquals(listOf("100011"), model.subscriptionProductsLiveData.value!!.products!!.map { it.productId })

        // Cancelling the new subscription leaves only the two seeded ones on the server.
        model.await(Status.SUCCESS) { cancelSubscription(id) }
        model.await(Status.SUCCESS) { fetchSubscriptionList() }
        assertEquals(listOf("sns-1", "sns-2"), model.subscriptionListLiveData.value!!.subscriptions!!.map { it.id })
    }

    /**
     * Flattens the tree depth first with the parent before its children, so first() on the result
     * finds the earliest match in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * isShown leaves out views that are hidden themselves, sit under a hidden ancestor or are not
     * attached to a window.
     */
    private fun texts(view: View): List<String> = views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Matches a view's exact text whatever its visibility; first() throws when no view has that
     * text.
     */
    private fun button(root: View, text: String): View = views(root).first { it is TextView && it.text.toString() == text }

    /** The screen that [from] started, the subscribe & save activity, as the system would start it. */
    private fun started(from: android.app.Activity): SubscribeNSaveActivity =
        Robolectric.buildActivity(SubscribeNSaveActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * The last child fragment of the sns_nav_fragment host is the page on show; the result is null
     * until that host exists.
     */
    private fun page(screen: SubscribeNSaveActivity): Fragment? =
        screen.supportFragmentManager.findFragmentById(R.id.sns_nav_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** A screen tall enough for both subscriptions' rows. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun theSubscriptionsAreListedAndOneOpensItsManagement() {
        val product = openProduct("100012").requireActivity()
        // Under Robolectric the start is only recorded on the product activity; started() builds
        // the subscribe & save screen from that intent.
        SubscribeNSaveActivity.startSubscriptionListing(product)
        val screen = started(product)
        val root = screen.window.decorView
        // Waits for both the listing page and its monthly row's button text, so that both rows are
        // bound before they are checked.
        driver.idleUntil { page(screen) is MySubscriptionsFragment && "View or manage monthly subscription" in texts(root) }
        // sns-1 weekly with its two products, sns-2 monthly with one
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Weekly subscription", "Monthly subscription", "View or manage weekly subscription")))
        // Only the recycler views with SnsProductAdapter are counted, one per subscription row and
        // in row order, with 2 and 1 products.
        assertEquals(listOf(2, 1), views(root).filterIsInstance<RecyclerView>().filter { it.adapter is SnsProductAdapter }.map { it.adapter!!.itemCount })

        // performClick runs the listener at once; the navigation and loading it starts are waited
        // for next.
        button(root, "View or manage monthly subscription").performClick()
        driver.idleUntil { page(screen) is ManageSubscriptionFragment && "Al Wasl Road, Dubai" in texts(root) }
        assertEquals("Manage monthly subscription", screen.title.toString())
    }

    /** The user's addresses as the app keeps them once it has loaded them (AddressViewModel saves the response). */
    private fun addressesLoaded() {
        val preferences = BaseSharedPreferences(driver.app)
        // The token header makes the request as the signed-in user; the body is parsed and saved
        // as the app saves it, so that the subscribe card finds an address.
        val json = URL(BackendServer.url() + "v1/addresses/mafuae/en").openConnection().apply {
            setRequestProperty("token", preferences.getAccessToken())
        }.getInputStream().reader().readText()
        preferences.saveAddressResponse(Gson().fromJson(json, AddressResponse::class.java))
    }

    @Test
    fun theProductScreensCardSubscribesToItsProduct() {
        // Without these addresses the card's button opens the address and payment page instead, as
        // the last test shows.
        addressesLoaded()
        val fragment = openProduct("100012")
        val model = fragment.subscribeNSavePdpViewModel
        val card = views(fragment.requireView()).filterIsInstance<SubscribeAndSavePdpView>().single()
        // the card asks the stand-in for the user's state: Sparkling Water is in no subscription yet
        driver.idleUntil { model.productSubscriptionLiveData.value != null && card.getBtnSubscriptionView().hasOnClickListeners() }
        assertEquals(View.VISIBLE, card.getChildAt(0).visibility)
        assertFalse(model.productSubscriptionLiveData.value!!.isSubscribed)

        // its button previews the product with the user's default card and address, and opens the subscribe sheet
        card.clickSubscribeButton()
        val product = fragment.requireActivity()
        // peek leaves the intent queued, so started() can still take it.
        driver.idleUntil { shadowOf(product).peekNextStartedActivity() != null }
        val screen = started(product)
        // The subscribe page is a dialog; its own window, not the activity's, holds the sheet's
        // views.
        driver.idleUntil { (page(screen) as? SubscribeFragment)?.dialog?.isShowing == true }
        val sheet = (page(screen) as SubscribeFragment).dialog!!.window!!.decorView
        // The save button shows either of these labels, and both are accepted.
        val labels = listOf("Start weekly subscription", "Add weekly subscription")
        fun save() = views(sheet).firstOrNull { it is TextView && it.text.toString() in labels }
        driver.idleUntil { save() != null }
        save()!!.performClick()
        // RESULT_OK on the subscribe screen is what marks the subscription as made.
        driver.idleUntil { shadowOf(screen).resultCode == Activity.RESULT_OK }

        // the stand-in lists the new weekly subscription of the product beside the user's two
        model.await(Status.SUCCESS) { fetchSubscriptionList() }
        val subscriptions = model.subscriptionListLiveData.value!!.subscriptions!!
        // dropLast(1) leaves the seeded subscriptions, because the new one is listed last.
        assertEquals(listOf("sns-1", "sns-2"), subscriptions.dropLast(1).map { it.id })
        assertEquals("WEEKLY", subscriptions.last().frequency)
        assertEquals(listOf("100012"), subscriptions.last().basket.products!!.map { it.id })
    }

    /** The product screen's card of a subscribed product: "View subscription" opens its management. */
    private fun manageFromCard(id: String): Pair<ProductDetailFragment, SubscribeNSaveActivity> {
        val fragment = openProduct(id)
        val card = views(fragment.requireView()).filterIsInstance<SubscribeAndSavePdpView>().single()
        // The button reads View subscription only once the server has reported that the product is
        // subscribed, so this wait also covers that load.
        driver.idleUntil { (card.getBtnSubscriptionView() as TextView).text.toString() == "View subscription" }
        card.clickSubscribeButton()
        val product = fragment.requireActivity()
        driver.idleUntil { shadowOf(product).peekNextStartedActivity() != null }
        val screen = started(product)
        // The management page counts as loaded once the delivery address text shows.
        driver.idleUntil { page(screen) is ManageSubscriptionFragment && "Al Wasl Road, Dubai" in texts(screen.window.decorView) }
        return fragment to screen
    }

    /** The cancel sheet that the management's cancel button shows. */
    private fun cancelSheet(screen: SubscribeNSaveActivity): View {
        // Clicks the management page's button each time it is called, so each call opens one new
        // sheet.
        button(screen.window.decorView, "Cancel subscription").performClick()
        driver.idleUntil { screen.supportFragmentManager.fragments.filterIsInstance<ProductEditBottomSheet>().any { it.dialog?.isShowing == true } }
        // single() fails if an earlier sheet is still among the fragments, so a kept sheet has to
        // be gone before the next one opens.
        return screen.supportFragmentManager.fragments.filterIsInstance<ProductEditBottomSheet>().single().dialog!!.window!!.decorView
    }

    private fun ProductDetailFragment.subscriptionIds(): List<String> {
        // Reads the list through the product screen's view model, even while the subscribe screen
        // is in front, since the list comes from the server either way.
        subscribeNSavePdpViewModel.await(Status.SUCCESS) { fetchSubscriptionList() }
        return subscribeNSavePdpViewModel.subscriptionListLiveData.value!!.subscriptions!!.map { it.id }
    }

    @Test
    fun aSubscriptionIsCancelledThroughItsCancelSheet() {
        // Mineral Water is in sns-1, weekly
        val (fragment, screen) = manageFromCard("100011")
        assertEquals("Manage weekly subscription", screen.title.toString())

        // keeping it closes the sheet and cancels nothing
        val sheet = cancelSheet(screen)
        assertTrue(texts(sheet).toString(), "Cancel your weekly subscription?" in texts(sheet))
        button(sheet, "Keep subscription").performClick()
        // Idling runs the sheet's dismissal before the screen and the list are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals(listOf("sns-1", "sns-2"), fragment.subscriptionIds())

        // confirming cancels sns-1 on the stand-in and closes the screen
        button(cancelSheet(screen), "Cancel subscription").performClick()
        // Confirming cancels on the server and then finishes the management screen.
        driver.idleUntil { screen.isFinishing }
        assertEquals(listOf("sns-2"), fragment.subscriptionIds())
    }

    /** The products of subscription [id] on the stand-in, product to quantity. */
    private fun ProductDetailFragment.productsOf(id: String): Map<String, Double> {
        subscribeNSavePdpViewModel.await(Status.SUCCESS) { fetchSubscriptionProducts(id) }
        // Quantities come back as doubles; productId!! requires every listed product to have an
        // id.
        return subscribeNSavePdpViewModel.subscriptionProductsLiveData.value!!.products!!.associate { it.productId!! to it.quantity }
    }

    /** A screen tall enough for both products' rows. */
    @Test
    @Config(qualifiers = "h1600dp")
    fun aSubscriptionsProductsPageChangesAQuantityOnTheStandIn() {
        // Opening from the card of a subscribed product leads to sns-1's management page.
        val (fragment, screen) = manageFromCard("100011")
        val root = screen.window.decorView

        // the basket's edit lists sns-1's products, each with its quantity picker
        views(root).filterIsInstance<SubscribedBasketView>().single().editView.performClick()
        // The edit page counts as ready once both of sns-1's rows are bound.
        driver.idleUntil { page(screen) is EditSubscriptionProductsFragment && views(root).filterIsInstance<SubscriptionItemView>().size == 2 }
        assertEquals("Edit weekly subscription", screen.title.toString())
        val water = views(root).filterIsInstance<SubscriptionItemView>().first { "Mineral Water 6x1.5L" in texts(it) }
        val picker = views(water).filterIsInstance<NumberPickerView>().single()
        // The picker's first child is bound with TwoImageTextBinding2; secondIcon raises Mineral
        // Water from 2 to 3.
        DataBindingUtil.getBinding<TwoImageTextBinding2>(picker.getChildAt(0))!!.secondIcon.performClick()
        // Waits on the server's data rather than the screen, so this passes only once the change
        // has been sent.
        driver.idleUntil { fragment.productsOf("sns-1")["100011"] == 3.0 }
        // Fresh Milk keeps its 4; only the clicked row changed.
        assertEquals(mapOf("100011" to 3.0, "123" to 4.0), fragment.productsOf("sns-1"))
    }

    @Test
    fun theSubscribeSheetSwitchesToMonthlyAndSubscribesMonthly() {
        addressesLoaded()
        val fragment = openProduct("100012")
        val card = views(fragment.requireView()).filterIsInstance<SubscribeAndSavePdpView>().single()
        driver.idleUntil { fragment.subscribeNSavePdpViewModel.productSubscriptionLiveData.value != null && card.getBtnSubscriptionView().hasOnClickListeners() }
        card.clickSubscribeButton()
        val product = fragment.requireActivity()
        driver.idleUntil { shadowOf(product).peekNextStartedActivity() != null }
        val screen = started(product)
        // The sheet shows only with the addresses loaded, as at the start of this test.
        driver.idleUntil { (page(screen) as? SubscribeFragment)?.dialog?.isShowing == true }
        val sheet = (page(screen) as SubscribeFragment).dialog!!.window!!.decorView
        fun save(frequency: String) =
            views(sheet).firstOrNull { it is TextView && it.text.toString() in listOf("Start $frequency subscription", "Add $frequency subscription") }
        // The weekly button is the first to appear, from the preview the card asked for.
        driver.idleUntil { save("weekly") != null }

        // monthly asks the stand-in for a new preview, whose button starts a monthly subscription
        sheet.findViewById<RadioButton>(R.id.monthly_radio_button)!!.performClick()
        // The button's label changes to monthly only after that preview arrives.
        driver.idleUntil { save("monthly") != null }
        save("monthly")!!.performClick()
        driver.idleUntil { shadowOf(screen).resultCode == Activity.RESULT_OK }
        val made = fragment.subscribeNSavePdpViewModel.let { model ->
            model.await(Status.SUCCESS) { fetchSubscriptionList() }
            // The subscription just made is expected last in the list.
            model.subscriptionListLiveData.value!!.subscriptions!!.last()
        }
        assertEquals("MONTHLY", made.frequency)
        assertEquals(listOf("100012"), made.basket.products!!.map { it.id })
    }

    /** Subscription [id]'s products page, through its management as the card's button opens it. */
    private fun productsPage(product: Activity, id: String, monthly: Boolean): SubscribeNSaveActivity {
        // Starts the management screen directly with the subscription id and its monthly flag, as
        // the card's button would.
        SubscribeNSaveActivity.startManageSubscription(product, id, monthly)
        val screen = started(product)
        val root = screen.window.decorView
        driver.idleUntil { page(screen) is ManageSubscriptionFragment && "Al Wasl Road, Dubai" in texts(root) }
        // The basket's edit switches the same screen to its products page.
        views(root).filterIsInstance<SubscribedBasketView>().single().editView.performClick()
        // The wait requires at least one row to be bound.
        driver.idleUntil { page(screen) is EditSubscriptionProductsFragment && views(root).any { it is SubscriptionItemView } }
        return screen
    }

    /** The minus of the products page's row of [name]. */
    private fun minus(screen: SubscribeNSaveActivity, name: String) {
        // Picks the row whose visible texts include the product's name.
        val row = views(screen.window.decorView).filterIsInstance<SubscriptionItemView>().first { name in texts(it) }
        val picker = views(row).filterIsInstance<NumberPickerView>().single()
        // firstIcon is the picker's minus.
        DataBindingUtil.getBinding<TwoImageTextBinding2>(picker.getChildAt(0))!!.firstIcon.performClick()
        // Idles so that the click's posted work runs; the caller waits for the server round trip.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "h1600dp")
    fun aProductAtItsMinimumIsRemovedButASubscriptionsLastProductStays() {
        val fragment = openProduct("100011")
        // sns-1's Mineral Water x2: minus to 1, then minus at the minimum removes it at once, as Fresh Milk stays
        val weekly = productsPage(fragment.requireActivity(), "sns-1", false)
        // Mineral Water goes from 2 to 1; the wait after it checks the server.
        minus(weekly, "Mineral Water 6x1.5L")
        driver.idleUntil { fragment.productsOf("sns-1")["100011"] == 1.0 }
        // At quantity 1 a further minus removes the product at once, without a sheet, since sns-1
        // still has Fresh Milk.
        minus(weekly, "Mineral Water 6x1.5L")
        driver.idleUntil { "100011" !in fragment.productsOf("sns-1") }
        assertEquals(mapOf("123" to 4.0), fragment.productsOf("sns-1"))
        // The weekly screen is finished before sns-2's page is started from the same product
        // activity.
        weekly.finish()

        // sns-2's only product, Bananas x3: at the minimum its removal is asked first; the stand-in
        // refuses it (a subscription keeps one product), and the page stays
        val monthly = productsPage(fragment.requireActivity(), "sns-2", true)
        // Bananas go from 3 to 2 and then to 1, each step checked on the server.
        minus(monthly, "Bananas 1kg")
        driver.idleUntil { fragment.productsOf("sns-2")["100004"] == 2.0 }
        minus(monthly, "Bananas 1kg")
        driver.idleUntil { fragment.productsOf("sns-2")["100004"] == 1.0 }
        // The third minus, at the minimum, opens a removal sheet instead of removing the product.
        minus(monthly, "Bananas 1kg")
        driver.idleUntil { monthly.supportFragmentManager.fragments.filterIsInstance<ProductEditBottomSheet>().any { it.dialog?.isShowing == true } }
        val sheet = monthly.supportFragmentManager.fragments.filterIsInstance<ProductEditBottomSheet>().single().dialog!!.window!!.decorView
        button(sheet, "Remove").performClick()
        // The server's refusal shows as the generic error toast, compared through its string
        // resource.
        driver.idleUntil { ShadowToast.getTextOfLatestToast() == monthly.getString(com.cysanex.base.R.string.something_wrong_error_message) }
        assertTrue(page(monthly) is EditSubscriptionProductsFragment)
        assertFalse(monthly.isFinishing)
        // The product keeps quantity 1 on the server.
        assertEquals(mapOf("100004" to 1.0), fragment.productsOf("sns-2"))
    }

    @Test
    fun withoutAnAddressTheCardsButtonOpensTheAddressAndPaymentPage() {
        // the user's addresses are not loaded: the card has a card to pay with but no address to deliver to
        val fragment = openProduct("100012")
        val card = views(fragment.requireView()).filterIsInstance<SubscribeAndSavePdpView>().single()
        driver.idleUntil { fragment.subscribeNSavePdpViewModel.productSubscriptionLiveData.value != null && card.getBtnSubscriptionView().hasOnClickListeners() }
        card.clickSubscribeButton()
        val product = fragment.requireActivity()
        driver.idleUntil { shadowOf(product).peekNextStartedActivity() != null }
        val screen = started(product)
        // Without addresses this page's dialog shows in place of the subscribe sheet.
        driver.idleUntil { (page(screen) as? SubscribeNSaveAddAddressPaymentFragment)?.dialog?.isShowing == true }
        // no preview was asked; the page asks for an address, and its button opens the address form
        assertEquals(null, fragment.subscribeNSavePdpViewModel.subscriptionPreviewLiveData.value)
        val addressPage = page(screen) as SubscribeNSaveAddAddressPaymentFragment
        assertTrue(screen.getString(R.string.sns_add_button_address) in texts(addressPage.dialog!!.window!!.decorView))
        // The confirm button is reached through the page's data binding.
        DataBindingUtil.getBinding<SnsNoAddressNoPaymentBinding>(addressPage.requireView())!!.confirmButton.performClick()
        // nextStartedActivity takes the intent off the queue; only its class is checked, and no
        // address screen is built.
        assertEquals(AddressActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
