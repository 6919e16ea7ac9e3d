/*
 * Flattens a header and its child groups into one run of rows. Row 0 is always the header, and the
 * children's rows follow in order only while the section is expanded. A child's change, a toggle,
 * or an add while open is passed up through the one change listener the owner sets. Nested
 * sections work the same way, each counting and indexing its own children's rows.
 */
package groups;

import adapter.ToggleListener;
import expandable.Toggleable;
import items.ItemGroup2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A header row and the groups below it, shown only while the section is open (closed at first).
 * A header that is {@link Toggleable} opens and closes it.
 */
public class SectionGroup implements ItemGroup2, ToggleListener {

    private final ClickableItem<?> header;
    private final List<ItemGroup2> children = new ArrayList<>();
    private boolean expanded;
    private Function0<Unit> changeListener;

    public SectionGroup(ClickableItem<?> header) {
        this.header = header;
        if (header instanceof Toggleable) {
            ((Toggleable) header).setOnToggleListener(this);
        }
    }

    public ClickableItem<?> getHeader() {
        return header;
    }

    public List<ItemGroup2> getChildren() {
        return children;
    }

    public void addChild(ItemGroup2 child) {
        children.add(child);
        // This overwrites any listener the child already had, so a child reports to only the
        // section it was last added to.
        child.setChangeListener(this::onChildChanged);
        // A closed section's row count does not change when a child is added, so no notice is
        // sent.
        if (expanded) notifyChanged();
    }

    public void addChildren(Collection<? extends ItemGroup2> groups) {
        for (ItemGroup2 child : groups) {
            children.add(child);
            child.setChangeListener(this::onChildChanged);
        }
        if (expanded) notifyChanged();
    }

    private Unit onChildChanged() {
        notifyChanged();
        return Unit.INSTANCE;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onToggle() {
        expanded = !expanded;
        notifyChanged();
    }

    @Override
    public int getItemCount() {
        int count = 1;
        if (expanded) {
            for (ItemGroup2 child : children) count += child.getItemCount();
        }
        return count;
    }

    @Override
    public ClickableItem<?> getItem(int position) {
        if (position == 0) return header;
        // Example: an open section with children of 2 and 3 rows. Position 0 is the header, and
        // positions 1–2 map to the first child's 0–1. Position 3 gives index 2, minus 2 is 0 in
        // the second child. When the section is closed, any position above 0 throws.
        int index = position - 1;
        if (expanded) {
            for (ItemGroup2 child : children) {
                int size = child.getItemCount();
                if (index < size) return child.getItem(index);
                index -= size;
            }
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " rows");
    }

    /** Whether [item] is this section's header or one of the rows below it (open or not). */
    public boolean contains(ClickableItem<?> item) {
        // Matching is by identity throughout. Nested sections are searched recursively, but other
        // kinds of group match only as a whole.
        if (header == item) return true;
        for (ItemGroup2 child : children) {
            if (child == item) return true;
            if (child instanceof SectionGroup && ((SectionGroup) child).contains(item)) return true;
        }
        return false;
    }

    @Override
    public Function0<Unit> getChangeListener() {
        return changeListener;
    }

    @Override
    public void setChangeListener(Function0<Unit> listener) {
        changeListener = listener;
    }

    @Override
    public void notifyChanged() {
        if (changeListener != null) changeListener.invoke();
    }
}
