/*
 * Stores gate keepers per app id in concurrent maps, and within each app keys them by gate keeper
 * name.
 */
package instore.gatekeeper

import java.util.concurrent.ConcurrentHashMap

/**
 * Instore implementation of custom gate keeper registry.
 */
class GateKeeperRegistry {

    private val gateKeepersByApp: MutableMap<String, MutableMap<String, GateKeeper>?> =
        ConcurrentHashMap()

    /**
     * Returns null for an unknown app id. Otherwise it returns a new list copied from the app's
     * map, in no set order.
     */
    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val appGateKeepers = gateKeepersByApp[appId] ?: return null
        val gateKeepers: MutableList<GateKeeper> = ArrayList(appGateKeepers.size)
        for ((_, value) in appGateKeepers) {
            gateKeepers.add(value)
        }
        return gateKeepers
    }

    /**
     * Replaces the app's whole map rather than merging into it. With duplicate names the last one
     * wins: a=true followed by a=false stores a=false.
     */
    fun registerGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val appMap: MutableMap<String, GateKeeper> = ConcurrentHashMap()
        for (gateKeeper in gateKeeperList) {
            appMap[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = appMap
    }
}
