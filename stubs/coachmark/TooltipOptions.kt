// Stand-in for the coach-mark tooltip library's options (not served by any registry): the target
// view, the layout shown for it, where and how it goes.
package coachmark

import android.view.View

class TooltipOptions private constructor(
    val target: View?,
    val offset: TooltipOffset?,
    val layoutRes: Int,
    val gravity: Int,
    val dismissOnTouch: Boolean,
    val margin: TooltipMargin?
) {

    class TooltipOptionsBuilder {
        private var target: View? = null
        private var offset: TooltipOffset? = null
        private var layoutRes: Int = 0
        private var gravity: Int = 0
        private var dismissOnTouch: Boolean = false
        private var margin: TooltipMargin? = null

        fun target(target: View): TooltipOptionsBuilder = apply { this.target = target }

        fun offset(offset: TooltipOffset): TooltipOptionsBuilder = apply { this.offset = offset }

        fun layoutRes(layoutRes: Int): TooltipOptionsBuilder = apply { this.layoutRes = layoutRes }

        fun gravity(gravity: Int): TooltipOptionsBuilder = apply { this.gravity = gravity }

        fun dismissOnTouch(dismissOnTouch: Boolean): TooltipOptionsBuilder = apply { this.dismissOnTouch = dismissOnTouch }

        fun margin(margin: TooltipMargin): TooltipOptionsBuilder = apply { this.margin = margin }

        fun build(): TooltipOptions = TooltipOptions(target, offset, layoutRes, gravity, dismissOnTouch, margin)
    }
}

// The offset of a tooltip from its target.
class TooltipOffset(
    val dx: Float,
    val dy: Float,
    val minOffset: Float,
    val marginLeft: Int,
    val marginRight: Int,
    val marginTop: Int,
    val marginBottom: Int
)

// The margin of a target's highlight.
class TooltipMargin(val left: Int, val right: Int, val top: Int, val bottom: Int)
