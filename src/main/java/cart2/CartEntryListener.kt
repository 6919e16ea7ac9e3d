/*
 * Notified when a cart entry at an index changes, with optional JSON.
 */
package cart2

interface CartEntryListener {
    fun notifyEntryUpdated(code: String, index: Int, jsonData: String?)
}
