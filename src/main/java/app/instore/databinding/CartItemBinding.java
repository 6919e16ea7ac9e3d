/*
 * Abstract binding for a purchased-item row. It holds the name, quantity and price text views plus
 * the ItemPurchased the row shows, which a subclass stores and reads when it refreshes the views.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.purchase.ItemPurchased;

public abstract class CartItemBinding extends ViewDataBinding {

    @NonNull
    public final MafTextView nameView;

    @NonNull
    public final MafTextView quantityView;

    @NonNull
    public final MafTextView priceView;

    /**
     * Stays null until a subclass setter assigns it.
     */
    protected ItemPurchased item;

    protected CartItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView nameView, MafTextView quantityView, MafTextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.priceView = priceView;
    }

}
