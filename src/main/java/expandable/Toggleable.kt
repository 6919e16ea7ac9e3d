package expandable

import adapter.ToggleListener

/** A row that opens and closes the group it heads. */
interface Toggleable {
    fun setOnToggleListener(onToggleListener: ToggleListener)
}
