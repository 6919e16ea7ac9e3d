package login

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.LoginBinding2
import app.deeplink.IntentRouter
import app.databinding3.LoginBinding4
import app.databinding3.LoginBinding5
import app.base.AppComponentHolder
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.login.view.LoginActivity
import com.jalladex.carrefouruae.feature.login.view.EmailSentFragment
import com.jalladex.carrefouruae.feature.login.view.ForgetPasswordFragment
import com.jalladex.carrefouruae.feature.login.view.PasswordFragment
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import java.time.Duration

/**
 * Logging in from the start: the login screen (as the app opens it, without extras) takes a user
 * name, looks it up on the stand-in and shows the password step; a wrong password is shown on the
 * field, the account's password signs in, stores the tokens and opens home. The password step's
 * forgot link sends a reset link; a reset-case user gets the new-password screen, whose rules
 * are checked as typed.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private val driver = StartDriver(null)

    private fun type(field: EdittextValidation, text: String) {
        field.getEditText().setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun tap(button: View) {
        Thread.sleep(850) // the buttons let one tap through per 800 ms of wall-clock time
        button.performClick()
    }

    /** Opens the login screen as the app does and returns it with a look at its shown screen. */
    private fun open(): Pair<LoginActivity, () -> Fragment?> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java,
            driver.activityIntent(LoginActivity::class.java.name)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment)!!
        return activity to { host.childFragmentManager.primaryNavigationFragment }
    }

    /** Types [userName] into the login form and submits it, until the [next] screen shows. */
    private fun lookUp(shown: () -> Fragment?, userName: String, next: (Fragment?) -> Boolean) {
        val form = DataBindingUtil.getBinding<LoginBinding4>(shown()!!.requireView())!!
        type(form.loginEditText, userName)
        assertTrue(form.submitButton.isEnabled)
        tap(form.submitButton)
        driver.idleUntil { next(shown()) }
    }

    @Test
    fun aKnownUserNameLeadsToThePasswordStepWhichSignsIn() {
        val preferences = BaseSharedPreferences(driver.app)
        preferences.setStoreId("mafuae")
        val (activity, shown) = open()
        assertFalse(DataBindingUtil.getBinding<LoginBinding4>(shown()!!.requireView())!!.submitButton.isEnabled)
        lookUp(shown, "amal@example.com") { it is PasswordFragment }

        val password = DataBindingUtil.getBinding<LoginBinding2>(shown()!!.requireView())!!
        type(password.passwordEditText, "Wrong#2024")
        tap(password.loginContinueButton)
        val wrong = activity.getString(R.string.login_wrong_password)
        driver.idleUntil { wrong in driver.texts(activity) }
        assertEquals("", preferences.getAccessToken())

        type(password.passwordEditText, "Secret#2024")
        tap(password.loginContinueButton)
        driver.idleUntil { shadowOf(driver.app).peekNextStartedActivity() != null }
        assertTrue(preferences.getAccessToken().isNotEmpty())
        assertTrue(preferences.isLoggedIn())
        // Without a redirection stored, the signed-in user goes home.
        assertEquals(IntentRouter.homeIntent(activity).component, shadowOf(driver.app).nextStartedActivity.component)
    }

    @Test
    fun theForgotLinkSendsAResetLinkAndANewPasswordBreakingTheRulesIsShownAsTyped() {
        BaseSharedPreferences(driver.app).setStoreId("mafuae")
        val (activity, shown) = open()
        lookUp(shown, "amal@example.com") { it is PasswordFragment }
        tap(DataBindingUtil.getBinding<LoginBinding2>(shown()!!.requireView())!!.forgetPasswordLabel)
        driver.idleUntil { shown() is EmailSentFragment }
        assertTrue(activity.getString(R.string.email_sent_reset_pass) in driver.texts(activity))

        // A user the lookup flags for a reset gets the new-password screen; a password without a
        // capital letter shows the rule's error as it is typed, and saving sends nothing.
        val resetShown = open().second
        lookUp(resetShown, "lina@example.com") { it is ForgetPasswordFragment }
        val reset = DataBindingUtil.getBinding<LoginBinding5>(resetShown()!!.requireView())!!
        type(reset.newPasswordEditText, "secret12")
        val viewModel = AppComponentHolder.getComponent().loginViewModel()
        assertEquals(true, viewModel.otpViewModel.passwordError.value)
        tap(reset.buttonSaveAndLogin)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(viewModel.passwordResetState.value)
    }
}
