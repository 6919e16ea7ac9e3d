/*
 * Records crash targets and reports crashes once enable has been called; the report step also
 * needs FacebookSdk to be initialized. Rethrowing on the main thread is gated by isEnabled, which
 * returns false, so reportCrash never rethrows.
 */
package app.fensatix

import android.os.Handler
import android.os.Looper
import app.crashreport.CrashAnalyzer
import app.crashreport.CrashReport
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Weak keys let recorded targets be garbage collected, and the synchronized wrapper allows
     * adds and lookups from different threads.
     */
    private val ignoredObjects: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    private var active = false

    @JvmStatic
    fun enable() {
        active = true
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, target: Any) {
        if (!active) return
        ignoredObjects.add(target)
        if (FacebookSdk.isInitialized()) {
            CrashAnalyzer.analyze(e)
            CrashReport.Factory.create(e, CrashReport.Type.FensaTix).record()
        }
        throwOnMainThread(e)
    }

    @JvmStatic
    fun throwOnMainThread(e: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post {
                throw RuntimeException(e)
            }
        }
    }

    // Rethrowing caught crashes on the main thread is switched off.
    @JvmStatic
    fun isEnabled() = false

    @JvmStatic
    fun isIgnored(target: Any) = ignoredObjects.contains(target)
}
