/*
 * ArrayList of elements that adds deep cloning and joins its elements' outer HTML.
 */
package dom.select;

import nodes.Element;

import java.util.ArrayList;
import java.util.List;

public class ElementList extends ArrayList<Element> {
    public ElementList() {
    }

    public ElementList(int initialCapacity) {
        super(initialCapacity);
    }

    public ElementList(List<Element> nodes) {
        super(nodes);
    }

    /**
     * Clones each element into a new list rather than sharing them, so changes to the copy's
     * elements leave the originals alone.
     */
    @Override
    public ElementList clone() {
        ElementList clone = new ElementList(this.size());
        for (Element e : this) {
            clone.add(e.clone());
        }
        return clone;
    }

    /**
     * Newlines go only between entries, so there is no trailing newline, and an empty list gives
     * "".
     */
    public String outerHtml() {
        StringBuilder builder = new StringBuilder();

        for (Element node : this) {
            if (builder.length() != 0) {
                builder.append("\n");
            }

            builder.append(node.outerHtml());
        }

        return builder.toString();
    }

    @Override
    public String toString() {
        return outerHtml();
    }
}
