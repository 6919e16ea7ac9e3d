/*
 * Base binding holding a RecyclerView and a nested QuantityItemBinding as public final fields,
 * both set once from constructor arguments.
 */
package app.instore.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final QuantityItemBinding itemBinding;

    protected ItemListBase(Object dc, View root, int localFieldCount, RecyclerView recyclerView, QuantityItemBinding itemBinding) {
        super(dc, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.itemBinding = itemBinding;
    }
}
