package barcode

import android.app.Activity
import android.util.Size
import android.view.SurfaceHolder
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay
import java.io.IOException

/**
 * The device camera as the scanners use it: which camera is used (0 rear, 1 front), the frame
 * processor that reads its frames, and its start, stop and release by the preview. Frames come only
 * from a device camera; without one nothing reaches the processor.
 */
class CameraSource(private val activity: Activity?, private val graphicOverlay: GraphicOverlay?) {

    private var cameraFacing = 0

    private var frameProcessor: FrameProcessor? = null

    var isStarted = false
        private set

    fun setCameraFacing(facing: Int) {
        cameraFacing = facing
    }

    fun getCameraFacing(): Int = cameraFacing

    /**
     * The previous processor is stopped before the new one takes its place.
     */
    fun setFrameProcessor(processor: FrameProcessor?) {
        graphicOverlay?.clear()
        frameProcessor?.stop()
        frameProcessor = processor
    }

    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder?): CameraSource {
        if (activity == null) throw IOException("No activity to open the camera for")
        isStarted = true
        return this
    }

    fun stop() {
        isStarted = false
    }

    /**
     * Stops the camera and its processor; the source is not used again afterwards.
     */
    fun release() {
        graphicOverlay?.clear()
        stop()
        frameProcessor?.stop()
        frameProcessor = null
    }

    /**
     * A preview size with the picture size that goes with it (null when none is set).
     */
    class SizePair(val preview: Size, val picture: Size?)
}
