/*
 * Pairs a LoadingContentContainer with a list RecyclerView as final typed fields, set once in the
 * constructor. With no bound variables, the caller drives the loading state and the list content
 * through these views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanex.base.utils.LoadingContentContainer;

public abstract class LoadingListBinding extends ViewDataBinding {
    @NonNull
    public final LoadingContentContainer loadingContainer;

    @NonNull
    public final RecyclerView listRecycler;

    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingContentContainer loadingContainer,
                                 RecyclerView listRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.listRecycler = listRecycler;
    }
}
