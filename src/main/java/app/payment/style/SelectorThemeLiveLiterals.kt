package app.payment.style

/**
 * The literals of SelectorTheme and ColorPair: the results of equals' branches, the hash seeds and
 * the parts of toString, as a data class has them, and the two classes' tags.
 */
object SelectorThemeLiveLiterals {
    fun getStateColorTag(): String = "SelectorTheme"
    fun getStateColorTagInner(): String = "ColorPair"

    fun isEqualsBranchDefault(): Boolean = true
    fun isEqualsBranch1(): Boolean = false
    fun isEqualsBranch2(): Boolean = false
    fun isEqualsBranch3(): Boolean = false
    fun isEqualsBranch4(): Boolean = false
    fun isEqualsDefault(): Boolean = true

    fun getHashBaseSeed(): Int = 31
    fun getHashBaseSeed1(): Int = 31

    fun getToStringHeader(): String = "SelectorTheme("
    fun getDefaultColorLabel(): String = "defaultColor="
    fun getSeparator(): String = ", "
    fun getActiveColorLabel(): String = "activeColor="
    fun getSeparator2(): String = ", "
    fun getSelectedColorLabel(): String = "selectedColor="
    fun getToStringFooter(): String = ")"
}
