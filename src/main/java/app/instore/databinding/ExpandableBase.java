/*
 * Binding base for a layout with one toggle view and an expanded state, which each subclass keeps
 * in the expanded field through its own setExpanded.
 */
package app.instore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableBase extends ViewDataBinding {

    public final View toggleView;

    public abstract void setExpanded(Boolean expanded);
    protected Boolean expanded;

    protected ExpandableBase(Object dc, View root, int localFieldCount, View toggleView) {
        super(dc, root, localFieldCount);
        this.toggleView = toggleView;
    }
}
