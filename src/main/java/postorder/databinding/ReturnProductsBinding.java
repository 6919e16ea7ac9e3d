/*
 * Declares the views of the return products layout: an action button, a return progress component,
 * a products recycler view, and four text views for subtitle, total, refund and help. It also
 * declares three bindable values: a loading flag, an empty flag and the ReturnOrder. Inflation
 * goes through the data binding library with view_return_products. A subclass sets the view fields
 * once through the constructor and implements the three abstract setters that receive those
 * values.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder;
import com.teldatec.features.postorder.returnorder.components.ReturnProgressBarComponent;

public abstract class ReturnProductsBinding extends ViewDataBinding {

    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final ReturnProgressBarComponent progressBar;

    @NonNull
    public final RecyclerView productsRecyclerView;

    @NonNull
    public final MafTextView refundText;

    @NonNull
    public final MafTextView helpText;

    /**
     * Boxed, so null is allowed besides true and false; filled through setLoading.
     */
    @Bindable
    protected Boolean isLoading;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final MafTextView totalText;

    /**
     * Boxed and nullable; filled through setEmpty.
     */
    @Bindable
    protected Boolean isEmpty;

    @Bindable
    protected ReturnOrder returnOrder;

    /**
     * Parameter order differs from field declaration order and views are passed by position, e.g.
     * subtitleText is the fourth view, ahead of totalText.
     */
    protected ReturnProductsBinding(Object object, View view, int numberOfBindings,
            @NonNull MafButton actionButton,
            @NonNull ReturnProgressBarComponent progressBar,
            @NonNull RecyclerView productsRecyclerView,
            @NonNull MafTextView subtitleText,
            @NonNull MafTextView totalText,
            @NonNull MafTextView refundText,
            @NonNull MafTextView helpText) {
        super(object, view, numberOfBindings);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.productsRecyclerView = productsRecyclerView;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
        this.refundText = refundText;
        this.helpText = helpText;
    }

    @NonNull
    public static ReturnProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView) {
        return inflate(inflater, parent, attachToParentView,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit binding component; the three-argument form passes the default
     * one.
     */
    @Deprecated
    @NonNull
    public static ReturnProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView,
            @Nullable Object component) {
        return ViewDataBinding.<ReturnProductsBinding>inflateInternal(inflater,
                R.layout.view_return_products, parent, attachToParentView, component);
    }

    /**
     * Nullable setters for the three bindable fields; each implementation decides how the value
     * reaches the views.
     */
    public abstract void setLoading(@Nullable Boolean isLoading);

    public abstract void setEmpty(@Nullable Boolean isEmpty);

    public abstract void setReturnOrder(@Nullable ReturnOrder returnOrder);
}
