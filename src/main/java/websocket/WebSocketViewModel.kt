package websocket

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import app.logging.Logger2
import cart.CartEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Turns what reaches the food-to-go activity from outside (its start and new intents) into cart
 * events; nothing is handed on before connect().
 */
class WebSocketViewModel(application: Application) : AndroidViewModel(application) {

    private val eventChannel = Channel<CartEvent>(Channel.BUFFERED)
    val events: Flow<CartEvent> = eventChannel.receiveAsFlow()

    private var connected = false

    fun connect() {
        connected = true
    }

    /**
     * An intent naming a product ("productId") opens that product; any other intent is only
     * logged with where it came from.
     */
    fun handleIntent(activity: Activity, intent: Intent?, source: String) {
        Logger2.log("WebSocketViewModel", "${activity.javaClass.simpleName} $source: $intent")
        if (!connected) return
        intent?.getStringExtra("productId")?.takeIf { it.isNotBlank() }?.let {
            eventChannel.trySend(CartEvent.OpenProduct(it))
        }
    }
}
