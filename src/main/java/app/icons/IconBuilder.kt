/*
 * Collects icon settings through chained setters, each storing one value and returning the same
 * builder, and then draws one Compose Image from them in buildIcon. Rendering uses the first set
 * source in the order painter, image bitmap, image vector, so any source set after that one is
 * ignored. A set modifier replaces the default size modifier entirely, so iconSize only applies
 * when no modifier is given. A set tint becomes a tint color filter. The companion exposes a count
 * that is read once from IconBuilderDefaults.
 */
package app.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.color.Color2
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ColorFilter

/**
 * Fluent builder for composing and rendering an icon.
 *
 * At least one visual source ([painter], [imageBitmap], [imageVector]) must be set before
 * calling [buildIcon]; if none is provided [buildIcon] is a no-op.
 *
 * ```
 * IconBuilder()
 *     .setPainter(painter)
 *     .setIconSize(IconSize.Size24.instance)
 *     .buildIcon()
 * ```
 */
class IconBuilder {

    /**
     * Public to read but writable only through setTintColor; null means Image gets no color
     * filter.
     */
    var tintColor: Color2? = null
        private set
    private var contentDescription: String = ""
    private var modifier: Modifier? = null
    /**
     * Defaults to the 24 dp token and is used only while modifier is null.
     */
    private var iconSize: IconSize = IconSize.Size24.instance

    /**
     * The three sources are independent; setting one does not clear the others, and buildIcon
     * alone decides which one is drawn.
     */
    private var painter: Painter? = null
    private var imageBitmap: ImageBitmap? = null
    private var imageVector: ImageVector? = null

    // ──────────────────────────────────────────────────────────────────────
    // Setters
    // ──────────────────────────────────────────────────────────────────────

    fun setImageBitmap(imageBitmap: ImageBitmap): IconBuilder {
        this.imageBitmap = imageBitmap
        return this
    }
    fun setPainter(painter: Painter): IconBuilder {
        this.painter = painter
        return this
    }
    fun setImageVector(imageVector: ImageVector): IconBuilder {
        this.imageVector = imageVector
        return this
    }
    fun setModifier(modifier: Modifier): IconBuilder {
        // This replaces the whole modifier, so the size from setIconSize is not added to it.
        this.modifier = modifier
        return this
    }
    fun setIconSize(iconSize: IconSize): IconBuilder {
        this.iconSize = iconSize
        return this
    }
    fun setTintColor(tintColor: Color2): IconBuilder {
        this.tintColor = tintColor
        return this
    }

    // ──────────────────────────────────────────────────────────────────────
    // Composition  (Composable — must be invoked from within a Compose scope)
    // ──────────────────────────────────────────────────────────────────────

        @Composable
        fun buildIcon() {
            // ── 1. Painter (prioritized) ──────────────────────────────────
            painter?.let { p ->
                Image(
                    p, contentDescription,
                    modifier ?: Modifier.size(iconSize.dp),
                    colorFilter = tintColor?.let { ColorFilter.tint(it.value) }
                )
                // This is a non-local return through the inline let, so it ends buildIcon and at
                // most one Image is emitted per call.
                return
            }
            // ── 2. Image bitmap ───────────────────────────────────────────────
            imageBitmap?.let { bitmap ->
                Image(
                    bitmap,
                    contentDescription,
                    modifier ?: Modifier.size(iconSize.dp),
                    colorFilter = tintColor?.let { ColorFilter.tint(it.value) }
                )
                // Reached only when painter is null.
                return
            }

            // ── 3. Image vector ───────────────────────────────────────────────
            imageVector?.let { vector ->
                Image(
                    vector,
                    contentDescription,
                    modifier ?: Modifier.size(iconSize.dp),
                    colorFilter = tintColor?.let { ColorFilter.tint(it.value) }
                )
                // Reached only when painter and imageBitmap are both null; past here nothing is
                // drawn.
                return
            }

            // No visual source set — render nothing.
        }

        companion object {
            /**
             * Read once when the companion initializes; 8 with live literals off.
             */
            @JvmField val defaultIconCount: Int = IconBuilderDefaults.defaultIconCount
        }

}
