/*
 * With the multiple_leaflet feature served, opens MoreActivity, taps the first service card and
 * runs the activity the tap started, expecting TelriRiaActivity. It then waits for the three
 * leaflet rows to bind, reads their content descriptions in adapter order, taps the third row and
 * checks the recorded PdfViewerActivity intent and the PDF file URL it carries. Feature and server
 * data are reset after each test.
 */
package promotion

import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.feature.telriRia.TelriRiaActivity
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerActivity
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp
import start.StartDriver

/** The multiple leaflets (multiple_leaflet): More's promotions card opens TelriRiaActivity with the store's leaflets. */
@RunWith(RobolectricTestRunner::class)
class MultipleLeafletsTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // The feature is cleared in reseed() so later tests do not inherit it.
        StartApp.serveFeature("multiple_leaflet")
    }

    @After
    fun reseed() {
        BackendServer.reset()
        StartApp.serveFeature(null)
    }

    /**
     * T is reified so filterIsInstance can check the type at runtime; single() fails unless
     * exactly one such activity is resumed.
     */
    private inline fun <reified T> resumed(): T =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<T>().single()

    @Test
    fun thePromotionsCardListsTheStoresLeafletsAndATappedOneOpensItsPdf() {
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        val cards = resumed<MoreActivity>().findViewById<RecyclerView>(R.id.service_list)!!
        // A view holder exists only once the card is bound, so the click waits for it.
        driver.idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The card's click is recorded on the application shadow rather than launched; the driver
        // runs that intent.
        val screen = driver.run(shadowOf(driver.app).nextStartedActivity, maxScreens = 1).single()
        assertEquals(TelriRiaActivity::class.java.name, screen.name)

        val list = resumed<TelriRiaActivity>().findViewById<RecyclerView>(R.id.recommendedProductsRecyclerView)!!
        // Position 2 being bound means all three leaflet rows are present before they are read by
        // position.
        driver.idleUntil { list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("Weekly leaflet", "Fresh market", "Tech deals"),
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.contentDescription.toString() })
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, next.component!!.className)
        // The extra is read as a PromotionPdfModel, and its file must point at the PDF path on the
        // local server.
        assertEquals(BackendServer.url() + "media/leaflets/tech.pdf", (next.getSerializableExtra("BUNDLE_PDF_LIST_MODULE") as PromotionPdfModel).file)
    }
}
