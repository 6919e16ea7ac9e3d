/*
 * Abstract binding for a card layout that exposes a FrameLayout, a CardView and four nested
 * bindings for included layouts. A subclass constructor supplies each field once, and all of them
 * are final.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.BasketTotalBinding;
import fendemex.databinding.ScanningFragmentBinding;
import fendemex.databinding.ScanningStatusBinding;

public abstract class ProductCardBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    /**
     * The binding-typed fields are not views: each carries its own dirty state and is rebound
     * through its own executeBindings, for example when a parent registers it as a contained
     * binding.
     */
    @NonNull
    public final BasketTotalBinding summaryView;
    @NonNull
    public final ScanningFragmentBinding messagesView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ScanningStatusBinding itemsView;
    @NonNull
    public final ConfirmationBaseBinding basketCountView;

    protected ProductCardBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , BasketTotalBinding summaryView
        , ScanningFragmentBinding messagesView
        , CardView cardView
        , ScanningStatusBinding itemsView
        , ConfirmationBaseBinding basketCountView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.summaryView = summaryView;
        this.messagesView = messagesView;
        this.cardView = cardView;
        this.itemsView = itemsView;
        this.basketCountView = basketCountView;
    }
}
