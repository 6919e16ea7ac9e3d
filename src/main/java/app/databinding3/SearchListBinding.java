package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;

/**
 * Binding for a search input with a suggestions list. Constructor arguments follow the field
 * declaration order.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView suggestionsList;

    @NonNull
    public final MafEditText searchInput;


    @NonNull
    public final View dividerView;

    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayout containerLayout, RecyclerView suggestionsList,
                                MafEditText searchInput, View dividerView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.suggestionsList = suggestionsList;
        this.searchInput = searchInput;
        this.dividerView = dividerView;
    }
}
