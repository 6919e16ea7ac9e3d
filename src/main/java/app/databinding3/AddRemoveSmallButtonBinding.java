/*
 * Holds the views of the small add and remove layout so callers reach them as typed fields instead
 * of looking them up. The static inflate pair goes through the data binding library, which builds
 * the concrete subclass for the layout and hands the views to the protected constructor.
 * setSelected is left to that subclass. After inflation the fields never change, so one instance
 * stays tied to one view tree.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Compact add and remove control from view_add_remove_small_button: the add-to-cart button and
 * label, an info button, minus and plus buttons around the quantity, and the loader. Fields are
 * named after the ids AddToCartBinding binds. Only selected is bindable; every other state is set
 * on the views directly.
 */
public abstract class AddRemoveSmallButtonBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked NonNull, and the constructor assigns it once from the
     * view the inflater found for it.
     */
    @NonNull
    public final AppCompatImageButton btnAddToCart;

    @NonNull
    public final MafButton btnInfo;

    @NonNull
    public final RelativeLayout addToCartContainer;

    @NonNull
    public final RelativeLayout layoutAddRemoveButtons;

    @NonNull
    public final RelativeLayout layoutLoader;

    @NonNull
    public final LinearLayout llProductQuantitySelector;

    @NonNull
    public final MafTextView tvQuantity;

    @NonNull
    public final AppCompatImageButton quantityDecreaseBtn;

    @NonNull
    public final AppCompatImageButton quantityIncreaseBtn;

    @NonNull
    public final MafTextView tvAddToCart;

    @NonNull
    public final FrameLayout viewAddToCart;

    @NonNull
    public final FrameLayout viewProductQuantitySelector;

    /**
     * Boxed, so it starts null rather than false until setSelected stores a value; being
     * protected, only subclasses and this package read it.
     */
    @Bindable
    protected Boolean selected;

    /**
     * The three image buttons share one type, and so do the two frames. Swapping any of them
     * compiles but stores the wrong view in each field.
     */
    protected AddRemoveSmallButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageButton btnAddToCart, MafButton btnInfo, RelativeLayout addToCartContainer,
                                          RelativeLayout layoutAddRemoveButtons, RelativeLayout layoutLoader, LinearLayout llProductQuantitySelector,
                                          MafTextView tvQuantity, AppCompatImageButton quantityDecreaseBtn, AppCompatImageButton quantityIncreaseBtn,
                                          MafTextView tvAddToCart, FrameLayout viewAddToCart, FrameLayout viewProductQuantitySelector) {
        // _localFieldCount tells the base class how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToCart = btnAddToCart;
        this.btnInfo = btnInfo;
        this.addToCartContainer = addToCartContainer;
        this.layoutAddRemoveButtons = layoutAddRemoveButtons;
        this.layoutLoader = layoutLoader;
        this.llProductQuantitySelector = llProductQuantitySelector;
        this.tvQuantity = tvQuantity;
        this.quantityDecreaseBtn = quantityDecreaseBtn;
        this.quantityIncreaseBtn = quantityIncreaseBtn;
        this.tvAddToCart = tvAddToCart;
        this.viewAddToCart = viewAddToCart;
        this.viewProductQuantitySelector = viewProductQuantitySelector;
    }

    @NonNull
    public static AddRemoveSmallButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the library's default binding component, so callers without a custom component need
        // only this three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddRemoveSmallButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates view_add_remove_small_button and binds it in one step; with a null root the
        // attachToRoot flag has no effect and the returned view is left detached.
        return ViewDataBinding.<AddRemoveSmallButtonBinding>inflateInternal(inflater, R.layout.view_add_remove_small_button, root,
                attachToRoot, component);
    }

    /**
     * Only the concrete subclass decides how a new selected value reaches the views, so this stays
     * abstract.
     */
    public abstract void setSelected(@Nullable Boolean selected);
}
