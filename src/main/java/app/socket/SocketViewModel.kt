/*
 * Manages a single Socket.IO client. connect stores the token, builds a client for
 * SocketConfig.baseUrl, registers connection listeners and connects. On each connect event, the
 * socket id is saved to shared preferences, the token is sent in an authenticate event, and the
 * order-status listeners are attached. Messages whose meta.statusCode is one of a fixed set of
 * order states are posted to messages, which getMessageLiveData exposes.
 */
package app.socket

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import app.base.AppComponentHolder
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import java.net.URISyntaxException
import app.logging.Logger2
import org.json.JSONException
import org.json.JSONObject

class SocketViewModel(app: Application, schedulerProvider: SchedulerProvider) :
    DataViewModel(app, schedulerProvider) {
    private var socketClient: Socket? = null
    private var authToken: String? = null
    /**
     * Both status codes are compared ignoring case in onNewMessage, and matching messages are
     * dropped without being posted.
     */
    private val successStatus = "UMS_LEFT_SUCCESS"
    private val inProgressStatus = "INPROGRESS"

    private val messages = SingleLiveEvent2<Any?>()
    private val connectListener =
        Emitter.Listener { os: Array<Any?>? -> onConnect(os) }
    private val connectErrorListener =
        Emitter.Listener { os: Array<Any?>? -> onError(os) }
    private val connectTimeoutListener =
        Emitter.Listener { os: Array<Any?>? -> onConnectTimeout(os) }
    private val disconnectListener =
        Emitter.Listener { os: Array<Any?>? -> onDisconnect(os) }
    private val authenticatedListener =
        Emitter.Listener { os: Array<Any?>? -> onAuthenticated(os) }
    /**
     * One listener serves both validateShoppingSessionID and mftgOrderStatus. The !! throws if an
     * event arrives with a null argument array.
     */
    private val validateListener =
        Emitter.Listener { os: Array<Any?>? -> onNewMessage(os!!) }
    private val paymentListener =
        Emitter.Listener { os: Array<Any?>? -> onPaymentCallback(os) }

    private fun onAuthenticated(args: Array<Any?>?) {
        Logger2.log("onAuthenticated", "onAuthenticated ")
    }

    private fun onConnect(args: Array<Any?>?) {
        Logger2.log("onConnect", "Id " + socketClient?.id() + " " + socketClient?.connected())
        AppComponentHolder.getInstance().baseSharedPreferences.setSocketId(socketClient?.id())
        // Calling off before on keeps a reconnect, which runs onConnect again, from attaching the
        // same listener twice.
        socketClient?.off("authenticated", authenticatedListener)
        socketClient?.on("authenticated", authenticatedListener)
        val jsonObject = JSONObject().put("token", authToken)
        // authenticate is emitted only after the authenticated handler is in place, so an
        // immediate reply is not missed.
        emitEvent("authenticate", jsonObject)
        socketClient?.off("validateShoppingSessionID", validateListener)
        socketClient?.on("validateShoppingSessionID", validateListener)
        socketClient?.off("mftgOrderStatus", validateListener)
        socketClient?.on("mftgOrderStatus", validateListener)
    }

    private fun onDisconnect(args: Array<Any?>?) {
        Logger2.log("onDisconnect", "Error in socket connection")
        // Overwrites the id that onConnect stored.
        AppComponentHolder.getInstance().baseSharedPreferences.setSocketId("")
    }

    private fun onNewMessage(args: Array<Any?>) {
        Logger2.log("onNewMessage")
        val statusCode = extractStatusCode(args)

        // Example: "inprogress" equals inProgressStatus ignoring case and is dropped. "Delivered"
        // reaches else and is posted. "delivered" is dropped because isTerminalStatus compares
        // case-sensitively.
        when {
            statusCode.equals(successStatus, true) -> {
            }

            statusCode.equals(inProgressStatus, true) -> {
            }

            else -> {
                if (isTerminalStatus(statusCode)) {
                    // The raw argument array is posted as is, not the extracted status.
                    messages.value = args
                }

            }
        }
    }

    private fun onPaymentCallback(args: Array<Any?>?) {
        Logger2.info("onPaymentCallback", "payment confirmation message ")
    }

    /**
     * Returns the initial value when args is not a non-empty array or when meta or statusCode is
     * missing. A first element or meta value that is not a JSONObject throws ClassCastException,
     * which the catch does not handle.
     */
    private fun extractStatusCode(args: Any?): String {
        var statusCode: String = ""
        if (args is Array<*> && (args as Array<Any?>).isNotEmpty()) {
            val jsonObject = args[0] as JSONObject
            try {
                val metaObject = jsonObject.get("meta") as JSONObject
                statusCode = metaObject.getString("statusCode")
            } catch (e: JSONException) {
                Logger2.logException(e)
            }
        }
        return statusCode
    }

    /**
     * Only lifecycle and payment listeners are attached here. The authentication and order-status
     * listeners are added in onConnect.
     */
    private fun registerListeners() {
        socketClient?.apply {
            on("connect", connectListener)
            on("paymentConfirmation", paymentListener)
            on("connect_timeout", connectTimeoutListener)
            on("connect_error", connectErrorListener)
            on("disconnect", disconnectListener)
        }
    }

    private fun emitEvent(receivedEvent: String, jsonObject: Any?) {
        socketClient?.emit(receivedEvent, jsonObject)
    }

    /**
     * An exact, case-sensitive match, unlike the ignore-case checks in onNewMessage.
     */
    private fun isTerminalStatus(statusCode: String): Boolean {
        return when (statusCode) {
            "WaitCooking",
            "CookingStarted",
            "CookingCompleted",
            "OnWay",
            "Delivered",
            "Closed",
            "Cancelled",
            "Error" -> true

            else -> false
        }
    }

    private fun onError(args: Array<Any?>?) {
        Logger2.log("onError", "Error in socket connection")
    }

    private fun onConnectTimeout(args: Array<Any?>?) {
        Logger2.log("connectTimeOutError", "Error in socket connection")
    }

    /**
     * False while no client has been created.
     */
    private val isConnected: Boolean
        get() = socketClient?.connected() ?: false

    /**
     * Affects only clients created by later connect calls.
     */
    fun setSocketUrl(socketUrl: String) {
        SocketConfig.baseUrl = socketUrl
    }

    /**
     * socketClient stays assigned after disconnecting, so a later connect sees isConnected as
     * false and builds a new client.
     */
    fun disconnect() {
        socketClient?.apply {
            disconnect()

            off("connect", connectListener)
            off("connect_error", connectErrorListener)
            off("authenticated", authenticatedListener)
            off("validateShoppingSessionID", validateListener)
            off("paymentConfirmation", paymentListener)
            off("disconnect", disconnectListener)
        }

    }

    /**
     * With forceNew false, the library can reuse its cached manager for the same URL. The timeout
     * is in milliseconds.
     */
    fun createOptions(forceNew: Boolean, timeout: Long): IO.Options {
        val options = IO.Options()
        options?.forceNew = forceNew
        options?.timeout = timeout
        return options
    }

    fun getMessageLiveData(): LiveData<Any?> {
        return messages
    }

    fun getSocketId(): String? {
        return socketClient?.id()
    }

    fun connect(token: String) {
        // A new client is built when the current one is absent, disconnected, or has a null or
        // empty id. Otherwise the call does nothing and the passed token is not stored.
        if (!isConnected || TextUtils.isEmpty(getSocketId())) {
            try {
                authToken = token
                // An invalid URL throws URISyntaxException, which is only logged. authToken is
                // already updated, but socketClient keeps its previous value.
                socketClient = IO.socket(SocketConfig.baseUrl, createOptions(false, 1000))
                // Listeners are registered before connect() is called on the new client.
                registerListeners()
                socketClient?.connect()
            } catch (e: URISyntaxException) {
                Logger2.logException(e)
            }
        }
    }
}
