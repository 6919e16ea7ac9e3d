package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes two lists from one layout. It declares no inflate method of its own.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;

    /**
     * Argument order decides which list becomes firstList. Both share one type, so a swap still
     * compiles.
     */
    protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView firstList, RecyclerView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
