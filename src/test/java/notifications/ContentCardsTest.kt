/*
 * Opens the notification centre with StartDriver after choosing the store, with cards added to the
 * app's Braze instance before the screen opens. Every card sent is remembered so teardown can
 * dismiss it, and the backend is reset before and after each test. Tests read the centre's texts
 * and drive its adapter, sort sheet, search field and settings list, idling or waiting after each
 * action. The settings tests read back what the backend stored through a direct authorised
 * request.
 */
package notifications

import android.os.Looper
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.ui.adapter.ContentCardAdapter
import com.appboy.models.cards.Card
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.TextAnnouncementCard
import com.braze.Braze
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import java.net.HttpURLConnection
import java.net.URL
import start.StartApp
import start.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver

/** The notification centre (ContentCardActivity): the content cards that Braze campaigns sent, by day. */
@RunWith(RobolectricTestRunner::class)
class ContentCardsTest {

    /**
     * A property initializer, so each test gets its own driver, as JUnit makes a new instance per
     * test.
     */
    private val driver = StartDriver(null)
    /**
     * Cards this test sent, in order; the swipe test reads index 1 back to check its dismissal.
     */
    private val sent = ArrayList<Card>()
    /**
     * Seconds since the epoch, matching the 86400-second day offsets subtracted from it; for
     * example now - 3 * 86400 dates a card three days back.
     */
    private val now = System.currentTimeMillis() / 1000

    private fun send(card: Card) {
        sent.add(card)
        Braze.getInstance(driver.app).addContentCard(card)
    }

    @Before
    fun start() {
        BackendServer.start(0)
        BackendServer.reset()
        System.setProperty("backend.url", BackendServer.url())
        StartApp.chooseStore(driver.app, "mafuae")
    }

    @After
    fun dismissSent() {
        // Marks the sent Braze cards dismissed so a later test, such as the one expecting an empty
        // centre, does not show them.
        sent.forEach { it.isDismissed = true }
        BackendServer.reset()
    }

    private fun open(): ContentCardActivity {
        driver.run(driver.activityIntent(ContentCardActivity::class.java.name), maxScreens = 1)
        // The empty test finishes one centre and opens another, so finishing instances are
        // skipped; single() then requires exactly one live centre.
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<ContentCardActivity>().single { !it.isFinishing }
    }

    @Test
    fun theCardsShowByDayAndASwipedOneIsDismissed() {
        send(CaptionedImageCard("c-1", "https://www.shop-ae.example/mafuae/en/fresh-milk/p/123", now - 3 * 86400, null, false,
            "Fresh deals", "Half price on fruit", "/media/banners/school.jpg"))
        send(TextAnnouncementCard("c-2", null, now, null, false, "Your order is on its way", "Track it in My orders"))
        val centre = open()
        val texts = driver.texts(centre)
        assertTrue(texts.toString(), texts.containsAll(listOf("Notification center", "Your order is on its way", "Fresh deals", "Half price on fruit")))
        // one title, the centre's own header's: no toolbar above it with the app's name
        assertFalse(texts.toString(), "Shop" in texts)
        // the newest day first
        assertTrue(texts.indexOf("Your order is on its way") < texts.indexOf("Fresh deals"))

        val list = centre.findViewById<RecyclerView>(R.id.com_appboy_recycler)!!
        // the captioned card's title in its title view, its text in its description view
        assertEquals("Fresh deals", list.findViewById<TextView>(R.id.txt_title)!!.text.toString())
        assertEquals("Half price on fruit", list.findViewById<TextView>(R.id.txt_description)!!.text.toString())
        val adapter = list.adapter as ContentCardAdapter
        // Dismisses the first row whose view type is 4; the check on sent[1] below requires that
        // row to be the text announcement card, today's only card.
        adapter.onItemDismiss((0 until adapter.itemCount).first { adapter.getItemViewType(it) == 4 })
        // Idles the main looper so the dismissal's posted work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent[1].isDismissed)
        assertFalse(driver.texts(centre).contains("Your order is on its way"))
        assertEquals(2, adapter.itemCount) // the other day's header and card
    }

