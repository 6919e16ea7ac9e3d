package instore.gatekeeper

/**
 * Instore implementation of custom gate keeper data class.
 */
data class GateKeeper(
    val name: String,
    val value: Boolean
)
