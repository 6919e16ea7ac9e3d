/*
 * Holds three ColorPairs for a selector item, by default the default border and background colors,
 * the primary colors, and primary on primary. equals checks identity, type and then each pair in
 * turn, returning a SelectorThemeLiveLiterals value at each exit, and hashCode mixes the three
 * pair hashes with seeds from the same source.
 */
package app.payment.style

import app.color.Color2

class SelectorTheme(
    val defaultColor: ColorPair = ColorPair(Color2.defaultBorderColor(), Color2.defaultBackgroundColor()),
    val activeColor: ColorPair = ColorPair(Color2.primaryColor(), Color2.primaryBackgroundColor()),
    private val selectedColor: ColorPair = ColorPair(Color2.primaryColor(), Color2.primaryColor()),
) {
    //generates theme associated with an item in a selector

    companion object {
        val CONST_KEY = SelectorThemeLiveLiterals.getStateColorTag()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return SelectorThemeLiveLiterals.isEqualsBranchDefault()
        if (other !is SelectorTheme) return SelectorThemeLiveLiterals.isEqualsBranch1()
        // ColorPair does not override equals, so pairs are compared by reference here.
        if (defaultColor != other.defaultColor) return SelectorThemeLiveLiterals.isEqualsBranch2()
        if (activeColor != other.activeColor) return SelectorThemeLiveLiterals.isEqualsBranch3()
        if (selectedColor != other.selectedColor) return SelectorThemeLiveLiterals.isEqualsBranch4()
        return SelectorThemeLiveLiterals.isEqualsDefault()
    }

    override fun hashCode(): Int {
        var hcValue = defaultColor.hashCode()
        // The running hash is multiplied by a seed before each addition; with seeds s and s1 the
        // result is (default*s + active)*s1 + selected.
        hcValue = hcValue * SelectorThemeLiveLiterals.getHashBaseSeed() + activeColor.hashCode()
        hcValue = hcValue * SelectorThemeLiveLiterals.getHashBaseSeed1() + selectedColor.hashCode()
        return hcValue
    }

    override fun toString(): String {
        // Joins header, labels, separators and footer from SelectorThemeLiveLiterals, with each
        // pair shown through its own toString.
        return SelectorThemeLiveLiterals.getToStringHeader() + SelectorThemeLiveLiterals.getDefaultColorLabel() + defaultColor + SelectorThemeLiveLiterals.getSeparator() + SelectorThemeLiveLiterals.getActiveColorLabel() + activeColor + SelectorThemeLiveLiterals.getSeparator2() + SelectorThemeLiveLiterals.getSelectedColorLabel() + selectedColor + SelectorThemeLiveLiterals.getToStringFooter()
    }
}
