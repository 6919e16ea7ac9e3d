/*
 * Builds Handler-backed dispatchers: main is made once from the main Looper with an asynchronous
 * Handler, or is null if that throws. createHandler gets an asynchronous Handler by reflection,
 * through createAsync on API 28 and up and the hidden three-argument constructor below that, and
 * falls back to a plain Handler when that constructor is missing. createDispatcher wraps any given
 * Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {

    @JvmField
    val main: MainDispatcher? = try {
        val handler = createHandler(Looper.getMainLooper(), true)
        HandlerContext(handler)
    } catch (t: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                // On 28 and up a reflection failure is not caught here and reaches the caller.
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java).invoke(null, looper) as Handler
            }
            else {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java)
                    // A null callback and true for async messages.
                    constructor.newInstance(looper, null, true)
                }
                catch (e: NoSuchMethodException) {
                    // Hidden constructor absent; fall back to a plain Handler.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun createDispatcher(handler: Handler, name: String? = null): MainDispatcher {
        return HandlerContext(handler, name)
    }
}
