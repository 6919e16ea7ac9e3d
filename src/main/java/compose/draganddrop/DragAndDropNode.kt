/*
 * Routes drag and drop events through a tree of these nodes. Each node may hold its own target,
 * built by targetFactory at drag start, and tracks at most one active descendant under the
 * pointer. dispatchDragStart opens a session and onEnded closes it by clearing that state.
 * Movement events decide whether the node itself or a descendant gets entered, moved, exited and
 * drop calls.
 */
package compose.draganddrop

import androidx.compose.ui.Modifier
import node.TraversableNode
import node.TraversalControl
import node.requireOwner
import node.traverseDescendants
import node.traverseDescendantsByKey

internal class DragAndDropNode(
    private val targetFactory: (DragAndDropEvent) -> DragAndDropTarget?
) : Modifier.Node(),
    TraversableNode,
    DragTargetNode {

    /**
     * Every instance shares this private key, so the descendant traversals match other nodes of
     * this class.
     */
    override val traversalKey: Any = UninitializedHolder

    private var activeChild: DragTargetNode? = null

    /**
     * Built for each session and set back to null by onEnded and u1; it is also null when the
     * factory returns no target for the event.
     */
    private var selfTarget: DragAndDropTarget? = null

    fun dispatchDragStart(event: DragAndDropEvent): Boolean {
        if (!q1()) return false
        // Throws IllegalStateException if the previous session was not closed by onEnded.
        check(selfTarget == null) {
            "DragAndDropTarget self reference must be null at the " +
                "start of a drag and drop session"
        }

        selfTarget = targetFactory(event)
        var interested = false
        traverseDescendants {
            val childInterested = it.dispatchDragStart(event)

            if (childInterested) {
                requireOwner().dragAndDropManager.registerPotentialTarget(it)
            }
            // Combining with or, rather than stopping early, lets every descendant receive the
            // start event and be registered if interested.
            interested = interested or childInterested

            true
        }

        return interested || selfTarget != null
    }

    override fun onStarted(event: DragAndDropEvent) {
        // The node's own target takes precedence; the active child is notified only when there is
        // no own target.
        if (selfTarget == null) {
            activeChild?.onStarted(event)
        } else {
            selfTarget?.onStarted(event)
        }
    }

    override fun onEnded(event: DragAndDropEvent) {
        if (!node.q1()) return
        traverseDescendants {
            it.onEnded(event)

            true
        }
        selfTarget?.onEnded(event)
        selfTarget = null
        activeChild = null
    }

    override fun onDrop(event: DragAndDropEvent): Boolean {
        // Prefers the active child, and returns false when neither the child nor the own target
        // exists or accepts the drop.
        return if (activeChild == null) selfTarget?.onDrop(event) == true
        else activeChild?.onDrop(event) == true
    }

    override fun onEntered(event: DragAndDropEvent) {
        if (selfTarget == null) {
            activeChild?.onEntered(event)
        } else {
            selfTarget?.onEntered(event)
        }
    }

    override fun onMoved(event: DragAndDropEvent) {
        val currentChild = activeChild
        val potentialTarget =
            when {
                // Keep the current child while the drag stays inside it
                currentChild != null && hitTest(currentChild, event.position()) -> {
                    currentChild
                }
                else -> {
                    interestedTarget(event)
                }
            }

        // Example: with no active child, entering child B exits the own target and sends B entered
        // then moved. Leaving B for empty space exits B and re-enters the own target. Moving from
        // A straight to B exits A and enters B.
        if (potentialTarget != null && currentChild == null) {
            selfTarget?.onExited(event)
            dispatchDragEvent(potentialTarget, event)
        } else if (potentialTarget == null && currentChild != null) {
            currentChild.onExited(event)
            selfTarget?.let { dispatchDragEvent(it, event) }
        } else if (potentialTarget != currentChild) {
            currentChild?.onExited(event)
            if (potentialTarget != null) {
                dispatchDragEvent(potentialTarget, event)
            }
        } else if (potentialTarget != null) {
            potentialTarget.onMoved(event)
        } else {
            selfTarget?.onMoved(event)
        }
        activeChild = potentialTarget
    }

    override fun onExited(event: DragAndDropEvent) {
        selfTarget?.onExited(event)
        activeChild?.onExited(event)
        activeChild = null
    }

    // Finds the first interested descendant target that contains the event position
    private fun interestedTarget(event: DragAndDropEvent): DragTargetNode? {
        if (!node.q1()) return null
        var target: DragTargetNode? = null
        // The search stops at the first match in traversal order, so where targets overlap the
        // earlier one wins.
        traverseDescendantsByKey(UninitializedHolder) { child ->
            if (child is DragTargetNode &&
                requireOwner().dragAndDropManager.isInterestedTarget(child) &&
                hitTest(child, event.position())
            ) {
                target = child
                TraversalControl.CancelTraversal
            } else {
                TraversalControl.ContinueTraversal
            }
        }
        return target
    }

    // Drops any state left from a drag and drop session
    override fun u1() {
        selfTarget = null
        activeChild = null
    }

    companion object {
        private object UninitializedHolder
    }
}
