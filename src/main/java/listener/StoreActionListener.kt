package listener

import app.store.Stores

/**
 * Taps on a store map and its store cards: the map itself, a marker (by its index in the store
 * list) and a store's directions.
 */
interface StoreActionListener {
    fun onMapClicked()

    fun onMarkerIndexChanged(index: Int)

    fun openStoreDirections(store: Stores)
}
