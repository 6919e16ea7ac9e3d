// Stand-in for the highlight/tooltip library's options (not served by any registry): the view to
// highlight, its offset, colour and style.
package highlight

import android.view.View

class TooltipOptions private constructor(
    val view: View?,
    val offset: TooltipOffset?,
    val color: Int,
    val style: Int
) {
    class TooltipOptionsBuilder {
        private var view: View? = null
        private var offset: TooltipOffset? = null
        private var color: Int = 0
        private var style: Int = 0

        fun setView(view: View): TooltipOptionsBuilder = apply { this.view = view }

        fun setOffset(offset: TooltipOffset): TooltipOptionsBuilder = apply { this.offset = offset }

        fun setColor(color: Int): TooltipOptionsBuilder = apply { this.color = color }

        fun setStyle(style: Int): TooltipOptionsBuilder = apply { this.style = style }

        fun build(): TooltipOptions = TooltipOptions(view, offset, color, style)
    }
}
