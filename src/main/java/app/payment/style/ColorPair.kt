package app.payment.style

import app.color.Color2

/**
 * Defines background and border colors of a selector item
 */
class ColorPair(
    val borderColor: Color2,
    val backgroundColor: Color2
) {
    /**
     * No equals or hashCode override: two pairs holding the same colours still compare unequal.
     */
    companion object {
        val CONST_KEY = SelectorThemeLiveLiterals.getStateColorTagInner()
    }
}
