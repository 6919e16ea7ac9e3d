/*
 * Keeps the release listeners of one view and notifies them newest first.
 */
package app.solnero

import java.util.ArrayList

internal class SolneRoListenerHolder {

    private val listeners = ArrayList<SolneRoListener>()

    fun addListener(listener: SolneRoListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SolneRoListener) {
        listeners.remove(listener)
    }

    @Suppress("ListIterator")
    fun onRelease() {
        // Walking indexes downward lets a listener remove itself during its callback without
        // causing another listener to be skipped.
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}
