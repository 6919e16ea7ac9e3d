/*
 * Collects every Element under a root that an Evaluator accepts, in depth-first document order,
 * into a new ElementList. A NodeTraversor walk calls the visitor's head on each node. Non-element
 * nodes are skipped there, and the root itself is tested too. Matching happens only in head, so
 * tail is empty.
 */
package dom.select;

import nodes.Element;
import nodes.Node;

import org.jsoup.select.Evaluator;

public class ElementCollector {

    public static ElementList collect(Evaluator evaluator, Element root) {
        ElementList elements = new ElementList();
        CollectMatchingVisitor collectingVisitor = new CollectMatchingVisitor(root, elements, evaluator);

        NodeTraversor.traverse(collectingVisitor, root);

        return elements;
    }

    private static class CollectMatchingVisitor implements NodeVisitor {
        private final ElementList results;
        private final Evaluator evaluator;
        private final Element root;

        CollectMatchingVisitor(Element rootElem, ElementList results, Evaluator evaluator) {
            this.root = rootElem;
            this.results = results;
            this.evaluator = evaluator;
        }

        @Override
        public void head(Node nodeOrThisParent, int depth) {
            if (!(nodeOrThisParent instanceof Element)) {
                return;
            }

            Element element = (Element) nodeOrThisParent;

            // Passing the collection root along with each candidate lets the evaluator judge the
            // element relative to that root.
            boolean isMatch = this.evaluator.matches(this.root, element);

            if (isMatch) {
                this.results.add(element);
            }
        }

        @Override
        public void tail(Node nodeOrThisParent, int depth) {

        }
    }
}
