package state

import com.cysanex.base.model.error.ErrorEntity

/**
 * The food-to-go cart's one-time events: a cart call started, the cart was loaded, or it failed
 * (with the analytics values of the action, if any).
 */
sealed class Event {
    object Loading : Event()

    object Loaded : Event()

    data class Error(val error: ErrorEntity, val params: Map<String, String>? = null) : Event()
}
