/*
 * Couples a SavedStateRegistryController to an owner's lifecycle. performAttach must run while the
 * lifecycle is still INITIALIZED. performRestore attaches first if that has not happened yet, and
 * then must run before the owner reaches STARTED. performSave passes the bundle straight to the
 * controller.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Attaches a [SavedStateRegistryController] to its owner's lifecycle and forwards
 * restore and save calls to it.
 */
class CoachMarkHelper private constructor(private val owner: SavedStateRegistryOwner) {
    private val controller = SavedStateRegistryController()
    private var restored = false

    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.a(Recreator(owner))
        controller.performAttach(lifecycle)
        // Set only after both attach steps have finished, so performRestore skips attaching again
        // on later calls.
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Only states below STARTED pass this check, and with the attach check above, a first
        // restore must still happen in INITIALIZED.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        controller.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    val savedStateRegistryController get() = controller

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): CoachMarkHelper {
            return CoachMarkHelper(owner)
        }
    }
}
