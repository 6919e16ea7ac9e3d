package app.icons

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.ImageBitmap

/**
 * Resolves an [IconBuilder] from a set of nullable visual inputs.
 * The first non-null input in priority order wins:
 *   image bitmap → image vector → painter → null
 */
object ImageIconSource : IconSource  {
    /**
     * Held on a singleton, so a painter set by one caller serves every later createBuilder call.
     */
    private var imageBitmap: ImageBitmap? = null
    private var imageVector: ImageVector? = null
    private var painter: Painter? = null

    /**
     * Read once when the object initializes; later IconTypeDefaults changes are not seen here.
     */
    @JvmField
    val iconType: Int = IconTypeDefaults.iconType

    /**
     * Creates a fully configured [IconBuilder] from the current source inputs.
     * Returns null when no visual source has been provided.
     */
    override fun createBuilder(): IconBuilder? {

        // Each builder gets exactly one source.
        imageBitmap?.let { bitmap ->
            return IconBuilder().setImageBitmap(bitmap)
        }

        imageVector?.let { vector ->
            return IconBuilder().setImageVector(vector)
        }

        painter?.let { p ->
            return IconBuilder().setPainter(p)
        }

        return null
    }

    fun setPainter(painter: Painter): ImageIconSource {
        this.painter = painter
        return this
    }
}
