/*
 * Drives the app's two scanner screens under Robolectric against a local backend that is started
 * once for the class. Each test signs in, opens a screen through an ActivityController recorded in
 * opened, clicks through to a scanner, answers its camera permission request, and then hands the
 * scanner a reading directly. paused() holds the choreographer before any screen exists.
 * destroyed() releases it only after every recorded screen is torn down and the main looper has
 * run. Compose content is read by walking the view tree to each ViewRootForTest and flattening its
 * unmerged semantics tree. View content is read by filtering the flattened view list.
 */
package payment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.analytics4.CustomAlertDialog
import backend.BackendServer
import com.cysanex.base.model.data.CardDetailsData
import com.google.android.material.textfield.TextInputEditText
import com.jalladex.carrefouruae.payment.BarcodeScanningFragment
import com.teldatec.features.payment.R
import com.teldatec.features.payment.cards.view.AddCardFragment
import com.teldatec.features.payment.cards.view.CardScanningFragment
import com.teldatec.features.payment.cards.view.SavedCardsActivity
import com.teldatec.features.payment.giftcard.view.activity.GiftCardActivity
import com.teldatec.features.payment.giftcard.view.fragment.RedeemGiftCardFragment
import com.teldatec.features.payment.giftcard.view.fragment.ValidateGiftCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn
import java.time.Duration
import com.jalladex.carrefouruae.scanning.R as ScanningR

