/*
 * Models the search view's corner radius as a sealed type whose private constructor limits
 * subclasses to the nested ones. CustomRadius wraps a Dp and exposes it as radius. Its equals,
 * hashCode and toString take their outcomes and text from CustomRadiusLiterals, so they follow
 * live literal edits.
 */
package app.search

import androidx.compose.ui.unit.Dp

/**
 * Corner radius of the search view background.
 */
sealed class SearchViewRadius private constructor(val radius: Dp) {

    /**
     * A radius given directly in dp.
     */
    class CustomRadius(private  val value: Dp) : SearchViewRadius(value) {

        override fun equals(other: Any?): Boolean {
            return when {
                // With default literals, the same instance gives true, another type false, a
                // different Dp false, and an equal Dp true.
                this === other -> CustomRadiusLiterals.isBranchOneEnabled
                else -> when(other) {
                    !is CustomRadius  -> CustomRadiusLiterals.isBranchTwoEnabled
                    else -> when {
                        value != other.value -> CustomRadiusLiterals.isBranchThreeEnabled
                        else -> CustomRadiusLiterals.isDefaultEnabled
                    }
                }
            }
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String {
            val prefix: String = CustomRadiusLiterals.prefix
            val label: String =
                CustomRadiusLiterals.label
            val head: String =
                prefix + label + value.toString()
            val suffix: String =
                CustomRadiusLiterals.suffix
            return head + suffix
        }
    }
}
