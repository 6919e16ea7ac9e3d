package checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.checkout.CheckoutActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.StartDriver
import start.signIn

/**
 * What the checkout tests share: the stand-in's seeded cart of amal@example.com, signed in in mafuae,
 * checkout opened as the cart opens it, and the page's and sheets' Compose nodes found and tapped by
 * their text.
 */
object CheckoutScreens {

    fun startBackend() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
    }

    /** The app started on the seeded stand-in with amal@example.com signed in, in mafuae and English. */
    fun signedIn(): StartDriver {
        BackendServer.reset()
        val driver = StartDriver(null)
        BaseSharedPreferences(driver.app).apply { setStoreId("mafuae"); saveLanguageCode("en") }
        signIn(driver.app, "amal@example.com", "Secret#2024")
        return driver
    }

    /** CheckoutActivity with the extras CartActivity.openCheckout puts, once the page shows each of [shown]. */
    fun checkout(driver: StartDriver, vararg shown: String): CheckoutActivity {
        val intent = Intent(driver.app, CheckoutActivity::class.java)
            .putExtra("payment_architecture_version", "mafuae")
            .putExtra("express_checkout", false)
            .putExtra("shipment_checkout", false)
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        driver.idleUntil { driver.texts(activity).containsAll(shown.toList()) }
        return activity
    }

    /** The signed-in user's cart on the stand-in. */
    fun cart(driver: StartDriver): JsonObject = (URL(BackendServer.url() + "v1/carts/mafuae/en/current").openConnection() as HttpURLConnection).run {
        setRequestProperty("token", BaseSharedPreferences(driver.app).getAccessToken())
        JsonParser.parseString(inputStream.bufferedReader().readText()).asJsonObject
    }

    /** Taps the text's first node whose clickable shows enabled (a sheet's label may repeat a row's text), once there is one. */
    fun tap(driver: StartDriver, root: Any, text: String) {
        fun target() = all(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && node.clickableOrNull()?.isEnabled() == true }
        driver.idleUntil { target() != null }
        click(target()!!)
    }

    /**
     * Clicks the node, or the nearest node above it that takes clicks, and lets the screen recompose
     * (the state it changed is sent on as StartDriver.idleUntil sends it), so that a next tap meets
     * the new state.
     */
    fun click(node: SemanticsNode) {
        node.clickable().config[SemanticsActions.OnClick].action!!.invoke()
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    fun SemanticsNode.clickable(): SemanticsNode = clickableOrNull()!!

    private fun SemanticsNode.clickableOrNull(): SemanticsNode? =
        generateSequence(this) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    fun SemanticsNode.isEnabled() = SemanticsProperties.Disabled !in config

    fun SemanticsNode.selected() = config.getOrNull(SemanticsProperties.Selected) == true

    fun find(root: Any, text: String): SemanticsNode? =
        all(root).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    fun texts(root: Any) = all(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

    /** Every semantics node of the Compose roots under the activity's window, or under a view (a sheet's). */
    fun all(root: Any): List<SemanticsNode> {
        val roots = ArrayList<ViewRootForTest>()
        fun collect(view: View) {
            if (view is ViewRootForTest) roots.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(if (root is Activity) root.window.decorView else root as View)
        return roots.flatMap { generateSequence(listOf(it.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
    }
}
