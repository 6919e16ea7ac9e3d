/*
 * Abstract binding for a scrolling list of offers. It exposes a NestedScrollView, a RecyclerView
 * and a nested ProductRatingBinding named toolbar. A product variable is declared, and its setter
 * is left to the concrete binding.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;

public abstract class FragmentPdpShowMoreOffersBinding extends ViewDataBinding {

    /**
     * These hold the variable values for the concrete binding; they start null until a setter
     * stores something.
     */
    protected ProductContract mProduct;
    protected String mProductId;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProductRatingBinding toolbar;

    protected FragmentPdpShowMoreOffersBinding(Object _bindingComponent, View _root
            , int _localFieldCount, NestedScrollView scrollView, RecyclerView recyclerView
            , ProductRatingBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setProduct(@Nullable ProductContract product);


}
