/*
 * Opens product pages from links against a local backend server and exercises their sections:
 * other sellers, gallery, promotion banners, reviews, warranty plans, notify-me, fresh-cut
 * options, instalments and fulfilment info. openProduct resets the server, may edit its "pdp"
 * JSON, sets store and language, serves feature toggles, runs the link and returns the only
 * resumed product screen that is not finishing. Results are checked on screen through view-tree
 * and Compose semantics helpers, through intents recorded by Robolectric, and by reading carts and
 * products back from the server with stored. The server starts once per class, while each test
 * instance builds its own driver.
 */
package pdp

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager.widget.ViewPager
import app.databinding3.TextInputFormBinding
import app.pdp.binding.PdpReviewBinding
import app.pdp.binding.PromotionBannerPopupBindingBase
import app.pdp.binding.RecyclerDetailBindingBase
import app.pdp.binding.ReviewFormBinding
import app.pdp.adapter.SellerOffersAdapter
import app.pdp.binding.SellerOptionBaseBinding
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.AboutWarrantyActivity
import com.jalladex.carrefouruae.feature.more.about.warranty.view.activity.ExtendedWarrantyFlutterActivity
import com.cysanex.base.feature.featuretoggle.model.PdpEWConfig
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ExtendedWarrantyView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PromoBannerView
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewAndRatingView
import app.tornenor.PromoBannerBottomSheetFragment
import com.jalladex.carrefouruae.feature.productdetails.ProductDetailActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.LearnMoreActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.WarrantyActivity
import android.webkit.WebView
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView
import com.jalladex.carrefouruae.feature.productdetails.zoom.PdpBannerZoomActivity
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.ProductDetailFragment
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.NotifyMeView
import feature.pdp.dialogs.MoreSellerBottomSheet
import feature.pdp.dialogs.UpsellingWarrantyBottomSheet
import java.net.URL
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpSoldByFbcView
import feature.pdp.dialogs.FbcInfoBottomSheet
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.databinding3.ProductDetailsBinding2
import app.pdp.binding.CustomizationPackBinding
import androidx.databinding.ViewDataBinding
import app.pdp.customview.FreshCutChangeDialog
import app.pdp.customview.FreshCutItemsDialog
import app.tornenor.TorneNorBottomSheetFragment
import com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpTabbyView
import pdp.fragments.NotifyMeBottomSheetFragment
import pdp.fragments.ReviewListFragment
import start.StartApp
import start.StartDriver

