/*
 * Callbacks for NodeTraversor: head on entry, tail after children, with depth from root.
 */
package dom.select;

import nodes.Node;

public interface NodeVisitor {
    void tail(Node node, int depth);

    void head(Node node, int depth);
}
