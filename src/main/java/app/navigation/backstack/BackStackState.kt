package app.navigation.backstack

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Subclasses build entries through createBackStackEntry. Callers read the back stack and the
 * transitioning set through the read-only backStack and transitions flows.
 */
abstract class BackStackState {

    /**
     * A fair lock, so waiting threads get the lock in arrival order. It serialises the
     * read-modify-write of backStackFlow in replace, pop and addToBackStack.
     */
    private val lock = ReentrantLock(true)

    private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(listOf())

    private val transitionsFlow = MutableStateFlow<Set<NavBackStackEntry>>(setOf())

    val backStack: StateFlow<List<NavBackStackEntry>> = backStackFlow.asStateFlow()

    val transitions: StateFlow<Set<NavBackStackEntry>> = transitionsFlow.asStateFlow()

    var isNavigating = false

    /**
     * Call to create the [NavBackStackEntry] for a navigation destination.
     */
    abstract fun createBackStackEntry(
        destination: NavDestination,
        args: Bundle?
    ): NavBackStackEntry

    /**
     * Marks the entry with the same id as [backStackEntry] and [backStackEntry] itself as
     * being in a transition, then replaces that entry with [backStackEntry].
     * @param [backStackEntry] the entry that replaces the one with the same id
     */
    open fun push(backStackEntry: NavBackStackEntry) {
        // An entry with the same id must already be on the back stack, or last throws
        // NoSuchElementException.
        val originalEntry = backStack.value
            .last { it.id == backStackEntry.id }
        // The set keeps one copy of each entry, so marking an entry that is already transitioning
        // changes nothing.
        transitionsFlow.value = transitionsFlow.value + originalEntry + backStackEntry
        replace(backStackEntry)
    }

    /**
     * Replace the NavBackStackEntry in the back stack with a new entry.
     */
    open fun replace(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            val mutableBackStack = backStack.value.toMutableList()
            // If no entry has this id, index is -1 and the assignment below throws
            // IndexOutOfBoundsException.
            val index = mutableBackStack.indexOfLast { it.id == backStackEntry.id }
            mutableBackStack[index] = backStackEntry
            backStackFlow.value = mutableBackStack
        }
    }

    /**
     * Removes [popUpTo] and every entry above it from the back stack.
     * @param popUpTo the lowest entry to remove
     */
    open fun pop(
        popUpTo: NavBackStackEntry,
        saveState: Boolean
    ) {
        lock.withLock {
            // Uses equality, not identity. For [A, B, C] and popUpTo B, the result is [A]. If
            // popUpTo is absent, the whole list is kept.
            val newBackStack = backStackFlow.value.takeWhile { it != popUpTo }
            backStackFlow.value = newBackStack
        }
    }

    /**
     * Marks [popUpTo] and the entry that will be shown below it as transitioning,
     * then pops [popUpTo].
     */
    open fun popUpTo(
        popUpTo: NavBackStackEntry,
        saveState: Boolean
    ) {
        // Identity checks, so an equal but distinct entry does not count as already transitioning
        // or present.
        val entryInTransition = transitionsFlow.value.any { it === popUpTo }
        val entryInBackStack = backStack.value.any { it === popUpTo }
        // Nothing to do if the entry is already transitioning and no longer on the back stack
        if (entryInTransition && !entryInBackStack) return

        // Mark the popped entry as transitioning
        transitionsFlow.value = transitionsFlow.value + popUpTo
        // This picks the entry just below popUpTo, which becomes the top after the pop. For [A, B,
        // C] and popUpTo C it is B. If popUpTo is absent, lastIndexOf gives -1 and this is null.
        val upstreamEntry = backStack.value.lastOrNull {
            it != popUpTo && backStack.value.lastIndexOf(it) < backStack.value.lastIndexOf(popUpTo)
        }
        if (upstreamEntry != null) {
            transitionsFlow.value = transitionsFlow.value + upstreamEntry
        }
        pop(popUpTo, saveState)
    }

    /**
     * Marks the [entry] as complete with any transition.
     */
    open fun markTransitionComplete(entry: NavBackStackEntry) {
        // Removing an entry that is not in the set leaves it unchanged.
        transitionsFlow.value = transitionsFlow.value - entry
    }

    /**
     * Marks the [entry] as being in a transition.
     */
    open fun markTransitionStarted(entry: NavBackStackEntry) {
        transitionsFlow.value = transitionsFlow.value + entry
    }

    /**
     * Appends the given [backStackEntry] to the back stack.
     */
    open fun addToBackStack(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            backStackFlow.value = backStackFlow.value + backStackEntry
        }
    }

    /**
     * Marks the current top entry and [backStackEntry] as transitioning, then appends
     * [backStackEntry] to the back stack.
     * @param backStackEntry to add
     */
    open fun popEntry(backStackEntry: NavBackStackEntry) {
        // This returns early only when the entry is both transitioning and already on the stack.
        // Either condition alone still marks and appends it.
        val entryInTransition = transitionsFlow.value.any { it === backStackEntry }
        val entryInBackStack = backStack.value.any { it === backStackEntry }
        // Nothing to do if the entry is already transitioning and already on the back stack
        if (entryInTransition && entryInBackStack) return

        // The outgoing top is marked before the append, so both the outgoing and incoming entries
        // are tracked. On an empty stack only the new entry is marked.
        backStack.value.lastOrNull()?.let {
            transitionsFlow.value = transitionsFlow.value + it
        }
        transitionsFlow.value = transitionsFlow.value + backStackEntry
        addToBackStack(backStackEntry)
    }
}
