package storelist

import app.logging.Logger2
import app.store.Stores

/**
 * Records how the store list splits into the stores near the user and the rest (nothing else
 * reads the split).
 */
fun updateStoreLists(nearbyStores: List<Stores>, otherStores: List<Stores>) {
    Logger2.log("updateStoreLists", "nearby ${nearbyStores.size}, other ${otherStores.size}")
}
