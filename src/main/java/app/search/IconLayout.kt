/*
 * Describes padding and icon size for an icon layout as a sealed hierarchy whose only case here,
 * IconLayoutDefault, is filled from AppColors paddings and IconSize.Size24. IconLayoutConfig
 * compares, hashes and prints its four float paddings through ColorConverter helpers and takes
 * every result and label from FieldsSizeLiterals.
 */
package app.search

import app.icons.IconSize
import app.ui.AppColors
import app.unit.ColorConverter

sealed class IconLayout(val config: IconLayoutConfig) {

    /**
     * Left and right both take the horizontal padding, and top and bottom the vertical one, so the
     * default is symmetric on each axis.
     */
    object IconLayoutDefault : IconLayout(
        IconLayoutConfig(
            left = AppColors.horizontalPadding.value,
            top = AppColors.verticalPadding.value,
            right = AppColors.horizontalPadding.value,
            bottom = AppColors.verticalPadding.value,
            iconSize = IconSize.Size24.instance,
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
         * Checks identity, then type, then left, top, right, bottom and iconSize in that order,
         * and returns at the first field that differs, each outcome with its own
         * FieldsSizeLiterals constant.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return FieldsSizeLiterals.equalsSameInstance

            if (other !is IconLayoutConfig) return FieldsSizeLiterals.equalsOtherType

            if (!ColorConverter.floatEquals(left, other.left)) return FieldsSizeLiterals.leadingIconPaddingStartMismatch
            if (!ColorConverter.floatEquals(top, other.top)) return FieldsSizeLiterals.leadingIconPaddingTopMismatch
            if (!ColorConverter.floatEquals(right, other.right)) return FieldsSizeLiterals.inputFieldPaddingMismatch
            if (!ColorConverter.floatEquals(bottom, other.bottom)) return FieldsSizeLiterals.trailingIconPaddingMismatch
            if (iconSize != other.iconSize) return FieldsSizeLiterals.iconSizeMismatch

            return FieldsSizeLiterals.equalsMatch
        }

        override fun hashCode(): Int {
            // Folds the fields from left to right, multiplying the running value by a different
            // FieldsSizeLiterals multiplier before adding each next field, and uses the same five
            // fields as equals; Int overflow wraps.
            return (((ColorConverter.floatHashCode(left) * FieldsSizeLiterals.firstHashMultiplier + ColorConverter.floatHashCode(top)) * FieldsSizeLiterals.secondHashMultiplier + ColorConverter.floatHashCode(right)) * FieldsSizeLiterals.thirdHashMultiplier + ColorConverter.floatHashCode(bottom)) * FieldsSizeLiterals.fourthHashMultiplier + iconSize.hashCode()
        }

        override fun toString(): String {
            // Joins the prefix, then a label and value for each padding and for iconSize, with
            // separators between them, then the suffix.
            return FieldsSizeLiterals.toStringPrefix + FieldsSizeLiterals.leadingIconPaddingStartLabel + ColorConverter.floatToString(left) +
                    FieldsSizeLiterals.leadingIconPaddingTopSeparator + FieldsSizeLiterals.leadingIconPaddingTopLabel + ColorConverter.floatToString(top) +
                    FieldsSizeLiterals.inputFieldPaddingSeparator + FieldsSizeLiterals.inputFieldPaddingLabel + ColorConverter.floatToString(right) +
                    FieldsSizeLiterals.trailingIconPaddingSeparator + FieldsSizeLiterals.trailingIconPaddingLabel + ColorConverter.floatToString(bottom) +
                    FieldsSizeLiterals.iconSizeSeparator + FieldsSizeLiterals.iconSizeLabel + iconSize + FieldsSizeLiterals.toStringSuffix

        }
    }
}
