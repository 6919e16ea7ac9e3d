/*
 * Abstract ViewDataBinding base that keeps the RecyclerView passed by a subclass constructor in a
 * public final field, next to the view and binding component.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object dataBindingComponent, View view, int index, RecyclerView recyclerView) {
        super(dataBindingComponent, view, index);
        this.recyclerView = recyclerView;
    }
}
