package compose.draganddrop

import node.DelegatableNode

/**
 * A modifier node to support drag and drop
 */
internal interface DragTargetNode : DelegatableNode, DragAndDropTarget