/** The product screen's jobs from a product link against the stand-in: reviews, warranty, notify-me, fulfilment info. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws it
class ProductJobsTest {

    /**
     * The server starts once for the whole class on a free port, and its URL is published before
     * any test builds a driver.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test has its own driver while sharing the
     * one server.
     */
    private val driver = StartDriver(null)

    /**
     * After the reset, the pdp block edits the server's default "pdp" JSON for this run only, and
     * each feature is served before the link runs. The final single fails when zero or several
     * product screens are live, which is why tests that open a second product finish the first
     * one.
     */
    private fun openProduct(id: String, vararg features: String, pdp: JsonObject.() -> Unit = {}): ProductDetailActivity {
        BackendServer.reset()
        BackendServer.set("pdp", BackendServer.get("pdp")!!.asJsonObject.apply(pdp))
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        BaseSharedPreferences(driver.app).saveLanguageCode("en")
        features.forEach { StartApp.serveFeature(it) }
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/$id"))
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
    }

    /**
     * Collects every view of the type, the receiver included, parent before children.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> {
        val found = ArrayList<T>()
        if (type.isInstance(this)) found.add(type.cast(this))
        if (this is ViewGroup) for (i in 0 until childCount) found.addAll(getChildAt(i).all(type))
        return found
    }

    /**
     * The page's content is the one ProductDetailFragment of the activity, and its sheets are
     * added to that fragment's child manager.
     */
    private fun ProductDetailActivity.fragment(): ProductDetailFragment =
        supportFragmentManager.fragments.filterIsInstance<ProductDetailFragment>().single()

    /**
     * A plain GET against the server; its body is returned as text.
     */
    private fun stored(path: String): String = URL(BackendServer.url() + path).readText()

    /** The codes of the plans that the guest's cart holds with its entries (their serviceEntries). */
    private fun plans(guid: String): List<String> =
        JsonParser.parseString(stored("v1/carts/mafuae/en/STANDARD/getCart?guid=$guid")).asJsonObject.getAsJsonArray("shipments")
            .flatMap { it.asJsonObject.getAsJsonArray("entries") }.flatMap { it.asJsonObject.getAsJsonArray("serviceEntries") ?: JsonArray() }
            .map { it.asJsonObject.getAsJsonObject("product").get("code").asString }

    /** The rows of the other sellers' sheet, opened from the product's "also sold by" line. */
    private fun otherSellers(product: ProductDetailActivity): RecyclerView {
        // The text is built with 2, the number of other sellers in the served data, and it must
        // match exactly one TextView.
        val alsoSold = String.format(product.getString(R.string.also_sold_value), 2)
        product.window.decorView.all(TextView::class.java).single { it.text.toString() == alsoSold }.performClick()
        val fragment = product.fragment()
        driver.idleUntil { fragment.childFragmentManager.fragments.any { it is MoreSellerBottomSheet } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<MoreSellerBottomSheet>().single()
        val rows = sheet.requireView().all(RecyclerView::class.java).single()
        // The looper is idled so the sheet's rows are bound before the list is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return rows
    }

    @Test
    fun otherSellers_areListedInTheSheet_thePickedOffersSellerIsAddedToTheCart() {
        val product = openProduct("100015")
        val rows = otherSellers(product)
        val sellers = rows.all(TextView::class.java).map { it.text.toString() }
        assertTrue(sellers.toString(), "Gadget Hub" in sellers && "Tech Corner" in sellers)

        // the picked seller's offer becomes the main one: adding sends its offer id
        val first = rows.getChildAt(0)
        assertTrue(first.all(TextView::class.java).any { it.text.toString() == "Gadget Hub" })
        // Tapping a row picks that seller's offer.
        first.performClick()
        product.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        val guid = BaseSharedPreferences(driver.app).guestCartId
        // Waits until the stored cart holds the picked offer's code.
        driver.idleUntil { "\"offer\":{\"code\":\"100015-2\"}" in stored("v1/carts/mafuae/en/STANDARD/getCart?guid=$guid") }
    }

    @Test
    fun otherSellers_aSecondPickLeavesOnlyItsRadioChecked() {
        val product = openProduct("100015")
        val rows = otherSellers(product)

        // two rows tapped before the sheet has closed; laid out again, only the last one is checked
        rows.getChildAt(0).performClick()
        rows.getChildAt(1).performClick()
        // Measured again at its current size and laid out again, so the radios show what the
        // adapter now holds: the first unchecked, the second checked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rows.height, View.MeasureSpec.EXACTLY))
        rows.layout(rows.left, rows.top, rows.right, rows.bottom)
        assertEquals(listOf(false, true), rows.all(RadioButton::class.java).map { it.isChecked })
    }

    @Test
    fun otherSellers_aRowReboundToASellerWithoutAFulfilmentLineShowsNone() {
        // the store fulfils the product, and the second seller is the store's own shop
        val product = openProduct("100015") {
            getAsJsonArray("fulfilledByCarrefour").add("100015")
            getAsJsonObject("sellers").getAsJsonArray("100015")[1].asJsonObject.addProperty("shop", "Carrefour Market")
        }
        val rows = otherSellers(product)
        val adapter = rows.adapter as SellerOffersAdapter
        // A holder made outside the list is bound to position 0 and then to position 1, so the
        // fulfilment line set for the first seller must be hidden when the second is bound.
        val holder = adapter.createViewHolder(rows, 0)
        adapter.bindViewHolder(holder, 0)
        val line = DataBindingUtil.getBinding<SellerOptionBaseBinding>(holder.itemView)!!.fulfillment
        assertTrue(line.text.toString(), line.text.startsWith("Fulfilled by"))
        adapter.bindViewHolder(holder, 1)
        assertEquals(View.GONE, line.visibility)
    }

    @Test
    fun gallery_aPictureOpensTheZoomScreenAtThatPicture() {
        val product = openProduct("100014")
        val pager = product.window.decorView.all(PdpBannerView::class.java).single().all(ViewPager::class.java).single()
        // The gallery holds two pictures for this product.
        assertEquals(2, pager.adapter!!.count)
        driver.idleUntil { pager.childCount > 0 }
        // Taps the first clickable view on the first page of the pager, which only has pages once
        // the wait above ends.
        pager.getChildAt(0).all(View::class.java).first { it.hasOnClickListeners() }.performClick()
        val zoom = shadowOf(product).nextStartedActivity
        assertEquals(PdpBannerZoomActivity::class.java.name, zoom.component!!.className)
        // The zoom screen receives the product's name in the "product" extra.
        assertEquals("Wireless Earbuds", zoom.getStringExtra("product"))
        // Running the intent must open exactly one screen, the zoom screen.
        assertEquals(PdpBannerZoomActivity::class.java.name, driver.run(zoom, maxScreens = 1).single().name)
    }

    @Test
    fun promotionBanner_opensItsSheet_whoseLearnMoreOpensThePromotionPage() {
        // The pdp_show_banners feature turns on the promotion banners, and the served data has one
        // of them.
        val product = openProduct("100001", "pdp_show_banners")
        val banners = product.window.decorView.all(PromoBannerView::class.java).single().all(RecyclerView::class.java).single()
        driver.idleUntil { banners.childCount == 1 }
        banners.getChildAt(0).performClick()
        val fragment = product.fragment()
        driver.idleUntil { fragment.childFragmentManager.fragments.any { it is PromoBannerBottomSheetFragment } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<PromoBannerBottomSheetFragment>().single()
        val popup = DataBindingUtil.findBinding<PromotionBannerPopupBindingBase>(sheet.requireView())!!
        // The sheet's binding is found from its root view, and its title is the promotion's.
        assertEquals("Apple week", popup.titleText.text.toString())
        // its Learn more has its word and its close its mark
        assertEquals("Learn more", popup.learnMoreText.text.toString())
        assertTrue(popup.closeIcon.drawable != null)

        popup.learnMoreText.performClick()
        val page = shadowOf(product).nextStartedActivity
        assertEquals(LearnMoreActivity::class.java.name, page.component!!.className)
        // The promotion's title goes to the Learn more page in the "learn_more_title" extra.
        assertEquals("Apple week", page.getStringExtra("learn_more_title"))
        // its bar's one title is the promotion's, not the app's name beside it
        val title = driver.run(page, maxScreens = 1).single().texts
        assertTrue(title.toString(), "Apple week" in title && "Shop" !in title)
    }

    @Test
    fun reviews_areSummedUpAndListed_aWrittenOneIsStored_oneWithoutARatingIsNotSent() {
        // pdp_reviews turns the reviews section on; the served product has three reviews.
        val product = openProduct("100001", "pdp_reviews")
        val section = product.window.decorView.all(ReviewAndRatingView::class.java).single()
        val texts = driver.texts(product)
        assertTrue(texts.toString(), "Crisp and sweet" in texts && "Good apples" in texts)
        assertFalse("two reviews inline, the third behind show-all", "Bruised" in texts)

        // show all: the review list screen holds the three
        section.all(TextView::class.java).single { it.text.toString() == product.getString(R.string.pdp_show_all_review_text) }
            .performClick()
        driver.idleUntil { product.supportFragmentManager.fragments.any { it is ReviewListFragment } }
        val list = product.supportFragmentManager.fragments.filterIsInstance<ReviewListFragment>().single()
        assertEquals(3, list.requireView().all(RecyclerView::class.java).single().adapter!!.itemCount)
        // Popping the list immediately puts the product page back before the form is used.
        product.supportFragmentManager.popBackStackImmediate()

        // the form opens from the title; a text without a rating is not sent
        val reviewBinding = DataBindingUtil.findBinding<PdpReviewBinding>(section.getChildAt(0))!!
        reviewBinding.titleView.performClick()
        // The form's binding is reached through the single RatingBar inside the review's comment
        // view.
        val form = DataBindingUtil.findBinding<ReviewFormBinding>(reviewBinding.commentView.all(RatingBar::class.java).single())!!
        form.inputField.setText("Sweet, crunchy and fresh.")
        form.submitView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Each stored review holds one "rv-" id, so a count still at 3 means the unrated text was
        // not sent.
        assertEquals(3, Regex("\"rv-").findAll(stored("v1/products/mafuae/en/product/100001")).count())

        // With a rating of 4 set, the same text is submitted again and this time reaches the
        // stored product.
        form.ratingBar.rating = 4f
        form.submitView.performClick()
        driver.idleUntil { "Sweet, crunchy and fresh." in stored("v1/products/mafuae/en/product/100001") }
        driver.idleUntil { form.root.visibility == View.GONE } // the thank-you panel replaces the form
    }

    @Test
    fun warranty_aPlanPickedAfterAddingGoesIntoTheCartWithTheProduct_learnMoreOpensTheWarrantyPage() {
        val product = openProduct("100014")
        val plans = product.window.decorView.all(ExtendedWarrantyView::class.java).single()
            .all(AccidentalDamageAdapterView::class.java).single()
        val grid = plans.all(RecyclerView::class.java).single()
        // The product offers two plans.
        assertEquals(2, grid.adapter!!.itemCount)

        // added without a plan: the upsell sheet offers the plans, its confirm adds the first
        product.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        val fragment = product.fragment()
        driver.idleUntil { fragment.childFragmentManager.fragments.any { it is UpsellingWarrantyBottomSheet } }
        val guid = BaseSharedPreferences(driver.app).guestCartId
        // Adding without a pick puts no plan in the guest's cart before the sheet is confirmed.
        assertEquals("no plan goes in unpicked", listOf<String>(), plans(guid))
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<UpsellingWarrantyBottomSheet>().single()
        val confirm = DataBindingUtil.findBinding<RecyclerDetailBindingBase>(sheet.requireView())!!.subtitle
        // The sheet's subtitle view acts as its confirm.
        confirm.performClick()
        // Confirming adds the first plan alongside the product.
        driver.idleUntil { plans(guid) == listOf("EW-100014-1") }

        // the plans' title opens the warranty page
        plans.all(TextView::class.java).first { it.text.toString() == product.getString(R.string.add_a_protection_plan) }
            .performClick()
        assertEquals(AboutWarrantyActivity::class.java.name, shadowOf(product).nextStartedActivity.component!!.className)
    }

    @Test
    fun warranty_aPlanPickedOnThePageGoesIntoTheCartWithTheProduct() {
        val product = openProduct("100014")
        val grid = product.window.decorView.all(ExtendedWarrantyView::class.java).single()
            .all(AccidentalDamageAdapterView::class.java).single().all(RecyclerView::class.java).single()
        driver.idleUntil { grid.childCount == 2 }
        grid.getChildAt(1).performClick() // the two-year plan

        product.findViewById<View>(R.id.view_add_to_cart)!!.performClick()
        val guid = BaseSharedPreferences(driver.app).guestCartId
        driver.idleUntil { plans(guid) == listOf("EW-100014-2") }
        // A plan picked beforehand means the upsell sheet never opens.
        assertFalse(product.fragment().childFragmentManager.fragments.any { it is UpsellingWarrantyBottomSheet })
    }

    /** With the store's `pdp.extended_warranty.config` set to show in Flutter, the plans' title opens the Flutter info. */
    @Test
    fun warranty_theFlutterInfoOpensWithTheStoresWarrantyTerms() {
        // The feature's JSON asks for the Flutter info and gives its terms link and threshold. The
        // finally block resets the server and calls serveFeature(null), so this config does not
        // reach later tests.
        val config = """{"show_in_flutter": true, "tnc_link": "https://www.shop-ae.example/warranty-terms", "threshold_value": "100"}"""
        try {
            BackendServer.reset()
            StartApp.serveFeature("pdp.extended_warranty.config", config)
            // The link is run directly instead of through openProduct, whose reset would come
            // after this feature was served.
            driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/100014"))
            val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .filterIsInstance<ProductDetailActivity>().single { !it.isFinishing }
            product.window.decorView.all(ExtendedWarrantyView::class.java).single().all(TextView::class.java)
                .first { it.text.toString() == product.getString(R.string.add_a_protection_plan) }.performClick()
            val info = shadowOf(product).nextStartedActivity
            assertEquals(ExtendedWarrantyFlutterActivity::class.java.name, info.component!!.className)
            // The config reaches the Flutter screen as a PdpEWConfig parcelable under
            // "key_bundle_data", carrying the terms link.
            assertEquals("https://www.shop-ae.example/warranty-terms",
                info.getParcelableExtra("key_bundle_data", PdpEWConfig::class.java)!!.tncLink)
            assertEquals(ExtendedWarrantyFlutterActivity::class.java.name, driver.run(info, maxScreens = 1).single().name)
        } finally {
            BackendServer.reset()
            StartApp.serveFeature(null)
        }
    }

    /** With `pdp_accidental_damage` the cover shows; its title opens the store's warranty page (no help centre served). */
    @Test
    fun warranty_theAccidentalDamageTitleOpensTheStoresWarrantyPage() {
        try {
            BackendServer.reset()
            StartApp.chooseStore(driver.app, "mafuae") // the store's warranty link
            val product = openProduct("100014", "pdp_accidental_damage")
            product.window.decorView.all(TextView::class.java)
                .single { it.isShown && it.text.toString() == product.getString(R.string.title_accidental_damage) }.performClick()
            val page = shadowOf(product).nextStartedActivity
            assertEquals(WarrantyActivity::class.java.name, page.component!!.className)
            driver.run(page, maxScreens = 1)
            val warranty = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .filterIsInstance<WarrantyActivity>().single()
            // Robolectric's WebView shadow records the last URL the page loaded.
            assertEquals("https://www.shop-ae.example/mafuae/en/warranty",
                shadowOf(warranty.findViewById<WebView>(R.id.wvWarranty)!!).lastLoadedUrl)
        } finally {
            BackendServer.reset()
            StartApp.serveFeature(null)
        }
    }

    @Test
    fun notifyMe_anOutOfStockProductTakesAValidEmail_aWrongOneIsShownOnItsField() {
        // Product 100002 is out of stock; both notify-me features are served, the second allowing
        // a guest.
        val product = openProduct("100002", "notifyme_pdp", "notify_me_guest")
        val notifyMe = product.window.decorView.all(NotifyMeView::class.java).single()
        assertEquals(View.VISIBLE, notifyMe.visibility)
        notifyMe.binding.notifyMeButton.performClick()
        val fragment = product.fragment()
        driver.idleUntil { fragment.childFragmentManager.fragments.any { it is NotifyMeBottomSheetFragment } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<NotifyMeBottomSheetFragment>().single()
        val form = DataBindingUtil.findBinding<TextInputFormBinding>(sheet.requireView())!!

        // An address without a domain ending is rejected, and the error is set on the input
        // layout.
        form.inputEdit.setText("amal@example")
        form.submitButton.performClick()
        assertEquals(product.getString(R.string.invalid_address), form.inputLayout.error.toString())

        form.inputEdit.setText("amal@example.com")
        form.submitButton.performClick()
        driver.idleUntil { notifyMe.binding.notifyMeMessageLayout.visibility == View.VISIBLE }
        // A successful request is remembered in preferences under the product's id.
        assertTrue(BaseSharedPreferences(driver.app).isNotifyMeSet("100002"))
    }
    /**
     * Collects the nodes that have a click action, parent before children.
     */
    private fun SemanticsNode.clickables(): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in config) listOf(this) else emptyList()) + children.flatMap { it.clickables() }

    /**
     * Needs exactly one Compose root under the view, and walks its unmerged semantics tree.
     */
    private fun View.composeClickables(): List<SemanticsNode> =
        all(View::class.java).filterIsInstance<ViewRootForTest>().single().semanticsOwner.unmergedRootSemanticsNode.clickables()

    /**
     * Joins the node's own Text values with the default ", " and then adds its children's texts
     * with nothing between them.
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") + children.joinToString("") { it.text() }

    @Test
    fun freshCut_aCutAndPackPickedShowOnThePage_theirListAndTheChangeSheetReopenTheOptions() {
        // pdp_cold_cuts makes the special-instruction button show for product 100008.
        val product = openProduct("100008", "pdp_cold_cuts")
        val fragment = product.fragment()
        // The page's binding is found by scanning its views for the first one bound as
        // ProductDetailsBinding2.
        val page = fragment.requireView().all(View::class.java)
            .firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProductDetailsBinding2 }
        assertEquals(View.VISIBLE, page.pdpSpecialInstructionButton.visibility)
        page.pdpSpecialInstructionButton.performClick()
        val sheets = fragment.childFragmentManager
        driver.idleUntil { sheets.fragments.any { it is TorneNorBottomSheetFragment && it.view != null } }
        val sheet = sheets.fragments.filterIsInstance<TorneNorBottomSheetFragment>().single()
        // A tap needs exactly one clickable node whose text equals the given label.
        fun tap(text: String) = sheet.requireView().composeClickables().single { it.text() == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val confirm = product.getString(R.string.button_tornenor_bottomsheet)

        // confirming before a cut and a pack are picked does nothing
        tap(confirm)
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming with nothing picked leaves the sheet's dialog showing.
        assertTrue(sheet.dialog!!.isShowing)
        tap("Sticks")
        tap("Bag")
        tap(confirm)
        // The summary lists the pack first and then the cut, as "Bag, Sticks".
        driver.idleUntil { page.tvInlinedInstructions.text.toString() == "Bag, Sticks" }
        assertEquals(View.VISIBLE, page.freshCutCustomView.visibility)

        // the summary lists the picks; its change action reopens the options
        page.tvInlinedInstructions.performClick()
        driver.idleUntil { sheets.fragments.any { it is FreshCutItemsDialog && it.view != null } }
        val items = sheets.fragments.filterIsInstance<FreshCutItemsDialog>().single()
        val list = DataBindingUtil.findBinding<CustomizationPackBinding>(items.requireView())!!
        // The items dialog lists the two picks.
        assertEquals(2, list.recyclerView.adapter!!.itemCount)
        // The third button reopens the options sheet.
        list.thirdButton.performClick()
        driver.idleUntil { sheet.dialog?.isShowing == true }

        // the title asks whether to change the picks
        sheet.dismiss()
        page.changeButton.performClick()
        // The page's change button opens the dialog asking whether to change the picks.
        driver.idleUntil { sheets.fragments.any { it is FreshCutChangeDialog && it.view != null } }
    }

    @Test
    fun instalments_openTheirPageOnTheStandIn_aProductBelowTheMinimumOffersNone() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae") // the store's Tabby range and instalments
        val product = openProduct("100015")
        val tabby = product.window.decorView.all(PdpTabbyView::class.java).single()
        assertEquals(View.VISIBLE, tabby.visibility)
        // The instalments section has a single clickable node, which opens the web page.
        tabby.composeClickables().single().config[SemanticsActions.OnClick].action!!.invoke()
        val page = shadowOf(product).nextStartedActivity
        assertEquals(PdpWebViewActivity::class.java.name, page.component!!.className)
        val url = page.getStringExtra("url")!!
        // The page's URL carries the product's price, 549.0, and its currency.
        assertTrue(url, url.startsWith(BackendServer.url() + "promos/product-page/installments/AE/?price=549.0&currency=AED"))
        // 549.0 split into 4 payments gives 137.25 each, as the served page states.
        assertTrue(URL(url).readText().contains("4 interest-free payments of AED 137.25"))
        assertEquals(PdpWebViewActivity::class.java.name, driver.run(page, maxScreens = 1).single().name)

        // The first screen is finished so that openProduct's check for a single live product
        // screen finds only the next one.
        product.finish()
        shadowOf(Looper.getMainLooper()).idle()
        val charger = openProduct("100016") // below the range
        assertTrue(charger.window.decorView.all(PdpTabbyView::class.java).none { it.visibility == View.VISIBLE })
    }

    @Test
    fun fulfilment_aProductTheStoreFulfilsOpensItsInfoSheet_anotherShowsNone() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae") // the store's configuration holds the fulfilment texts
        // The "fbc" feature is served as enabled, so the fulfilment line can show.
        StartApp.serveFeature("fbc", "{\"enabled\": true}")
        driver.run(driver.linkIntent("https://www.shop-ae.example/mafuae/en/item/p/100016"))
        val product = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ProductDetailActivity>().single()
        // Waits until the sold-by composable has drawn a clickable node.
        driver.idleUntil { product.window.decorView.all(PdpSoldByFbcView::class.java).any { it.composeClickables().isNotEmpty() } }
        val soldBy = product.window.decorView.all(PdpSoldByFbcView::class.java).single()
        assertEquals(View.VISIBLE, soldBy.visibility)
        val info = soldBy.composeClickables().single()
        info.config[SemanticsActions.OnClick].action!!.invoke()
        val fragment = product.fragment()
        driver.idleUntil { fragment.childFragmentManager.fragments.any { it is FbcInfoBottomSheet } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<FbcInfoBottomSheet>().single()
        // The sheet gets its texts through the "TITLE" and "SUBTITLE" arguments, taken from the
        // store's configuration.
        assertEquals("Fulfilled by the store", sheet.requireArguments().getString("TITLE"))
        assertTrue(sheet.requireArguments().getString("SUBTITLE")!!.startsWith("Stored, packed and delivered by the store."))

        // a product its seller fulfils has the plain sold-by line
        product.finish()
        shadowOf(Looper.getMainLooper()).idle()
        // Product 100015 is fulfilled by its seller, so no fulfilment line shows.
        val other = openProduct("100015")
        assertTrue(other.window.decorView.all(PdpSoldByFbcView::class.java).none { it.visibility == View.VISIBLE })
    }
}
