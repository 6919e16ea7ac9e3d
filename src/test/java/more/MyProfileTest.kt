/*
 * Drives the profile screen in Robolectric against BackendServer, which is started, given the
 * store and signed in before each test and reset after it. Each test opens MyProfileActivity as a
 * single screen, finds the resumed instance and its data binding, and reads or edits the form
 * through that binding. The saving tests first install a freshly parsed copy of the seed customers
 * into the backend. They then poll that same array, so a save is seen as a change to those
 * objects.
 */
package more

import androidx.databinding.DataBindingUtil
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.view.View
import backend.BackendServer
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import databinding.ActivityMyProfileBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartApp
import start.StartDriver
import start.signIn

/** My profile (MyProfileActivity, as the More tab's entry opens it) for the signed-in user on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {

    /**
     * Made anew in each test's setup, after the backend URL property is set.
     */
    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    /**
     * Resets the backend so a save in one test does not carry into the next.
     */
    @After
    fun reseed() = BackendServer.reset()

    /** The stand-in's customers, held here to read what a save left in them. */
    private fun seededCustomers() = BackendServer::class.java.getResourceAsStream("data.json")!!.reader()
        .use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonArray("customers")
        .also { BackendServer.set("customers", it) }

    @Test
    fun theSignedInUsersProfileIsShown() {
        driver.run(driver.activityIntent(MyProfileActivity::class.java.name), maxScreens = 1)
        // single() fails the test if no resumed profile screen, or more than one, is found.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<MyProfileActivity>().single()
        // The layout's binding is looked up from its snackbarContainer view; either !! fails if
        // that view is missing or unbound.
        val binding = DataBindingUtil.getBinding<ActivityMyProfileBinding>(activity.findViewById<View>(R.id.snackbarContainer)!!)!!
        assertEquals("Amal", binding.firstNameEditText.text.toString())
        assertEquals("amal@example.com", binding.emailEditText.text.toString().trim())
    }

    @Test
    fun anEditedNameIsSavedOnTheStandIn() {
        // Called before the screen opens, so the screen loads from the very array the test then
        // watches.
        val customers = seededCustomers()
        driver.run(driver.activityIntent(MyProfileActivity::class.java.name), maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<MyProfileActivity>().single()
        val binding = DataBindingUtil.getBinding<ActivityMyProfileBinding>(activity.findViewById<View>(R.id.snackbarContainer)!!)!!
        assertEquals("+971", binding.countryCodeText.text.toString())
        binding.firstNameEditText.textView.setText("Amira")
        binding.saveButton.performClick()
        // The user's record within the installed array; single() fails if the email matches none
        // or several.
        val amal = customers.map { it.asJsonObject }.single { it.get("email").asString == "amal@example.com" }
        // The save completes asynchronously, so the test idles until the record changes rather
        // than asserting at once.
        driver.idleUntil { amal.get("firstName").asString == "Amira" }
        assertEquals("Amira", amal.get("firstName").asString)
        // Editing only the name must leave the stored phone reading this string.
        assertEquals("971501234567", amal.get("phone").asString)
        driver.idleUntil { driver.texts(activity).contains(activity.getString(R.string.update_profile_successfully)) }
    }

    @Test
    fun anEmptyFirstNameIsFlaggedAndNothingIsSaved() {
        val customers = seededCustomers()
        driver.run(driver.activityIntent(MyProfileActivity::class.java.name), maxScreens = 1)
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<MyProfileActivity>().single()
        val binding = DataBindingUtil.getBinding<ActivityMyProfileBinding>(activity.findViewById<View>(R.id.snackbarContainer)!!)!!
        binding.firstNameEditText.textView.setText("")
        binding.saveButton.performClick()
        // Waits for the required-name message to appear among the screen's texts.
        driver.idleUntil { driver.texts(activity).contains(activity.getString(R.string.first_name_required)) }
        val amal = customers.map { it.asJsonObject }.single { it.get("email").asString == "amal@example.com" }
        // Checked once the message shows: the record still has its seeded name.
        assertEquals("Amal", amal.get("firstName").asString)
        // the refused save doesn't block the next one
        binding.firstNameEditText.textView.setText("Amira")
        binding.saveButton.performClick()
        driver.idleUntil { amal.get("firstName").asString == "Amira" }
    }
}