    @Test
    fun theSortSheetPutsTheOldestDayFirst() {
        send(TextAnnouncementCard("c-4", null, now - 2 * 86400, null, false, "Older news", "From two days ago"))
        send(TextAnnouncementCard("c-5", null, now, null, false, "Newer news", "From today"))
        val centre = open()
        assertTrue(driver.texts(centre).indexOf("Newer news") < driver.texts(centre).indexOf("Older news"))

        centre.findViewById<View>(R.id.imgBtnSort)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one sort sheet is attached.
        val sheet = centre.supportFragmentManager.fragments
            .filterIsInstance<com.jalladex.carrefouruae.feature.braze.view.fragment.NotificationFilterBottomSheet>().single()
        val choices = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_filter_list)!!
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "Oldest first"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(driver.texts(centre).toString(), driver.texts(centre).indexOf("Older news") < driver.texts(centre).indexOf("Newer news"))
    }

    @Test
    fun withoutCardsTheCentreSaysSoAndASearchThatMatchesNoneSaysWhat() {
        val empty = open()
        assertTrue(driver.texts(empty).toString(), driver.texts(empty).contains("No notifications"))
        // Finished so that open() below returns the new centre, which shows the card.
        empty.finish()

        send(TextAnnouncementCard("c-3", null, now, null, false, "Weekend offers", "Up to 30% off"))
        val centre = open()
        centre.findViewById<SearchView>(R.id.searchViewWidget)!!.setQuery("weekend", false)
        // The lowercase query still matches the card, leaving two items: its day's header and the
        // card itself.
        driver.idleUntil { (centre.findViewById<RecyclerView>(R.id.com_appboy_recycler)!!.adapter as ContentCardAdapter).itemCount == 2 }
        centre.findViewById<SearchView>(R.id.searchViewWidget)!!.setQuery("vouchers", false)
        driver.idleUntil { driver.texts(centre).contains("No notification matches “vouchers”") }
    }

    /** The signed-in user's notification setting [id] on the stand-in: its value. */
    private fun storedSetting(id: String): Boolean {
        // Queried directly rather than through the screen, so the checks see what the backend
        // holds.
        val connection = URL(BackendServer.url() + "v1/notification-settings").openConnection() as HttpURLConnection
        // Uses the token the app stored in its shared preferences, so it reads the signed-in
        // user's settings.
        connection.setRequestProperty("Authorization", "Bearer " + BaseSharedPreferences(driver.app).token)
        val groups = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.getAsJsonArray("data")
        // single() fails if no group or several carry the id; a group without a value also fails
        // here.
        return groups.map { it.asJsonObject }.single { it.get("id").asString == id }.get("value").asBoolean
    }

    @Test
    fun theSettingsShowTheUsersGroupsAndASwitchedOneIsStored() {
        // Sign-in happens here because the setup does not sign in, and the signed-out test relies
        // on that.
        signIn(driver.app, "amal@example.com", "Secret#2024")
        val centre = open()
        centre.findViewById<View>(R.id.imgBtn_notificationControl)!!.performClick()
        driver.idleUntil { driver.texts(centre).containsAll(listOf("My orders", "Offers and promotions")) }
        // The marketing group starts off, so the switch below must turn it on.
        assertFalse(storedSetting("marketing"))

        val list = centre.findViewById<RecyclerView>(R.id.recy_notification_list)!!
        // The switch in the row at position 1 is the one the test expects to change the marketing
        // setting.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<SwitchCompat>(R.id.switch_notification)!!.performClick()
        driver.idleUntil { storedSetting("marketing") }
        assertTrue(storedSetting("myOrders"))
    }

    @Test
    fun signedOutTheSettingsShowTheErrorState() {
        val centre = open()
        centre.findViewById<View>(R.id.imgBtn_notificationControl)!!.performClick()
        // the stand-in refuses the settings of no session with 401
        val message = centre.getString(com.jalladex.carrefour.instore.style.R.string.in_store_we_are_experiencing_some_technical_difficulties)
        driver.idleUntil { driver.texts(centre).contains(message) }
        assertFalse(driver.texts(centre).contains("Offers and promotions"))
    }
}
