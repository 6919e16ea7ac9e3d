package decoration

import androidx.compose.ui.text.style.TextDecoration

object TextDecorations {
    /** The struck-through price shown beside a discounted one. */
    fun discountDecoration(): TextDecoration = TextDecoration.LineThrough
}
