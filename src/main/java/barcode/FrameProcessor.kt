package barcode

import com.google.mlkit.common.MlKitException
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay
import java.nio.ByteBuffer

/**
 * Reads the camera frames of a [CameraSource]: each frame's bytes with their [FrameMetadata], drawn
 * over the given overlay. [stop] ends the processing when the source drops the processor.
 */
interface FrameProcessor {

    @Throws(MlKitException::class)
    fun processBuffer(frameData: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay)

    fun stop()
}
