/*
 * Tests the promotion PDF leaflets under Robolectric. The More screen's promotions card opens a
 * filterable PromotionPdfListFragment, and PdfViewerActivity asks before FileDownloadIntentService
 * downloads a leaflet. Before each test, the local BackendServer is started and reset, the store
 * is chosen and an account is signed in. Downloads land in the public Downloads directory, which
 * is emptied after every test. PdfRenderer is shadowed so the viewer can open the file, and
 * leaflets for the viewer are fetched from the server's promotions path and parsed as
 * PromotionsData.
 */
package cpay

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity
import com.jalladex.carrefouruae.titaniumfeatures.R
import com.jalladex.carrefouruae.titaniumfeatures.data.services.FileDownloadIntentService
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfListFragment
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerActivity
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel
import com.jalladex.persistence.data.pdf.model.PromotionsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import start.StartDriver
import start.signIn
import java.io.File
import java.net.URL

/**
 * The pay PDF leaflets, as the promotions card of the More screen opens them (MyServicesAdapter):
 * several leaflets in PromotionPdfListFragment, one in PdfViewerActivity, whose file
 * FileDownloadIntentService downloads from the stand-in (pay.json: Weekly leaflet, Tech deals).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfLeafletsTest.PagelessPdfRenderer::class])
class PdfLeafletsTest {

    /** The device's PDF engine (PDFium, native) is not in Robolectric: the renderer opens any file with no pages to draw. */
    @Implements(PdfRenderer::class)
    class PagelessPdfRenderer {
        /**
         * An empty constructor, so the descriptor is never read.
         */
        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) {
        }

        /**
         * With zero pages, the viewer gets no page to draw.
         */
        @Implementation
        protected fun getPageCount(): Int = 0
    }

    /**
     * StartDriver, built with null, supplies the app, activity intents and idleUntil.
     */
    private val driver = StartDriver(null)
    /**
     * This is a getter, so the directory is looked up each time against the current test's
     * environment.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun setUp() {
        // The server is started, and its address published, before every test rather than once per
        // class.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        BackendServer.reset()
        StartApp.chooseStore(driver.app, "mafuae")
        signIn(driver.app, "amal@example.com", "Secret#2024")
    }

    @After
    fun removeDownloads() {
        // listFiles returns null when the directory does not exist. Then nothing is deleted.
        downloads.listFiles()?.forEach { it.delete() }
    }

    /** The store's leaflets from the stand-in, as the promotions call hands them to the services card. */
    private fun leaflets(): PromotionsData {
        // The raw JSON from the promotions path is read directly, and only its "data" object is
        // mapped to PromotionsData.
        val body = URL(BackendServer.url() + "v1/loyalty/mafuae/en/promotions").readText()
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("data"), PromotionsData::class.java)
    }

    private fun more(): FragmentActivity {
        // Runs the More screen through the driver for at most one screen. The resumed MoreActivity
        // is then found through the test lifecycle monitor.
        driver.run(driver.activityIntent(MoreActivity::class.java.name), maxScreens = 1)
        return androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).filterIsInstance<MoreActivity>().single()
    }

    /**
     * The leaflet travels as the serializable BUNDLE_PDF_LIST_MODULE extra. The first test checks
     * that the list screen uses the same key when it starts the viewer.
     */
    private fun viewer(leaflet: PromotionPdfModel): PdfViewerActivity =
        Robolectric.buildActivity(PdfViewerActivity::class.java,
            PdfViewerActivity.newIntent(driver.app).putExtra("BUNDLE_PDF_LIST_MODULE", leaflet)).setup().get()

    @Test
    fun morePromotionsCardListsTheLeafletsFilteredByTypeAndATappedLeafletOpensTheViewer() {
        // the More tab's promotions card loads the store's leaflets: two open their list
        val host = more()
        val cards = host.findViewById<RecyclerView>(com.jalladex.carrefouruae.R.id.service_list)!!
        // Position 0 is the promotions card, and it is clicked once it is bound.
        driver.idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The fragment appears after the click, not at once, so the test waits until its view is
        // attached.
        driver.idleUntil { host.supportFragmentManager.fragments.any { it is PromotionPdfListFragment && it.view?.isAttachedToWindow == true } }
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<PromotionPdfListFragment>().single()
        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recyclerview_pdflist)!!
        // Reads each bound row's title, which needs every position laid out. That is why waits
        // come before each call.
        fun names() = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textview_title)!!.text.toString()
        }
        driver.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Weekly leaflet", "Tech deals"), names())

        // two types: "ALL" first, then each type's chip
        val chips = root.findViewById<android.view.ViewGroup>(R.id.linearLayout_pdfFilters)!!
        // The first chip is "ALL", followed by one chip per leaflet type.
        assertEquals(listOf("ALL", "Weekly", "Electronics"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() })
        // Chip 2, "Electronics", narrows the list to its single leaflet.
        chips.getChildAt(2).performClick()
        driver.idleUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Tech deals"), names())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the row starts the viewer with the chosen leaflet in its extra.
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, next.component!!.className)
        assertEquals("Tech deals", (next.getSerializableExtra("BUNDLE_PDF_LIST_MODULE") as PromotionPdfModel).name)
    }

    @Test
    fun aLeafletIsDownloadedFromTheStandInOnceTheWarningIsAccepted() {
        val weekly = leaflets().promotions.first()
        val viewer = viewer(weekly)
        // The screen title is the leaflet's type followed by the app's suffix string.
        assertEquals("Weekly " + viewer.getString(R.string.pdf_promotion_title_suffix), viewer.title.toString())

        // With no file on disk, the viewer first shows a warning dialog.
        driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Accepting records the start of a service instead of running it, so the test builds the
        // service and handles its intent by hand.
        val download = shadowOf(driver.app).nextStartedService
        assertEquals(FileDownloadIntentService::class.java.name, download.component!!.className)
        Robolectric.buildIntentService(FileDownloadIntentService::class.java, download).handleIntent()

        // The download lands in the Downloads directory as weekly.pdf.
        val file = File(downloads, "weekly.pdf")
        assertTrue(file.readText().startsWith("%PDF"))
        // the service's last progress report (100) hides the viewer's loader
        driver.idleUntil { !viewer.findViewById<View>(R.id.linearLayout_loader)!!.isShown }
    }

    @Test
    fun aDeclinedWarningDownloadsNothingAndAFileAlreadyThereIsShownWithoutAsking() {
        val weekly = leaflets().promotions.first()
        viewer(weekly)
        driver.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining starts no service and writes no file.
        assertNull(shadowOf(driver.app).nextStartedService)
        assertFalse(File(downloads, "weekly.pdf").exists())

        // Clears the recorded dialogs, so the check below sees only what the second viewer shows.
        ShadowDialog.reset()
        downloads.mkdirs()
        // Puts the leaflet's file in place by hand, read from the leaflet's own URL.
        File(downloads, "weekly.pdf").writeText(URL(weekly.file).readText())
        val again = viewer(weekly)
        driver.idleUntil { !again.findViewById<View>(R.id.linearLayout_loader)!!.isShown }
        // With the file already there, no warning appears and no download starts, yet the loader
        // still hides.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(driver.app).nextStartedService)
    }
}
