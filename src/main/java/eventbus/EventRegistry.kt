/*
 * Dispatches a value to the listeners stored under a Definition key. dispatch calls the callback
 * of each ListenerNode in that key's set, skips other nodes, and keeps going when a callback
 * throws.
 */
package eventbus

import or0.b1_2
import tr0.p_2
import tr0.r_2
import util.snapshot.AtomicSnapshotMap

class EventRegistry {

    private val listeners = AtomicSnapshotMap<Definition<*>, p_2>()

    fun <T> dispatch(definition: Definition<T>, value: T) {
        val listenerSet = listeners.get(definition)
        var error: Throwable? = null
        if (listenerSet != null) {
            // Walk the list from the head's successor until the head is reached again.
            var node = listenerSet.k() as r_2
            while (node != listenerSet) {
                if (node is ListenerNode) {
                    try {
                        @Suppress("UNCHECKED_CAST") (node.callback as Function1<T, Unit>).invoke(value)
                    } catch (e: Throwable) {
                        // The first failure becomes error and later ones are added as suppressed.
                        // For example, two failing callbacks make dispatch rethrow the first with
                        // one suppressed.
                        error = error?.apply { addSuppressed(e) } ?: e
                    }
                }
                node = node.l()
            }
        }
        error?.let { throw it }
    }

    private class ListenerNode(val callback: Function1<*, Unit>) : r_2(), b1_2 {
        override fun dispose() {
            o()
        }
    }
}
