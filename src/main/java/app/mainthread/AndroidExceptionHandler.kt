/*
 * Coroutine exception handler that, on API 26 and 27 only, fetches Thread's hidden pre-handler by
 * reflection and passes it the exception along with the current thread. The lookup result, a
 * Method or null on any failure, is cached in preHandler so later exceptions skip reflection; on
 * other API levels nothing happens.
 */
package app.mainthread

import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Holds `this` until the lookup has run, then the found method or null.
    @Volatile
    private var preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val cached = preHandler
        if (cached !== this) {
            return cached as Method?
        }
        val handler = try {
            val getter = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
            // Only a public static getter is kept, because it is later invoked with a null
            // receiver.
            val isStatic = Modifier.isPublic(getter.modifiers) && Modifier.isStatic(getter.modifiers)
            if (isStatic) getter else null
        } catch (e: Throwable) {
            null
        }
        preHandler = handler
        return handler
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The range is 26..27 since until excludes 28; a null getter or handler means nothing is
        // forwarded.
        if (Build.VERSION.SDK_INT in 26 until 28) {
            val preHandler = findPreHandler()
            (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
