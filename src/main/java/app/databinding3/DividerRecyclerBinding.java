/*
 * Holds a divider view and a RecyclerView as final typed fields. No variables are bound, so the
 * caller configures the recycler itself.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DividerRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView itemsRecycler;

    protected DividerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, RecyclerView itemsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.itemsRecycler = itemsRecycler;
    }
}
