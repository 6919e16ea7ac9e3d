/*
 * Holds a product image, an info container and a name view, plus a bindable ProductContract that
 * the concrete subclass receives through setProduct. No getter is declared, so only this package
 * and subclasses can read the stored product, which stays null until set.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductInfoBinding3 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView productImage;

    @NonNull
    public final LinearLayoutCompat infoContainer;

    @NonNull
    public final MafTextView productName;

    @Bindable
    protected ProductContract product;

    /**
     * Views are stored in the order image, container, name and are never reassigned.
     */
    protected ProductInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView productImage,
                                  LinearLayoutCompat infoContainer, MafTextView productName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.infoContainer = infoContainer;
        this.productName = productName;
    }

    public abstract void setProduct(@Nullable ProductContract product);
}
