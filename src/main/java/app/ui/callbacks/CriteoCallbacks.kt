/*
 * Receives a loaded value, either on its own or for a slot id.
 */
package app.ui.callbacks

import com.jalladex.persistence.data.criteo.Criteo

interface CriteoCallbacks {
    fun onCriteoLoaded(criteo: Criteo)
    fun onCriteoSlotLoaded(slotId: String, criteo: Criteo)
}
