/*
 * Abstract binding for a searchable list screen. It holds a search input, a wrapping
 * RelativeLayout, a RecyclerView for the entries and a divider view. A concrete subclass sets all
 * four once through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;

public abstract class CountryListBinding2 extends ViewDataBinding {

    @NonNull
    public final MafEditText searchInput;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView countryRecyclerView;
    @NonNull
    public final View divider;

    /**
     * The arguments are positional, so a subclass must pass them in the declared order; the
     * distinct types make most swaps a compile error.
     */
    protected CountryListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , MafEditText searchInput, RelativeLayout container, RecyclerView countryRecyclerView
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.container = container;
        this.countryRecyclerView = countryRecyclerView;
        this.divider = divider;
    }



}
