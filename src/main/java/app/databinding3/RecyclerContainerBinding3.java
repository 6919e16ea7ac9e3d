/*
 * Abstract base binding that exposes a single RecyclerView, supplied by the subclass constructor
 * along with the root view and local field count, which go straight to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
