/*
 * Base binding for a delivery-info layout that holds the layout's views as public final fields,
 * each assigned once in the constructor, plus two Boolean flags. showExpressDelivery is @Bindable
 * and its setter is abstract, so a subclass decides how a new value is stored and bound.
 * isOnlyNowProduct is a plain field whose setter only stores it. Both getters return null until
 * their setter has run.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base for the product page's delivery section (layout_pdp_delivery_section_view): the express,
 * expected-delivery and delivery-charge rows that PdpDeliverySectionView fills. DeliveryInfoBinding
 * binds showExpressDelivery; isOnlyNowProduct is only kept for the view.
 */
public abstract class AbstractDeliveryInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expressIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final LinearLayoutCompat llDeliveryCharges;
    @NonNull
    public final LinearLayoutCompat llExpectedDelivery;
    @NonNull
    public final LinearLayout llExpressDelivery;
    @NonNull
    public final LinearLayoutCompat llRoot;
    @NonNull
    public final LinearLayout llStandard;
    @NonNull
    public final View mainSeperator;
    @NonNull
    public final View seperator;
    @NonNull
    public final MafTextView tvDeliveryFee;
    @NonNull
    public final MafTextView tvDeliveryDate;
    @NonNull
    public final MafTextView tvDeliveryTime;
    @NonNull
    public final MafTextView tvExpressDeliveryTime;
    @NonNull
    public final MafTextView tvGrocery;
    @NonNull
    public final MafTextView tvAbove;
    @NonNull
    public final MafTextView tvStandardDelivery;
    @NonNull
    public final MafTextView tvStandardInfo;
    @NonNull
    public final MafTextView tvGetWithin;
    @NonNull
    public final MafTextView tvNowDescription;

    @Bindable
    protected Boolean showExpressDelivery;

    protected Boolean isOnlyNowProduct;

    protected AbstractDeliveryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView expressIcon, ImageView infoIcon, LinearLayoutCompat llDeliveryCharges,
            LinearLayoutCompat llExpectedDelivery, LinearLayout llExpressDelivery, LinearLayoutCompat llRoot,
            LinearLayout llStandard, View mainSeperator, View seperator, MafTextView tvDeliveryFee,
            MafTextView tvDeliveryDate, MafTextView tvDeliveryTime, MafTextView tvExpressDeliveryTime,
            MafTextView tvGrocery, MafTextView tvAbove, MafTextView tvStandardDelivery,
            MafTextView tvStandardInfo, MafTextView tvGetWithin, MafTextView tvNowDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressIcon = expressIcon;
        this.infoIcon = infoIcon;
        this.llDeliveryCharges = llDeliveryCharges;
        this.llExpectedDelivery = llExpectedDelivery;
        this.llExpressDelivery = llExpressDelivery;
        this.llRoot = llRoot;
        this.llStandard = llStandard;
        this.mainSeperator = mainSeperator;
        this.seperator = seperator;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvExpressDeliveryTime = tvExpressDeliveryTime;
        this.tvGrocery = tvGrocery;
        this.tvAbove = tvAbove;
        this.tvStandardDelivery = tvStandardDelivery;
        this.tvStandardInfo = tvStandardInfo;
        this.tvGetWithin = tvGetWithin;
        this.tvNowDescription = tvNowDescription;
    }

    public abstract void setShowExpressDelivery(@Nullable Boolean showExpressDelivery);

    @Nullable
    public Boolean getShowExpressDelivery() {
        return showExpressDelivery;
    }

    /**
     * Stores only; nothing here requests a rebind, so changing it updates no view by itself.
     */
    public void setIsOnlyNowProduct(@Nullable Boolean isOnlyNowProduct) {
        this.isOnlyNowProduct = isOnlyNowProduct;
    }

    @Nullable
    public Boolean getIsOnlyNowProduct() {
        return isOnlyNowProduct;
    }
}
