/*
 * A group node in a vector tree: it holds child nodes, a transform built from pivot, scale,
 * rotation and translation, and an optional clip path, and it draws its children inside them. Each
 * property setter flags the matching derived value as dirty and calls invalidate, and the matrix
 * and clip path are rebuilt lazily at the next draw. The group also tracks, in tint, a single
 * solid color that all its content paints with, for as long as isCacheValid stays true. Children
 * report their changes through childChangeListener, which rechecks that color and passes the
 * change up the tree.
 */
package ui.graphics.cache

import v2.Brush
import v2.Color
import v2.Matrix
import v2.Path
import v2.SolidColor
import x2.DrawScope

/**
 * @see VectorPath
 */
internal class VectorGroup : VectorNode() {

    override var invalidateListener: ((VectorNode) -> Unit)? = null

    private val children = mutableListOf<VectorNode>()
    var name = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Each transform setter only flags matrixDirty, so the matrix is rebuilt once at the next
     * draw, however many properties changed.
     */
    var scaleX: Float = 1f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var scaleY: Float = 1f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var pivotX: Float = 0f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var pivotY: Float = 0f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var rotation: Float = 0f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var translationX: Float = 0f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var translationY: Float = 0f
        set(value) {
            field = value
            matrixDirty = true
            invalidate()
        }

    var clipPathData: List<PathNode> = VectorUtils.emptyPathData()
        set(value) {
            field = value
            clipPathDirty = true
            invalidate()
        }

    val childCount get() = children.size

    private var matrix: Matrix? = null

    // Set when clipPathData changes; clipPath is rebuilt on the next draw.
    private var clipPathDirty = true
    private var clipPath: Path? = null

    /**
     * Unspecified until the first solid color is seen; it keeps that color while every later solid
     * fill, stroke or child tint matches it.
     */
    var tint: Color = Color.Unspecified
        private set

    /**
     * Once false it stays false, because only invalidateCache writes it.
     */
    var isCacheValid = true
        private set

    private var matrixDirty = true

    private fun applyBrush(brush: Brush?) {
        // A null brush leaves the cache state unchanged.
        if (isCacheValid && brush != null) {
            if (brush is SolidColor) {
                applyTint(brush.value)
            } else {
                // Bail to slow path whenever a brush other than a solid color.
                invalidateCache()
            }
        }
    }

    private fun applyTint(color: Color) {
        if (isCacheValid && color != Color.Unspecified) {
            if (tint == Color.Unspecified) {
                tint = color
            } else if (!VectorUtils.colorsEqual(tint, color)) {
                invalidateCache()
            }
        }
    }

    private fun updateCacheFor(child: VectorNode) {
        when {
            child is VectorPath -> {
                applyBrush(child.fill)
                applyBrush(child.stroke)
            }
            child is VectorGroup -> {
                // A child group whose own cache is invalid makes this group invalid too.
                if (child.isCacheValid && isCacheValid) {
                    applyTint(child.tint)
                } else {
                    invalidateCache()
                }
            }
        }
    }

    private fun invalidateCache() {
        isCacheValid = false
        tint = Color.Unspecified
    }

    fun insertChild(index: Int, child: VectorNode) {
        // An index inside the list replaces the child at that index. Any index at or past the end
        // appends, so index 5 on a list of 2 adds the child at position 2.
        if (index < childCount) {
            children[index] = child
        } else {
            children.add(child)
        }

        updateCacheFor(child)

        child.invalidateListener = childChangeListener

        invalidate()
    }

    /**
     * Rechecks the changed child's colors against tint, then forwards the change to this group's
     * own listener if one is set.
     */
    private val childChangeListener: (VectorNode) -> Unit = { child ->
        updateCacheFor(child)
        invalidateListener?.invoke(child)
    }


    private fun hasClipPathData() = clipPathData.isNotEmpty()

    private fun updateClipPath() {
        // With empty clip data, the old clipPath is kept but not applied, because draw checks
        // hasClipPathData again.
        if (hasClipPathData()) {
            val _path = clipPath ?: Path().also {
                clipPath = it
            }
            PathNodes.toPath(clipPathData, _path)
        }
    }

    private fun updateMatrix() {
        val _matrix = matrix?.also { it.reset() } ?: Matrix().also { matrix = it }

        // Applied to a point, this matrix scales and rotates about the pivot and then shifts by
        // the translation. With pivotX 10, scaleX 2 and no rotation or translation, x 15 becomes
        // 15-10=5, then 5*2=10, then 10+10=20.
        _matrix.translate(pivotX + translationX, pivotY + translationY)
        _matrix.rotateZ(rotation)
        _matrix.scale(scaleX, scaleY, 1f)
        _matrix.translate(-pivotX, -pivotY)
    }

    override fun draw(drawScope: DrawScope) {
        if (matrixDirty) {
            updateMatrix()
            matrixDirty = false
        }
        if (clipPathDirty) {
            updateClipPath()
            clipPathDirty = false
        }

        val drawContext = drawScope.drawContext
        val copySize = drawContext.size

        // Save the current matrix and clip
        drawContext.canvas.save()

        // Concatenate the local matrix.
        val _matrix = matrix
        drawContext.transform.apply {
            if (_matrix != null) {
                transform(_matrix)
            }
        }

        // Clip if necessary.
        val _clipPath = clipPath
        if (hasClipPathData() && _clipPath != null) {
            drawContext.transform.clipPath(_clipPath)
        }

        for (index in children.indices) {
            children[index].draw(drawScope)
        }

        // Restore the state.
        drawContext.canvas.restore()
        // Children may change the draw size, so it is reset here along with the canvas state
        // restored above.
        drawContext.size = copySize
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("VGroup: $name")
        for (index in children.indices) {
            val child = children[index]
            builder.append("\t")
            builder.append(child.toString())
            builder.append("\n")
        }
        return builder.toString()
    }

}
