package barcode

/**
 * Size and rotation of one camera frame handed to a [FrameProcessor].
 */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
