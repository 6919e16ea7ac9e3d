/*
 * Iterative depth-first walk that reports entry and exit of each node under a root to a
 * NodeVisitor.
 */
package dom.select;

import nodes.Node;

public class NodeTraversor {
    // Depth-first walk of the subtree under root without recursion.
    public static void traverse(NodeVisitor visitor, Node root) {
        Node node = root;
        int depth = 0;

        while (node != null) {
            visitor.head(node, depth);

            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                // With no children, climbs while the node is the last sibling, calling tail on
                // each node left, until a next sibling appears or depth returns to 0.
                for (; node.nextSibling() == null && depth > 0; node = node.parent(), depth--) {
                    visitor.tail(node, depth);
                }
                visitor.tail(node, depth);

                // Reaching the root again ends the walk, so the root's own siblings are never
                // visited.
                if (node == root) {
                    break;
                }

                node = node.nextSibling();
            }
        }
    }
}
