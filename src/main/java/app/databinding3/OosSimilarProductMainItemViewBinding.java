package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding for oos_similar_product_main_item_view, holding four bindable values and four views.
 */
public abstract class OosSimilarProductMainItemViewBinding extends ViewDataBinding {

    @Bindable
    protected String productName;
    @Bindable
    protected String productCode;
    /**
     * Primitive double, so it defaults to 0.0 and cannot be null, unlike the String values beside
     * it.
     */
    @Bindable
    protected double unitPrice;
    @Bindable
    protected String currencyCode;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final MafTextView priceText;

    /**
     * Views are assigned in argument order. titleText and subtitleText share a type, so swapping
     * them compiles.
     */
    protected OosSimilarProductMainItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView titleText, MafTextView subtitleText, ImageView productImage, MafTextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.productImage = productImage;
        this.priceText = priceText;
    }

    @NonNull
    public static OosSimilarProductMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Here the component parameter is marked nullable.
     */
    @Deprecated
    @NonNull
    public static OosSimilarProductMainItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<OosSimilarProductMainItemViewBinding>inflateInternal(inflater, R.layout.oos_similar_product_main_item_view, root, attachToParent, component);
    }

    /**
     * Only productName has an abstract setter declared here. Null is allowed.
     */
    public abstract void setProductName(@Nullable String productName);

}
