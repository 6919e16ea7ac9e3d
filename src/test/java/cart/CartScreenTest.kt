package cart

import start.settle
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.base.AppComponentHolder
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonObject
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity
import com.teldatec.features.cart.views.custom.SelectionFooterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartDriver
import start.signIn

/** The cart screen opened from the start shows the signed-in user's cart that the stand-in holds. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Before
    fun reset() = BackendServer.reset()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lays text out at its real size, as the start's screenshot does
    fun theCartShowsTheUsersItemsAndAChangedQuantityUpdatesTheSubtotal() {
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val cart = driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1).single()

        assertEquals(CartActivity::class.java.name, cart.name)
        val texts = cart.texts
        // the seeded cart: 1 x Apple Juice 1L (9.50), 2 x Red Apples 1kg (7.50); its third item is out of stock
        assertEquals("1", texts[texts.indexOf("Apple Juice 1L") + 1])
        assertEquals("2", texts[texts.indexOf("Red Apples 1kg") + 1])
        assertTrue(texts.toString(), "AED 24.50" in texts)

        // both items lie on the start's screen (a row that stacked its parts pushed the second below it)
        val activity = AppComponentHolder.getApplication().currentActivity!!
        assertTrue(activity.findViewById<View>(android.R.id.content)!!.findText("Red Apples 1kg")!!.getGlobalVisibleRect(Rect()))

        // one more Apple Juice through the item's increase button: 2 x 9.50 + 2 x 7.50
        val row = generateSequence(activity.findViewById<View>(android.R.id.content)!!.findText("Apple Juice 1L")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.iv_quantity_increase) != null }
        row.findViewById<View>(R.id.iv_quantity_increase)!!.performClick()
        settle(null) { "AED 34.00" in driver.texts(activity) }
        val after = driver.texts(activity)
        assertEquals(after.toString(), "2", after[after.indexOf("Apple Juice 1L") + 1])
        assertTrue(after.toString(), "AED 34.00" in after)

        // "Select items" has its word and width and opens the selection; the delete tutorial has its close image
        val select = activity.findViewById<TextView>(R.id.tv_select_item)!!
        assertEquals(activity.getString(R.string.select_items), select.text.toString())
        assertTrue(select.isShown && select.width > 0)
        val selection = activity.findViewById<View>(R.id.bulk_selection_view)!!
        assertEquals(View.GONE, selection.visibility)
        select.performClick()
        assertEquals(View.VISIBLE, selection.visibility)
        assertTrue(activity.findViewById<ImageView>(R.id.button_close_delete_tutorial)!!.drawable != null)

        // the selection shows each row's check box; Red Apples ticked and DELETE leave the stand-in's cart the other items
        val box = { generateSequence(activity.findViewById<View>(android.R.id.content)!!.findText("Red Apples 1kg")) { it.parent as? View }
            .firstNotNullOf { (it as? ViewGroup)?.findCheckBox() } }
        settle(activity) { box().isShown }
        assertTrue(box().isShown)
        box().performClick()
        activity.findViewById<SelectionFooterView>(R.id.view_section_footer)!!.binding.deleteButton.performClick()
        val entries = { BackendServer.get("cart")!!.asJsonObject.getAsJsonObject("carts").getAsJsonObject("mafuae/cust-1001")
            .getAsJsonArray("entries").map { it.asJsonObject.get("code").asString } }
        settle(activity) { "100001" !in entries() }
        assertEquals(listOf("100002", "100010"), entries())
    }

    /** A warranty plan added with its product shows on the product's row, and its price counts in the cart's total. */
    @Test
    fun aPlanShowsOnItsEntryAndCountsInTheTotal() {
        // Amal's cart holds Wireless Earbuds (199.00) with their two-year plan (29.00), as the product screen adds them
        val seed = BackendServer.get("cart")!!.asJsonObject
        seed.getAsJsonObject("carts").getAsJsonObject("mafuae/cust-1001").getAsJsonArray("entries").add(JsonObject().apply {
            addProperty("code", "100014"); addProperty("offerId", ""); addProperty("quantity", 1.0)
            addProperty("entryNumber", 3); addProperty("serviceProductCode", "EW-100014-2")
        })
        BackendServer.set("cart", seed)
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")

        val texts = driver.run(driver.activityIntent(CartActivity::class.java.name), maxScreens = 1).single().texts
        val plan = texts.indexOf("Extended warranty added")
        assertTrue(texts.toString(), plan > texts.indexOf("Wireless Earbuds"))
        assertTrue(texts.toString(), texts[plan + 1].contains("29.0"))
        // the earbuds' line and shipment with the plan (199.00 + 29.00), and the cart: 9.50 + 2 x 7.50 + 228.00
        assertTrue(texts.toString(), "AED 228.00" in texts)
        assertTrue(texts.toString(), "AED 252.50" in texts)
    }

    private fun ViewGroup.findCheckBox(): CheckBox? =
        (0 until childCount).firstNotNullOfOrNull { getChildAt(it).let { c -> c as? CheckBox ?: (c as? ViewGroup)?.findCheckBox() } }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
