package textstyles

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes of the design system by role; each gives its size in sp and its line height (size + 6sp). */
object TextSizes {
    class Size(private val size: TextUnit) {
        fun toSp(): TextUnit = size
        val lineHeight: TextUnit get() = (size.value + 6).sp
    }

    private val body = Size(14.sp)

    fun body(): Size = body

    val regular: Size = body
}
