/*
 * Keeps final references to a ConstraintLayout and a RecyclerView, both given by a concrete
 * binding.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a constraint layout holding a recycler view.
 */
public abstract class RecyclerContainerBinding2 extends ViewDataBinding {
    // Views
    public final ConstraintLayout root;
    public final RecyclerView itemsList;

    protected RecyclerContainerBinding2(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout root, RecyclerView itemsList) {
        // The layout root passed to super is the view parameter. The field named root is the
        // separate ConstraintLayout argument.
        super(bindingComponent, view, localFieldCount);

        this.root = root;
        this.itemsList = itemsList;
    }
}
