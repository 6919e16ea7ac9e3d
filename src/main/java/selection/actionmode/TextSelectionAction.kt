/*
 * Lists the text selection actions; each one's id doubles as its menu order, and each has a
 * platform string label.
 */
package selection.actionmode

import androidx.annotation.StringRes

enum class TextSelectionAction(val id:Int){

    Copy(0),
    Paste(1),
    Cut(2),
    SelectAll(3);

    val order: Int = id

    @StringRes
    fun getLabelResId() = when (this) {
        Copy -> android.R.string.copy
        Paste -> android.R.string.paste
        Cut -> android.R.string.cut
        SelectAll -> android.R.string.selectAll
    }
}
