/*
 * Wraps one RecyclerView, stored once in the constructor after the root and local field count go
 * to ViewDataBinding. With no inflate method, instances come only from subclasses.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemsList;

    protected RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
    }
}