/**
 * The two scanners, opened as their screens open them: the add card form's card icon (card
 * scanning) and the gift card number's scan button (barcode scanning). Their overlays spin a ring
 * for ever, so the choreographer is paused (frames wait for the clock) while a test runs, and the
 * screens are destroyed after it, which ends their animations before the next test. The camera is
 * a device, not rebuilt: a test hands the screen the reading as the camera view hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class ScanningTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Port 0 lets the server pick a free port. Its URL is published as backend.url before
            // any screen is built, so the app talks to the running server.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    private lateinit var driver: StartDriver
    /**
     * Every controller built by open is kept so that destroyed() can take down any screen a test
     * left alive.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    @Before
    fun paused() {
        // Clears server state left by an earlier test before this test signs in.
        BackendServer.reset()
        // Paused before the first screen is built, so the scanner overlay's endless ring only
        // advances when the looper clock is moved.
        ShadowChoreographer.setPaused(true)
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    @After
    fun destroyed() {
        for (controller in opened) {
            // Activities that are already destroyed are skipped, so each screen goes through
            // pause, stop and destroy once.
            if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        }
        // Gives callbacks posted during destruction 100 ms of looper time before frames are
        // released, so ended animations leave nothing running into the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        ShadowChoreographer.setPaused(false)
        BackendServer.reset()
    }

    /**
     * setup() runs the activity through create, start and resume, so the returned screen is
     * already showing when open returns.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T {
        val controller = Robolectric.buildActivity(type, intent)
        opened.add(controller)
        return controller.setup().get()
    }

    private fun idleUntil(done: () -> Boolean) = driver.idleUntil(done)

    /**
     * Returns the destination currently shown by the NavHostFragment in the given container, or
     * null before navigation has one. The cast fails if that id holds some other fragment.
     */
    private fun current(activity: FragmentActivity, host: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Pre-order depth-first list of root and all its descendants; a view that is not a ViewGroup
     * yields only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Answers the screen's last permission request as the user does. */
    private fun answerCamera(activity: Activity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // Checks that the pending request asked for exactly the camera and nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers with the request's own code so the screen matches the answer to its request,
        // giving one grant result for the single requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        // Runs 50 ms of looper time so the screen's reaction to the answer, a dialog or a
        // navigation, is in place before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun cardScanning_asksForTheCameraARefusalLeadsBackAndAReadingFillsTheForm() {
        // The launchAddCard extra is what the following wait relies on to land on AddCardFragment
        // inside the card listing host.
        val activity = open(SavedCardsActivity::class.java, Intent().putExtra("launchAddCard", true))
        val host = R.id.fcv_card_listing
        idleUntil { current(activity, host) is AddCardFragment }

        // The card icon opens the scanner, which shows its frame and asks for the camera.
        views(current(activity, host)!!.requireView()).filterIsInstance<AppCompatImageView>().first().performClick()
        // Waits for the start_scanning text as well as the fragment, so the scanner's frame is
        // showing before the permission is answered.
        idleUntil { current(activity, host) is CardScanningFragment && activity.getString(ScanningR.string.start_scanning) in driver.texts(activity) }

        // Refused: the dialog says why, and its cancel goes back to the form.
        answerCamera(activity, granted = false)
        // The refusal's dialog is the latest one shown; the cast fails if it is another kind of
        // dialog.
        val dialog = ShadowDialog.getLatestDialog() as CustomAlertDialog
        val why = activity.getString(com.cysanex.base.R.string.camera_permission_denied_barcode_search)
        // The message is matched in the dialog's own window, and the wait allows for the text to
        // be set after the dialog appears.
        idleUntil { views(dialog.window!!.decorView).any { it is TextView && it.text.toString() == why } }
        dialog.onNegativeButtonClick()
        idleUntil { current(activity, host) is AddCardFragment }

        // Scanned again: the reading (number, expiry, name) comes back to the form.
        views(current(activity, host)!!.requireView()).filterIsInstance<AppCompatImageView>().first().performClick()
        idleUntil { current(activity, host) is CardScanningFragment }
        val scanner = current(activity, host) as CardScanningFragment
        // getDeclaredMethod finds setCardData whatever its visibility, and isAccessible allows
        // calling it. Invoking it delivers a reading by the same route the camera view uses.
        CardScanningFragment::class.java.getDeclaredMethod("setCardData", CardDetailsData::class.java).apply { isAccessible = true }
            .invoke(scanner, CardDetailsData("4012 8888 8888 1881", "11/31", "AMAL HADDAD"))
        idleUntil { current(activity, host) is AddCardFragment }
        val fields = views(current(activity, host)!!.requireView()).filterIsInstance<TextInputEditText>()
        // The expected order is number, name, expiry, which is the form's field order rather than
        // the CardDetailsData argument order. Only the first three TextInputEditText fields are
        // compared.
        assertEquals(listOf("4012 8888 8888 1881", "AMAL HADDAD", "11/31"), fields.take(3).map { it.text.toString() })
    }

    @Test
    fun giftCardScanning_aReadBarcodeFillsTheNumberWhichIsThenValidated() {
        val activity = open(GiftCardActivity::class.java)
        val host = R.id.fcv_gift_card
        // The scan button is a Compose node that can appear after the fragment, so the wait covers
        // both.
        idleUntil { current(activity, host) is ValidateGiftCardFragment && scanButton(activity) != null }

        // Calls the node's OnClick semantics action, which is what a tap on that Compose element
        // triggers.
        scanButton(activity)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { current(activity, host) is BarcodeScanningFragment && activity.getString(ScanningR.string.start_scanning) in driver.texts(activity) }
        answerCamera(activity, granted = false)
        val denied = ShadowDialog.getLatestDialog() as CustomAlertDialog
        // The positive button is the one that leads to the app's settings page, as the next
        // assertion checks.
        denied.onPositiveButtonClick()

        // The dialog's settings button opens the app's settings page; back from it, the camera is
        // asked for again, and the camera view hands on the barcode it read.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        // Takes the activity started for a result and checks that it is the application details
        // settings action with the data package: followed by this app's package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:" + activity.packageName, settings.action to settings.dataString)
        // A canceled result stands for coming back from settings. The screen then asks for the
        // camera again, and that second request is refused too.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        answerCamera(activity, granted = false)
        // The second refusal must show a fresh dialog rather than leave the first one as the
        // latest.
        assertNotSame(denied, ShadowDialog.getLatestDialog())
        (current(activity, host) as BarcodeScanningFragment).onBarcodeScanned("600000000000000000000001", false)
        idleUntil { current(activity, host) is ValidateGiftCardFragment }
        val validate = current(activity, host) as ValidateGiftCardFragment
        // Waits until some semantics node's editable text holds the scanned number, then checks
        // that the view model's card number state holds the same value.
        idleUntil { all(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "600000000000000000000001" } }
        assertEquals("600000000000000000000001", validate.giftCardViewModel.cardNumberState.value)

        tap(activity, activity.getString(R.string.validate_gift_card))
        idleUntil { current(activity, host) is RedeemGiftCardFragment }
        // The redeem screen's parameters must carry exactly 150.0, since the delta is 0.0, taken
        // from the validation answer.
        assertEquals(150.0, (current(activity, host) as RedeemGiftCardFragment).createGiftCardParams().amount, 0.0)
    }

    private fun tap(activity: Activity, text: String) {
        // Finds nodes whose text equals the label, then walks up from each to the first ancestor
        // with OnClick. The label is often a child of the clickable, not the clickable itself.
        fun button() = all(activity).filter { it.text() == text }
            .firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        // A missing button makes the let yield null, which never equals true, so the wait
        // continues until the button exists and carries no Disabled property.
        idleUntil { button()?.let { SemanticsProperties.Disabled !in it.config } == true }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Joins the node's Text entries with joinToString's default ", " separator, and yields null
     * when the node has no Text property.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The number field's scan icon: the clickable that is neither the field nor holds a text. */
    private fun scanButton(activity: Activity): SemanticsNode? = all(activity).firstOrNull { node ->
        SemanticsActions.OnClick in node.config && SemanticsActions.SetText !in node.config &&
            generateSequence(listOf(node)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().none { it.text() != null }
    }

    private fun all(activity: Activity): List<SemanticsNode> {
        // Each ViewRootForTest is a Compose host. Its unmerged semantics tree is flattened level
        // by level, and the results of all hosts are joined in view order.
        val roots = views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }
}
