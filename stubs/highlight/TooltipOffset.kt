// Stand-in for the highlight/tooltip library's offset (not served by any registry).
package highlight

class TooltipOffset(
    val dx: Float,
    val dy: Float,
    val minOffset: Float,
    val marginLeft: Int,
    val marginRight: Int,
    val marginTop: Int,
    val marginBottom: Int
)
