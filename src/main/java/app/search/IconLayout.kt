package app.search

import app.icons.IconSize
import app.ui.AppColors
import app.unit.ColorConverter

sealed class IconLayout(val config: IconLayoutConfig) {

    /**
     * Symmetric insets: horizontal padding on the left and right, vertical padding on the top and
     * bottom, with a 24-size icon.
     */
    object IconLayoutDefault : IconLayout(
        IconLayoutConfig(
            left = AppColors.horizontalPadding,
            top = AppColors.verticalPadding,
            right = AppColors.horizontalPadding,
            bottom = AppColors.verticalPadding,
            iconSize = IconSize.Size24,
        )
    )

    /**
     * Icon layout configuration.
     */
    class IconLayoutConfig(
        private val left: Float,
        private val top: Float,
        private val right: Float,
        val bottom: Float,
        val iconSize: IconSize
    ) {

        /**
         * Fields are checked in order, and the first mismatch decides the result. Floats go
         * through ColorConverter.floatEquals rather than ==.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return FieldsSizeLiterals.isPrimaryBranchEnabled

            if (other !is IconLayoutConfig) return FieldsSizeLiterals.isBranchTwoEnabled

            if (!ColorConverter.floatEquals(left, other.left)) return FieldsSizeLiterals.isBranchThreeEnabled
            if (!ColorConverter.floatEquals(top, other.top)) return FieldsSizeLiterals.isBranchFourEnabled
            if (!ColorConverter.floatEquals(right, other.right)) return FieldsSizeLiterals.isBranchFiveEnabled
            if (!ColorConverter.floatEquals(bottom, other.bottom)) return FieldsSizeLiterals.isBranchSixEnabled
            if (iconSize != other.iconSize) return FieldsSizeLiterals.isBranchSevenEnabled

            return FieldsSizeLiterals.isEqualsEnabled
        }

        /**
         * Use the same fields and the same float helper as equals, so that configs which compare
         * equal also hash equal.
         */
        override fun hashCode(): Int {
            return (((ColorConverter.floatHashCode(left) * FieldsSizeLiterals.hashSeed1 + ColorConverter.floatHashCode(top)) * FieldsSizeLiterals.hashSeed2 + ColorConverter.floatHashCode(right)) * FieldsSizeLiterals.hashSeed3 + ColorConverter.floatHashCode(bottom)) * FieldsSizeLiterals.hashSeed4 + iconSize.hashCode()
        }

        /**
         * Prints every field in declaration order, including the private paddings that have no
         * public getter.
         */
        override fun toString(): String {
            return FieldsSizeLiterals.openingLabel + FieldsSizeLiterals.leadingIconStartLabel + ColorConverter.floatToString(left) +
                    FieldsSizeLiterals.separatorOne + FieldsSizeLiterals.topPaddingLabel + ColorConverter.floatToString(top) +
                    FieldsSizeLiterals.inputSeparator + FieldsSizeLiterals.inputPaddingLabel + ColorConverter.floatToString(right) +
                    FieldsSizeLiterals.fieldsSeparator + FieldsSizeLiterals.trailingPaddingLabel + ColorConverter.floatToString(bottom) +
                    FieldsSizeLiterals.separatorTwo + FieldsSizeLiterals.iconSizeLabel + iconSize + FieldsSizeLiterals.closingLabel

        }
    }
}
