/*
 * Holds the views of the order summary sheet's layout and the variables its binding expressions
 * read. The constructor receives each view and stores it in a final field, and hands the binding
 * component, root and observable-field count to ViewDataBinding. A concrete subclass stores the
 * order, misc charge and summary flag through the abstract setters, and the base class's binding
 * machinery refreshes the views from them.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.MiscCharge;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

/**
 * Views and variables of the order summary sheet (fragment_order_summary_bottom_sheet); the
 * constructor takes the views in the order OrderSummaryBinding2 hands them over.
 */
public abstract class FragmentOrderSummaryBottomSheetBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null: the constructor fills it once and nothing reassigns
     * it.
     */
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout container;
    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together, so
     * hiding it hides that whole set of charge views.
     */
    @NonNull
    public final Group chargesGroup;
    @NonNull
    public final View earningSectionDivider;
    @NonNull
    public final View deductionsDivider;
    @NonNull
    public final View sharePointsDivider;
    @NonNull
    public final View paymentMethodsDivider;
    /**
     * Kept under the name the layout gives it.
     */
    @NonNull
    public final View div5;
    @NonNull
    public final View packagingFeesDivider;
    /**
     * Guidelines are invisible; they only give other views a line to constrain to.
     */
    @NonNull
    public final Guideline guideLineBegin;
    @NonNull
    public final Guideline guideLineEnd;
    @NonNull
    public final RelativeLayout miscChargeLayout;
    /**
     * Each RecyclerView shows nothing until it is given an adapter and a layout manager; none is
     * set here.
     */
    @NonNull
    public final RecyclerView miscChargesList;
    @NonNull
    public final RelativeLayout singlePlasticInfoLayout;
    @NonNull
    public final RecyclerView deductionsList;
    @NonNull
    public final RecyclerView earningSectionList;
    @NonNull
    public final RecyclerView paymentMethodsList;
    @NonNull
    public final RecyclerView orderItemsList;
    @NonNull
    public final MafTextView packagingFeesTitle;
    @NonNull
    public final MafTextView deductionsTitle;
    @NonNull
    public final MafTextView grandTotalText;
    @NonNull
    public final MafTextView tvGrandTotalTitle;
    @NonNull
    public final MafTextView tvOrderSummery;
    @NonNull
    public final MafTextView paymentMethodsTitle;
    @NonNull
    public final MafTextView sharePointsAmount;
    @NonNull
    public final MafTextView sharePointsTitle;
    @NonNull
    public final MafTextView sharePointsLabel;
    @NonNull
    public final MafTextView singleShipmentText;

    /**
     * Bound variables are nullable and start null until their setter runs.
     */
    @Nullable
    protected Order mOrder;
    @Nullable
    protected MiscCharge mMiscCharge;
    /**
     * A boxed Boolean, so besides true and false it can hold null.
     */
    @Nullable
    protected Boolean mShowSummary;

    /**
     * Most parameters share types (View, RecyclerView, MafTextView), so two swapped arguments
     * would compile and still bind the wrong view; they must stay in the layout's order.
     */
    protected FragmentOrderSummaryBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, ConstraintLayout container, Group chargesGroup, View earningSectionDivider,
            View deductionsDivider, View sharePointsDivider, View paymentMethodsDivider, View div5,
            View packagingFeesDivider, Guideline guideLineBegin, Guideline guideLineEnd,
            RelativeLayout miscChargeLayout, RecyclerView miscChargesList, RelativeLayout singlePlasticInfoLayout,
            RecyclerView deductionsList, RecyclerView earningSectionList, RecyclerView paymentMethodsList,
            RecyclerView orderItemsList, MafTextView packagingFeesTitle, MafTextView deductionsTitle,
            MafTextView grandTotalText, MafTextView tvGrandTotalTitle, MafTextView tvOrderSummery,
            MafTextView paymentMethodsTitle, MafTextView sharePointsAmount, MafTextView sharePointsTitle,
            MafTextView sharePointsLabel, MafTextView singleShipmentText) {
        // ViewDataBinding uses localFieldCount to size the listeners it keeps for observed fields.
        super(bindingComponent, root, localFieldCount);
        // Each parameter goes to the field of the same name, one to one, with no checks.
        this.closeButton = closeButton;
        this.container = container;
        this.chargesGroup = chargesGroup;
        this.earningSectionDivider = earningSectionDivider;
        this.deductionsDivider = deductionsDivider;
        this.sharePointsDivider = sharePointsDivider;
        this.paymentMethodsDivider = paymentMethodsDivider;
        this.div5 = div5;
        this.packagingFeesDivider = packagingFeesDivider;
        this.guideLineBegin = guideLineBegin;
        this.guideLineEnd = guideLineEnd;
        this.miscChargeLayout = miscChargeLayout;
        this.miscChargesList = miscChargesList;
        this.singlePlasticInfoLayout = singlePlasticInfoLayout;
        this.deductionsList = deductionsList;
        this.earningSectionList = earningSectionList;
        this.paymentMethodsList = paymentMethodsList;
        this.orderItemsList = orderItemsList;
        this.packagingFeesTitle = packagingFeesTitle;
        this.deductionsTitle = deductionsTitle;
        this.grandTotalText = grandTotalText;
        this.tvGrandTotalTitle = tvGrandTotalTitle;
        this.tvOrderSummery = tvOrderSummery;
        this.paymentMethodsTitle = paymentMethodsTitle;
        this.sharePointsAmount = sharePointsAmount;
        this.sharePointsTitle = sharePointsTitle;
        this.sharePointsLabel = sharePointsLabel;
        this.singleShipmentText = singleShipmentText;
    }

    /**
     * Passing null is allowed; the layout's expressions then see no order.
     */
    public abstract void setOrder(@Nullable Order order);

    /**
     * Passing null is allowed, like the order.
     */
    public abstract void setMiscCharge(@Nullable MiscCharge miscCharge);

    /**
     * Null is accepted as well as true and false.
     */
    public abstract void setShowSummary(@Nullable Boolean showSummary);
}
