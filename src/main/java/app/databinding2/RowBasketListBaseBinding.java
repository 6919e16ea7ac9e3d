/*
 * Abstract binding for a basket-list row with a root LinearLayout, two text views and three
 * ComposeView hosts, all public final fields fixed by the constructor. Its static inflate methods
 * build the row from its layout and return the binding for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RowBasketListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ComposeView cvDiscountView;
    @NonNull
    public final ComposeView productImage;
    @NonNull
    public final MafTextView productName;
    @NonNull
    public final MafTextView tvItemPrice;
    @NonNull
    public final ComposeView viewAddRemoveButton;
    /**
     * The local field count goes to ViewDataBinding; the six views are only stored.
     */
    protected RowBasketListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, ComposeView cvDiscountView, ComposeView productImage
            , MafTextView productName, MafTextView tvItemPrice
            , ComposeView viewAddRemoveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cvDiscountView = cvDiscountView;
        this.productImage = productImage;
        this.productName = productName;
        this.tvItemPrice = tvItemPrice;
        this.viewAddRemoveButton = viewAddRemoveButton;
    }
    @NonNull
    public static RowBasketListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowBasketListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row_basketlist layout and returns the binding the library
        // creates for it, typed here as this base class.
        return ViewDataBinding.<RowBasketListBaseBinding>inflateInternal(inflater, com.jalladex.carrefouruae.fendemex.R.layout.row_basketlist, root, attachToRoot, component);
    }
}
