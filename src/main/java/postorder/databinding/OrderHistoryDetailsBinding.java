/*
 * Declares the order-history detail screen's view references and its two data variables,
 * consignment and order. The seventeen view fields are final and set once, in parameter order, by
 * the constructor that the concrete binding calls. The two variables start null, and no code in
 * this class assigns them, so their values can arrive only through the abstract setters that a
 * subclass implements. Because the variables are protected, subclass code can read them directly.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

public abstract class OrderHistoryDetailsBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group itemsGroup;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View middleDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * Guidelines draw nothing; they are anchors that other views in the layout are constrained
     * against.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * Item rows are shown through this RecyclerView; this class sets no adapter on it.
     */
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView orderNumberText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView orderDateText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView statusText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView deliveryDateText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView trackingText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView priceText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView quantityText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView totalText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView addressText;
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView contactText;
    /**
     * Nullable and starts null; this class never writes it.
     */
    @Nullable
    protected Consignment consignment;
    /**
     * Nullable and starts null, like consignment; only a subclass can set it.
     */
    @Nullable
    protected Order order;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected OrderHistoryDetailsBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull Group itemsGroup, @NonNull View topDivider,
            @NonNull View middleDivider, @NonNull View bottomDivider,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull RecyclerView itemsList, @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView orderNumberText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView orderDateText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView statusText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView deliveryDateText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView trackingText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView priceText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView quantityText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView totalText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView addressText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView contactText) {
        // localFieldCount is forwarded unchanged, so the base class can size its observers.
        super(bindingComponent, root, localFieldCount);
        // Assignments follow the parameter list one to one. Because most parameters share a type,
        // passing views in the wrong order would still compile.
        this.itemsGroup = itemsGroup;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.itemsList = itemsList;
        this.orderNumberText = orderNumberText;
        this.orderDateText = orderDateText;
        this.statusText = statusText;
        this.deliveryDateText = deliveryDateText;
        this.trackingText = trackingText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.addressText = addressText;
        this.contactText = contactText;
    }

    /**
     * Abstract, so the concrete binding decides how a new consignment reaches the views; the
     * argument may be null.
     */
    public abstract void setConsignment(
            @Nullable Consignment consignment);

    /**
     * Same contract as setConsignment, for the order; callers may pass null.
     */
    public abstract void setOrder(
            @Nullable Order order);
}
