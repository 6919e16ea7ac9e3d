/*
 * Abstract binding for the product details layout. It exposes a scroll view, two included sections
 * as their own bindings (ProductInfoBinding and ProductDetailsBinding3) and two text views, and it
 * holds two bindable values, a product and a description. The getters return the protected fields,
 * which stay null until a subclass stores a value through its setter.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

abstract
public class ProductDetailsBinding extends ViewDataBinding {

    @Bindable
    protected String mDescription;
    @Bindable
    protected ProductContract mProduct;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProductInfoBinding headerContent;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final ProductDetailsBinding3 infoSection;
    @NonNull
    public final MafTextView footerText;

    protected ProductDetailsBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable NestedScrollView scrollView, @Nullable ProductInfoBinding headerContent, @Nullable MafTextView titleText, @Nullable ProductDetailsBinding3 infoSection, @Nullable MafTextView footerText) 
    {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.headerContent = headerContent;
        this.titleText = titleText;
        this.infoSection = infoSection;
        this.footerText = footerText;
    }

    public abstract void setProduct( @Nullable ProductContract Product );

    public abstract void setDescription( @Nullable String Description );

    /**
     * Reads mProduct directly, so it reflects only what the subclass's setProduct has stored.
     */
    @Nullable
    public ProductContract getProduct() {
        return mProduct;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }
}
