package app.analytics4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionManager

/**
 * The app's foreground state (read by the push deep-link routing) and the analytics session it
 * renews: only real start/stop transitions count.
 */
@RunWith(RobolectricTestRunner::class)
class AppForegroundObserverTest {

    private val observer = AppForegroundObserver()
    private val owner = ProcessLifecycleOwner.get()

    @Test
    fun startRenewsTheSessionOnceAndStopKeepsIt() {
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertTrue(AppForegroundObserver.isInForeground)
        assertTrue(AppForegroundObserver.getForegroundState())
        val session = SessionManager.getSessionId()
        assertFalse(session.isNullOrEmpty())

        // A second start while in the foreground is no transition: the session stays.
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(session, SessionManager.getSessionId())

        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertFalse(AppForegroundObserver.isInForeground)
        assertEquals(session, SessionManager.getSessionId())

        // Other events change nothing; coming back starts a new session.
        observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertFalse(AppForegroundObserver.isInForeground)
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertTrue(AppForegroundObserver.isInForeground)
        assertNotEquals(session, SessionManager.getSessionId())
    }
}
