/*
 * Exercises the address book screens against a shared BackendServer that is reset and signed into
 * before each test. The native lists are measured and laid out by hand, then read as the visible
 * texts of each row. Row menus and confirmations are answered through the latest dialog
 * Robolectric recorded. Results are checked on screen and, for edits, in the JSON the server
 * stores. The Flutter variant is tested by passing encoded messages straight to the engine's Dart
 * executor on the channel the screen registered, then checking the address list cached in shared
 * preferences and the delete events the native side emits.
 */
package address

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressIntents
import app.flutter.channel.FlutterHostApi
import backend.BackendServer
import com.cysanex.base.helper.core.AddressController
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.address.ui.AddressFlutterActivity
import com.jalladex.carrefouruae.address.ui.MyAddressesActivity
import com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity
import com.jalladex.carrefouruae.feature.address.edit.view.activity.EditAddressActivity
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
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn
import java.nio.ByteBuffer

/**
 * The address book from the start, signed in as the stand-in's user with two addresses in the UAE
 * (Dubai, the default, and Abu Dhabi): the address list screens list them, set another default and
 * delete one on the stand-in; the Flutter address book (flutter.address_revamp.enabled) keeps what
 * Dart reports.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // The server starts once per class, and signedIn resets its data before each test.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    @Before
    fun signedIn() {
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /**
     * Lays out the list so its rows exist. Then, for each child row, it collects the text of every
     * visible, non-empty TextView depth first. Indices are child positions in layout order, and
     * with a 4000-pixel-tall box every row of these small lists is laid out.
     */
    private fun rows(list: RecyclerView): List<List<String>> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { i ->
            val texts = ArrayList<String>()
            fun collect(view: android.view.View) {
                // A view that is not VISIBLE ends the walk for its whole subtree, so labels inside
                // a hidden parent are left out as well.
                if (view.visibility != android.view.View.VISIBLE) return
                if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
                if (view is android.view.ViewGroup) for (c in 0 until view.childCount) collect(view.getChildAt(c))
            }
            collect(list.getChildAt(i))
            texts
        }
    }

    /**
     * The cast fails unless the last dialog shown is an AppCompat AlertDialog. Both the row menu
     * and the delete confirmation are read this way.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The row's menu (edit, delete): delete. */
    private fun chooseDelete() = latestDialog().listView.let { it.performItemClick(null, 1, it.adapter.getItemId(1)) }

    /** A row's edit opens the form on the address's city and its own area, from the stand-in's delivery areas, and saves the change. */
    @Test
    fun anEditedAddressKeepsItsAreaAndIsSaved() {
        val book = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        val list = book.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!
        driver.idleUntil { list.adapter?.itemCount == 2 }
        // Called only for its measure and layout, so that getChildAt(1) below returns a bound row.
        rows(list)
        list.getChildAt(1).findViewById<android.view.View>(R.id.address_more_button)!!.performClick()
        // Item 0 of the second row's menu is edit, which starts EditAddressActivity for a result.
        latestDialog().listView.let { it.performItemClick(null, 0, it.adapter.getItemId(0)) }
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, shadowOf(book).nextStartedActivityForResult.intent).setup().get()
        val area = edit.findViewById<TextView>(R.id.areaAutoCompleteView)!!
        // Waits until the area field shows this address's own area, not merely one loaded from the
        // delivery area list.
        driver.idleUntil { area.text.toString() == "Al Khalidiya" }
        assertEquals("Abu Dhabi", edit.findViewById<TextView>(R.id.cityAutoCompleteView)!!.text.toString())
        // the form shows under the toolbar
        assertTrue(area.getGlobalVisibleRect(android.graphics.Rect()))

        // an emptied name is refused with its error under its own field, above the phone number's
        val name = edit.findViewById<TextView>(R.id.first_name_edit_text)!!
        val firstName = name.text.toString()
        name.text = ""
        edit.findViewById<android.view.View>(R.id.update_address_button)!!.performClick()
        val error = edit.findViewById<TextView>(R.id.first_name_validation_text_view)!!
        // isShown needs the error and all its ancestors to be visible, and height > 0 needs it to
        // be laid out. The position checks below depend on both.
        driver.idleUntil { error.isShown && error.height > 0 }
        // Returns the top edge of a view in window coordinates. The assertion requires the name
        // field, then its error, then the phone field, from top to bottom.
        fun y(id: Int) = IntArray(2).also { edit.findViewById<android.view.View>(id)!!.getLocationInWindow(it) }[1]
        assertTrue(y(R.id.first_name_edit_text) < y(R.id.first_name_validation_text_view) &&
            y(R.id.first_name_validation_text_view) < y(R.id.phone_number_edit_text))
        // Puts the original name back so that the street is the only change in what gets saved.
        name.text = firstName
        edit.findViewById<TextView>(R.id.street_number_edit_text)!!.text = "Khalifa Street"
        edit.findViewById<android.view.View>(R.id.update_address_button)!!.performClick()
        driver.idleUntil { edit.isFinishing }
        // Reads the stored address from the server's JSON under the customer key and the edited
        // address's id. single() fails if that id is missing or appears twice.
        val saved = BackendServer.get("address")!!.asJsonObject.getAsJsonObject("addresses").getAsJsonArray("cust-1001")
            .map { it.asJsonObject }.single { it.get("id").asString == "8800002" }
        assertEquals("Khalifa Street", saved.get("streetName").asString)
        // The delivery area code shows that the edit kept the address's original area.
        assertEquals("AZ-KHALIDIYA", saved.getAsJsonObject("deliveryArea").get("code").asString)
    }

    @Test
    fun myAddressSetsAnotherDefaultAndDeletesAfterACancelledTry() {
        val activity = Robolectric.buildActivity(MyAddressActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.my_address_recycler_view)!!
        driver.idleUntil { list.adapter?.itemCount == 2 }
        // Before any change, the first row is the Dubai address carrying the default label.
        assertTrue(rows(list)[0].containsAll(listOf("Dubai", activity.getString(R.string.default_text))))
        // under its title, in rows as wide as the list
        assertEquals(activity.getString(R.string.activity_title_address), activity.toolbar!!.title)
        // Equal widths show that the row fills the list horizontally.
        assertEquals(list.width, list.getChildAt(0).width)
        // the default row's label in the row's own text colour (white on its blue)
        list.getChildAt(0).let { row -> assertEquals(row.findViewById<TextView>(R.id.name_text_view)!!.currentTextColor,
            row.findViewById<TextView>(R.id.default_text)!!.currentTextColor) }

        // the star of Abu Dhabi makes it the default on the stand-in; the list, fetched again, says so
        list.getChildAt(1).findViewById<android.view.View>(R.id.star_icon)!!.performClick()
        // The list is fetched again after the star is tapped. The count stays at two, so the wait
        // is on the default label moving to the second row.
        driver.idleUntil { list.adapter?.itemCount == 2 && rows(list)[1].contains(activity.getString(R.string.default_text)) }
        // Passing rows(list) as the message prints every row's texts if the check fails.
        assertTrue(rows(list).toString(), rows(list)[1].contains("Abu Dhabi"))
        assertTrue(!rows(list)[0].contains(activity.getString(R.string.default_text)))

        // delete, answered No: nothing is sent, both stay
        list.getChildAt(0).findViewById<android.view.View>(R.id.address_more_button)!!.performClick()
        chooseDelete()
        // The negative button closes the confirmation, and no delete is sent.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Lets pending work run before the check that both rows are still there.
        driver.idleUntil { true }
        assertEquals(2, list.adapter!!.itemCount)

        // delete, answered Yes: the stand-in deletes Dubai and the list fetched again holds Abu Dhabi
        list.getChildAt(0).findViewById<android.view.View>(R.id.address_more_button)!!.performClick()
        chooseDelete()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the adapter count and the laid-out children must reach one, so that rows() below
        // reads only the surviving row.
        driver.idleUntil { list.adapter?.itemCount == 1 && list.childCount == 1 }
        assertTrue(rows(list)[0].contains("Abu Dhabi"))
    }

    @Test
    fun myAddressesListsAndDeletes() {
        // Built from the same intent helper the app uses, so the activity receives the extras it
        // expects.
        val activity = Robolectric.buildActivity(MyAddressesActivity::class.java,
            AddressIntents.createMyAddressesIntent(driver.app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_existing_my_address)!!
        driver.idleUntil { list.adapter?.itemCount == 2 }
        val header = activity.findViewById<TextView>(R.id.tv_delivery_addresses_header)!!
        // The header text includes the address count, and it is checked again after the delete.
        assertTrue(header.text.contains("2"))

        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Deletes the second row directly. Only the positive button is pressed, with no cancelled
        // try first.
        list.getChildAt(1).findViewById<android.view.View>(R.id.btn_delete)!!.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.idleUntil { list.adapter?.itemCount == 1 }
        assertTrue(header.text.contains("1"))
    }

    /** With a third address the list scrolls above the add button, which stays in the window. */
    @Test
    fun myAddressesKeepsItsAddButtonInTheWindow() {
        // Before the screen opens, appends a copy of the second address with a new id to the
        // server's data, so the screen fetches three addresses.
        val address = BackendServer.get("address")!!.asJsonObject
        val amal = address.getAsJsonObject("addresses").getAsJsonArray("cust-1001")
        amal.add(amal[1].deepCopy().asJsonObject.apply { addProperty("id", "8800009") })
        BackendServer.set("address", address)
        val activity = Robolectric.buildActivity(MyAddressesActivity::class.java,
            AddressIntents.createMyAddressesIntent(driver.app)).setup().get()
        driver.idleUntil { activity.findViewById<RecyclerView>(R.id.rv_existing_my_address)!!.adapter?.itemCount == 3 }
        val metrics = activity.resources.displayMetrics
        // Measures and lays out the whole window at the display size, so that the button's
        // position matches a real screen instead of an unbounded measure.
        activity.window.decorView.apply {
            measure(android.view.View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, android.view.View.MeasureSpec.EXACTLY))
            layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val add = activity.findViewById<android.view.View>(R.id.btn_add_new_address)!!
        // The add button's bottom edge, its top plus its height, must not extend past the display
        // height.
        assertTrue(IntArray(2).also { add.getLocationInWindow(it) }[1] + add.height <= metrics.heightPixels)
    }

    @Test
    fun withTheRevampTheAddressBookIsFlutterAndKeepsDartsList() {
        // The toggle is served for this test only, and finally turns it off even when an assertion
        // fails.
        StartApp.serveFeature("flutter.address_revamp.enabled")
        try {
            val intent = AddressIntents.createMyAddressesIntent(driver.app)
            // With the toggle on, the intent helper targets the Flutter activity instead of the
            // native list.
            assertEquals(AddressFlutterActivity::class.java.name, intent.component!!.className)
            val activity = Robolectric.buildActivity(AddressFlutterActivity::class.java, intent).setup().get()
            val preferences = BaseSharedPreferences(driver.app)
            // Dart's list and its deletion, as the engine hands its calls to the channel the screen registered
            val executor = activity.flutterEngine!!.dartExecutor
            // Reads the executor's private handlers map by reflection to find the channel name the
            // screen registered. single() fails if no name, or more than one, ends with that
            // suffix.
            val channels = (executor.javaClass.getDeclaredField("handlers").apply { isAccessible = true }.get(executor) as Map<*, *>).keys
            val channel = channels.single { "$it".endsWith("FlutterHostChannel.invokeMethod") } as String
            // Encodes a host call the way the host API's codec decodes it: the method name, then a
            // map of the action type and the payload. rewind() moves the buffer back to its start
            // so the handler reads the whole message, and the reply callback ignores any answer.
            fun send(type: String, data: String) = executor.handleMessageFromDart(channel,
                FlutterHostApi.codec.encodeMessage(listOf("pass-listing-data", mapOf("showNativeActionType" to type, "listingData" to data)))!!.rewind() as ByteBuffer) {}
            send("addressListData", """[{"id":"8800001","town":"Dubai","defaultAddress":true},{"id":"8800002","town":"Abu Dhabi"}]""")
            // The host side cached the list Dart passed in shared preferences, in the order it was
            // given.
            assertEquals(listOf("8800001", "8800002"), preferences.addresses!!.addresses.map { it.id })
            // Dart deleted one: the native screens' address events hear of it and the cached list goes
            val deleted = ArrayList<String?>()
            // Subscribed just before the delete message and disposed right after it, so only
            // events from that message are collected.
            val subscription = AddressController.getDeleteAddressEvent().subscribe { deleted.add(it) }
            send("deleteAddress", "8800002")
            subscription.dispose()
            assertEquals(listOf("8800002"), deleted)
            // After the delete, the whole cached list is cleared rather than trimmed to the
            // remaining address.
            assertEquals(null, preferences.addresses)
            assertFalse(activity.isFinishing)
        } finally {
            StartApp.serveFeature(null)
        }
    }
}
