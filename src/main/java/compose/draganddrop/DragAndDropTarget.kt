package compose.draganddrop

/**
 * Callbacks for one drag and drop session: onStarted and onEnded bracket it, onEntered, onMoved
 * and onExited follow the pointer over this target, and onDrop reports whether the drop was taken.
 */
interface DragAndDropTarget {

    /**
     * Notifies the target that a drag and drop session has started.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     */
    fun onStarted(event: DragAndDropEvent)

    /**
     * Notifies the target that the drag and drop session has ended.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     */
    fun onEnded(event: DragAndDropEvent)

    /**
     * Notifies the target that the dragged element has entered it.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     */
    fun onEntered(event: DragAndDropEvent)

    /**
     * Notifies the target that the dragged element has moved inside it.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     */
    fun onMoved(event: DragAndDropEvent)

    /**
     * Notifies the target that the dragged element has exited it.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     */
    fun onExited(event: DragAndDropEvent)

    /**
     * Notifies the target that the dragged element was dropped.
     *
     * @param event DragEvent containing relevant information about this Drag and Drop session
     *
     * @return `true` if the drop event was accepted
     */
    fun onDrop(event: DragAndDropEvent): Boolean
}
