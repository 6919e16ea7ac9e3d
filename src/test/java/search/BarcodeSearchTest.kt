/*
 * Robolectric tests for the barcode-scan sheet opened from the category screen's search bar. Each
 * test starts the local backend, points the app at it through a system property, picks a store,
 * turns on the barcode_search feature and grants the camera permission. The scan test opens the
 * sheet, waits until its camera preview holds a camera source, then draws EAN-13 codes into NV21
 * frames and hands them straight to that source's frame processor, reached by reflection. The
 * offline test removes the active network before the click and expects a toast instead of the
 * sheet.
 */
package search

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import backend.BackendServer
import barcode.CameraSource
import barcode.FrameMetadata
import barcode.FrameProcessor
import barcodesearch.SearchBarCodeBottomSheet
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.category.redesignv2.activity.CategoryActivity
import com.jalladex.carrefouruae.scanning.utils.mlkit.CameraSourcePreview
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartApp
import start.StartDriver

/**
 * Barcode search (the search bar's scan button with `barcode_search` on, SearchBarCodeBottomSheet): the
 * camera's frame is read by the ML Kit stand-in, and the code is searched on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeSearchTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        // The URL is read back only after start, and the property is set before StartDriver is
        // built.
        BackendServer.start(0)
        System.setProperty("backend.url", BackendServer.url())
        // Reset before the driver starts, so each test begins from the seeded data whatever an
        // earlier test changed.
        BackendServer.reset()
        driver = StartDriver(null)
        StartApp.chooseStore(driver.app, "mafuae")
        // Only with this feature served does the scan control open SearchBarCodeBottomSheet;
        // restoreFeatures undoes it.
        StartApp.serveFeature("barcode_search")
        // Granted up front, so the sheet can start the camera without a permission request.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The stand-in's seeded features again, as the app loads them. */
    @After
    fun restoreFeatures() {
        BackendServer.reset()
        // Null drops the override set in start, so later test classes do not inherit
        // barcode_search.
        StartApp.serveFeature(null)
    }

    @Test
    fun aScannedCodeShowsItsProduct_andAnUnknownCodeSaysSo() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val screen = resumed() as FragmentActivity
        screen.findViewById<View>(R.id.search_scan_layout)!!.performClick()
        // Both conditions must hold before scan() runs, since scan() reads the preview's
        // cameraSource with !! and fails while it is still null.
        driver.idleUntil { sheet(screen)?.view != null && preview(sheet(screen)!!).let(::cameraSource) != null }
        val sheet = sheet(screen)!!
        val name = sheet.requireView().findViewById<TextView>(R.id.textview_product_name)!!
        val notFound = sheet.requireView().findViewById<View>(R.id.no_item_found_layout)!!

        // Each scan builds on the previous result: a hit, then a miss, then a hit again, checking
        // that each answer replaces the one before.
        scan(sheet, "6291041500213")
        driver.idleUntil { shown(name) && name.text == "Red Apples 1kg" }
        assertEquals(View.GONE, notFound.visibility)

        // This code is not in the backend's data, so the not-found layout replaces the product
        // name.
        scan(sheet, "6291041999994")
        driver.idleUntil { shown(notFound) }
        assertEquals("No product found for this barcode", (notFound as TextView).text.toString())
        assertEquals(false, shown(name))

        // A hit after a miss must hide the not-found layout again.
        scan(sheet, "6291041500220")
        driver.idleUntil { shown(name) && name.text == "Green Apples 1kg" }
        assertEquals(false, shown(notFound))
    }

    @Test
    fun offlineTheScanButtonOnlySaysSo() {
        driver.run(driver.activityIntent(CategoryActivity::class.java.name), maxScreens = 1)
        val screen = resumed() as FragmentActivity
        // With no active network the scan control is expected to refuse before any sheet is added.
        shadowOf(driver.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.findViewById<View>(R.id.search_scan_layout)!!.performClick()
        driver.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(screen.getString(R.string.no_connection_message_text), ShadowToast.getTextOfLatestToast())
        // The sheet is looked up by its tag, so null here means it was never added.
        assertNull(sheet(screen))
    }

    /**
     * The cast is nullable because findFragmentByTag returns null until the sheet is added.
     */
    private fun sheet(screen: FragmentActivity) =
        screen.supportFragmentManager.findFragmentByTag(SearchBarCodeBottomSheet.getTag()) as SearchBarCodeBottomSheet?

    private fun preview(sheet: SearchBarCodeBottomSheet): CameraSourcePreview =
        views(sheet.requireView()).filterIsInstance<CameraSourcePreview>().single()

    /**
     * Reads the preview's private cameraSource field; it stays null until the preview has been
     * given a camera source.
     */
    private fun cameraSource(preview: CameraSourcePreview): CameraSource? =
        CameraSourcePreview::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(preview) as CameraSource?

    /**
     * The device camera's part: the scan card's start button resumes scanning, then a frame showing
     * the EAN-13 code goes (as NV21) to the frame processor that the sheet gave the camera.
     */
    private fun scan(sheet: SearchBarCodeBottomSheet, code: String) {
        // The start button is clicked only when it and all its parents are visible, so the first
        // scan, with scanning already running, skips it.
        sheet.requireView().findViewById<View>(R.id.button_start_scanning)?.takeIf { shown(it) }?.performClick()
        val camera = cameraSource(preview(sheet))!!
        // Frames are pushed only after the camera reports it has started, so they reach the live
        // processor.
        driver.idleUntil { camera.isStarted }
        // The sheet's processor is read from the camera's private frameProcessor field and fed
        // directly, bypassing a real camera.
        val processor = CameraSource::class.java.getDeclaredField("frameProcessor").apply { isAccessible = true }
            .get(camera) as FrameProcessor
        val width = 640
        val height = 240
        // BitMatrix is indexed column first: matrix[x, y] is true where a bar is drawn.
        val matrix = EAN13Writer().encode(code, BarcodeFormat.EAN_13, width, height)
        // NV21 holds a full luma plane followed by interleaved chroma at quarter size: 640 × 240 =
        // 153600 luma bytes plus 76800 chroma bytes makes 230400, and 128 leaves the chroma
        // neutral.
        val frame = ByteArray(width * height * 3 / 2) { 128.toByte() }
        // Only the luma plane is written: a bar becomes 0 (black) and a gap 255 (white), giving a
        // plain grey-scale image of the code.
        for (y in 0 until height) for (x in 0 until width) frame[y * width + x] = if (matrix[x, y]) 0 else 255.toByte()
        val overlay = views(sheet.requireView()).filterIsInstance<GraphicOverlay>().first()
        processor.processBuffer(ByteBuffer.wrap(frame), FrameMetadata(width, height, 0), overlay)
    }

    /**
     * A view counts as shown only if it and every ancestor up to the first non-View parent are
     * VISIBLE; a visible name inside a GONE card gives false.
     */
    private fun shown(view: View): Boolean =
        generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE }

    /**
     * The most recently resumed activity is taken as the screen on top.
     */
    private fun resumed(): Activity =
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()

    /**
     * Depth-first, pre-order: the root comes first, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
