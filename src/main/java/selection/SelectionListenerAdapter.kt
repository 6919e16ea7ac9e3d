package selection

import androidx.recyclerview.selection.SelectionTracker
import keyselection.KeySelectionListener

/** Passes each key's selection change to the listener. */
class SelectionListenerAdapter(private val listener: KeySelectionListener<String>) :
    SelectionTracker.SelectionObserver<String>() {

    override fun onItemStateChanged(key: String, selected: Boolean) {
        listener.onKeySelected(key, selected)
    }
}
