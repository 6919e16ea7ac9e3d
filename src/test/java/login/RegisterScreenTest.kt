/*
 * Opens LoginActivity with a plain intent while the login revamp feature is served, then fills the
 * registration form that its navigation host shows, through the form's data binding. Each test
 * first submits with one required field empty and checks both the error text and that no access
 * token was stored. It then fills that field, submits again and waits for the app to start the
 * next activity. With international_number_support also served, the host shows the international
 * registration fragment instead. The server is reset both before and after each test.
 */
package login

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.RegistrationFormBinding2
import app.deeplink.IntentRouter
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.registration.inernationalcustomer.InternationalCutomerRegistrationFragment
import com.jalladex.carrefouruae.feature.registration.v3.view.RegistrationV3Fragment
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * Registering from the start: with the login revamp served, its sign-up opens the login screen
 * without extras, which shows the registration form; a missing first name is shown on its field,
 * the full form signs the new user up and in.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    // an earlier test class may have signed up the same email on the stand-in
    @Before
    fun seededBackend() = BackendServer.reset()

    /**
     * Resets the server after each test as well, and passes null to serveFeature once the test is
     * done with the features it served.
     */
    @After
    fun seedFeatures() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /**
     * Advances the main looper's clock by 400 ms after the text change, so work the field posted
     * with up to that delay has run before the next step.
     */
    private fun type(field: EdittextValidation, text: String) {
        field.getEditText().setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun tap(button: View) {
        Thread.sleep(850) // the buttons let one tap through per 800 ms of wall-clock time
        button.performClick()
    }

    @Test
    fun signUpFromTheRevampedLoginRegistersAndSignsIn() {
        val preferences = BaseSharedPreferences(driver.app)
        preferences.setStoreId("mafuae")
        StartApp.serveFeature("identity.login_revamp.enable")
        // LoginActivityV2's sign-up: LoginActivity.startWithFlags, a plain intent.
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            driver.activityIntent(LoginActivity::class.java.name)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        // Reads the host's primary navigation fragment afresh on each call, since it changes as
        // the host navigates.
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        // Waits until the host has navigated to the registration form before its binding is read.
        driver.idleUntil { shown() is RegistrationV3Fragment }

        val form = DataBindingUtil.getBinding<RegistrationFormBinding2>(shown()!!.requireView())!!
        type(form.lastNameInput, "Ali")
        type(form.emailEditText, "sara@example.com")
        type(form.mobileEditText, "501112233")
        type(form.passwordEdit, "Brand-New1")
        // The first name is left empty, so this tap must show the required-field error without
        // registering.
        tap(form.registerButton)
        val required = activity.getString(R.string.first_name_required)
        driver.idleUntil { required in driver.texts(activity) }
        // An empty access token shows that the refused submit stored no login.
        assertEquals("", preferences.getAccessToken())

        type(form.firstNameInput, "Sara")
        tap(form.registerButton)
        // Waits for the app to start another activity; peek leaves it queued, so
        // nextStartedActivity below can still read it.
        driver.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }
        assertTrue(preferences.isLoggedIn())
        // The started activity is the home screen built by IntentRouter.homeIntent.
        assertEquals(IntentRouter.homeIntent(activity).component, shadowOf(driver.app).nextStartedActivity.component)
    }

    @Test
    fun withInternationalNumbersTheSignUpOpensTheInternationalFormWhichAsksForTheMissingNumber() {
        val preferences = BaseSharedPreferences(driver.app)
        preferences.setStoreId("mafuae")
        StartApp.serveFeature("identity.login_revamp.enable")
        StartApp.serveFeature("international_number_support")
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            driver.activityIntent(LoginActivity::class.java.name)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        // With international numbers served, the host shows this form instead of
        // RegistrationV3Fragment.
        driver.idleUntil { shown() is InternationalCutomerRegistrationFragment }

        val form = DataBindingUtil.getBinding<RegistrationFormBinding2>(shown()!!.requireView())!!
        type(form.firstNameInput, "Zaid")
        type(form.lastNameInput, "Khan")
        type(form.emailEditText, "zaid@example.com")
        type(form.passwordEdit, "Brand-New1")
        // The mobile number is the one field left empty here, so this tap must show the
        // empty-phone message.
        tap(form.registerButton)
        val empty = activity.getString(R.string.login_empty_phone_number_message)
        driver.idleUntil { empty in driver.texts(activity) }
        assertEquals("", preferences.getAccessToken())

        // Typing the missing number lets the second tap register and sign in.
        type(form.mobileEditText, "501112244")
        tap(form.registerButton)
        driver.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }
        assertTrue(preferences.isLoggedIn())
    }
}
