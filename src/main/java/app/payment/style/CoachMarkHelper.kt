package app.payment.style

/**
 * The literals of SelectorItemBuilder and its ItemStyle: the classes' tags.
 */
object CoachMarkHelper {
    fun itemStyleType(): String = "ItemStyle"
    fun labelType(): String = "SelectorItemBuilder"
}
