/*
 * Holds the views of one product row in a list, from image and brand to prices, rating, seller and
 * the add or remove control, plus thirty-two bindable fields. The inflate pair builds the concrete
 * binding for product_recycler_view_item through the data binding library. No setters or getters
 * are declared here, so only subclasses or code in this package write the bindable fields, and
 * each starts null.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melsaren.MelsaRen;
import app.melsaren.SourceCallback;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductViewV2;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;

public abstract class ProductListItemBinding extends ViewDataBinding {
    @NonNull
    public final AddRemoveProductViewV2 addRemoveView;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView priceText;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final MafTextView discountText;

    /**
     * quantityText, oldPriceText and ratingText use NumericalTextView, while the five other text
     * fields use MafTextView.
     */
    @NonNull
    public final NumericalTextView quantityText;

    @NonNull
    public final LinearLayout actionsContainer;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MafTextView brandText;

    @NonNull
    public final NumericalTextView oldPriceText;

    @NonNull
    public final NumericalTextView ratingText;

    @NonNull
    public final MafTextView sellerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageButton removeButton;

    /**
     * quantityState is a MelsaRen and cartState a SourceCallback; despite the similar names
     * they are different types.
     */
    @Bindable
    protected MelsaRen quantityState;

    @Bindable
    protected String productName;

    @Bindable
    protected String productImageUrl;

    @Bindable
    protected String brandName;

    @Bindable
    protected String price;

    @Bindable
    protected String oldPrice;

    @Bindable
    protected String currency;

    @Bindable
    protected String unitLabel;

    @Bindable
    protected String promoText;

    /**
     * Boxed like every bindable field here, so null is a third value distinct from 0 and false.
     */
    @Bindable
    protected Integer quantity;

    @Bindable
    protected Boolean showPromo;

    @Bindable
    protected Boolean showDiscount;

    @Bindable
    protected Boolean selectable;

    @Bindable
    protected String sku;

    @Bindable
    protected String offerId;

    @Bindable
    protected Boolean favorite;

    @Bindable
    protected String rating;

    @Bindable
    protected String sellerName;

    @Bindable
    protected Boolean showRating;

    @Bindable
    protected Boolean showBadge;

    @Bindable
    protected String description;

    @Bindable
    protected Boolean loading;

    @Bindable
    protected Boolean hasError;

    /**
     * Nothing in this class checks that minQuantity is at most maxQuantity or that quantity lies
     * between them.
     */
    @Bindable
    protected Integer maxQuantity;

    @Bindable
    protected Integer minQuantity;

    @Bindable
    protected Boolean expanded;

    @Bindable
    protected Boolean visible;

    /**
     * Holds a SingleSourceContract, a different object from the MelsaRen in quantityState and the
     * SourceCallback in cartState.
     */
    @Bindable
    protected SingleSourceContract contract;

    @Bindable
    protected Boolean showStepper;

    @Bindable
    protected Boolean showAddButton;

    @Bindable
    protected SourceCallback cartState;

    @Bindable
    protected Boolean inStock;

    /**
     * Five MafTextViews, three NumericalTextViews and two ConstraintLayouts share types, so a
     * reordered argument compiles but binds the wrong view. cardLayout comes before footerLayout,
     * and the text views must follow the declared order.
     */
    protected ProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AddRemoveProductViewV2 addRemoveView,
                                     MafTextView titleText, MafTextView priceText, ConstraintLayout cardLayout, MafTextView discountText,
                                     NumericalTextView quantityText, LinearLayout actionsContainer, AppCompatImageView imageView,
                                     MafTextView brandText, NumericalTextView oldPriceText, NumericalTextView ratingText,
                                     MafTextView sellerText, ConstraintLayout footerLayout, AppCompatImageButton removeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemoveView = addRemoveView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.cardLayout = cardLayout;
        this.discountText = discountText;
        this.quantityText = quantityText;
        this.actionsContainer = actionsContainer;
        this.imageView = imageView;
        this.brandText = brandText;
        this.oldPriceText = oldPriceText;
        this.ratingText = ratingText;
        this.sellerText = sellerText;
        this.footerLayout = footerLayout;
        this.removeButton = removeButton;
    }

    @NonNull
    public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates product_recycler_view_item. Passing the parent with attachToRoot false keeps
        // its layout params without adding the view, as a list row needs.
        return ViewDataBinding.<ProductListItemBinding>inflateInternal(inflater, R.layout.product_recycler_view_item, root,
                attachToRoot, component);
    }
}
