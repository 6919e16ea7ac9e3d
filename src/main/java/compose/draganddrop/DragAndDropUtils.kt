package compose.draganddrop

import geometry.Offset
import layout.positionInRoot
import node.requireLayoutNode

/**
 * Hit test a [DragTargetNode] at the given [position]
 */
internal fun hitTest(
    target: DragTargetNode,
    position: Offset
): Boolean = target.containsDragPosition(position)

/**
 * Dispatch a drag event to the given [target]
 */
internal fun dispatchDragEvent(
    target: DragAndDropTarget,
    event: DragAndDropEvent
) = target.dispatchEnterAndMove(event)

/**
 * Determine whether this [DragTargetNode] contains the [position]
 */
private fun DragTargetNode.containsDragPosition(position: Offset): Boolean {
    // Only attached nodes can contain the position
    if (!node.q1()) return false

    val coordinates = requireLayoutNode().coordinates
    if (!coordinates.isAttached) return false

    val size = coordinates.size
    val width = size.width.toFloat()
    val height = size.height.toFloat()
    val (left, top) = coordinates.positionInRoot()
    val right = left + width
    val bottom = top + height
    // Bounds are inclusive in root coordinates, e.g. a 100x50 node at (10, 20) contains (110, 70)
    // but not (111, 70).
    return position.x in left..right && position.y in top..bottom
}

/**
 * A newly entered target always gets onMoved with the same event right after onEntered.
 */
private fun DragAndDropTarget.dispatchEnterAndMove(event: DragAndDropEvent) {
    onEntered(event)
    onMoved(event)
}
