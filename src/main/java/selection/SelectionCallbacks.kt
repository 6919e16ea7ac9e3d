package selection

import androidx.recyclerview.selection.SelectionTracker
import keyselection.KeySelectionOwner

/** One key at a time; a key may be selected only when it is not the one selected already. */
class SelectionCallbacks(private val owner: KeySelectionOwner<String>) :
    SelectionTracker.SelectionPredicate<String>() {

    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean =
        !nextState || owner.isKeyDifferent(key)

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = true

    override fun canSelectMultiple(): Boolean = false
}
