/*
 * Binds a return-and-refund summary screen from four variables: a ReturnRequestState, a
 * CalculateRefundResponse, an Order and a showProgress Boolean. Their values go into labels,
 * visibility toggles, a bitmap list and two contained child bindings. Each setter stores its
 * value, ORs one bit into mDirtyFlags and schedules a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and derives text and visibility values only for the groups
 * whose masks are hit before writing them to the views and rebinding the children. Every read or
 * write of mDirtyFlags happens inside synchronized(this), so a setter that runs during a pass
 * leaves its bit for the next pass.
 */
package postorder.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecyclerBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.databinding.ErrorLayoutBinding;
import orders.ui.OrderBindingsKt;
import app.pricing.PriceFormatter;
import postorder.returns.state.ReturnRequestState;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.LangString;
import com.teldatec.features.postorder.data.models.orderhistory.Location;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse;
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundMode;
import com.teldatec.features.postorder.data.models.returncreation.ResponseItemEligibleFlags;
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethod;
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason;
import com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView;

import java.util.List;

/**
 * Views handed to the ReturnSummaryBinding constructor are reached through its fields (titleText,
 * trackingText, timeline, refundSummary and so on); the private mboundView fields below hold the
 * remaining views that are found only by their binding tags.
 */
public class ReturnRefundBindingImpl extends ReturnSummaryBinding  {

    /**
     * The root view in slot 0 hosts custom_error_layout, whose binding lands in slot 31. The
     * LinearLayout in slot 1 hosts the thumbnail layout, whose binding lands in slot 30.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 32 to 40, so mapBindings can place those views by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // 41 is the total slot count (0 to 40) and must match the count passed to mapBindings in
        // the public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(41);
        includedLayouts.setIncludes(0, 
            new String[] {"custom_error_layout"},
            new int[] {31},
            new int[] {com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        includedLayouts.setIncludes(1, 
            new String[] {"product_thumbnail_with_quantity_badge"},
            new int[] {30},
            new int[] {com.teldatec.features.postorder.R.layout.product_thumbnail_with_quantity_badge});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.content_layout, 32);
        viewIdToIndex.put(R.id.compose_header, 33);
        viewIdToIndex.put(R.id.return_progress, 34);
        viewIdToIndex.put(R.id.textView24, 35);
        viewIdToIndex.put(R.id.textView15, 36);
        viewIdToIndex.put(R.id.textVixew1s, 37);
        viewIdToIndex.put(R.id.tv_return_review_conditions, 38);
        viewIdToIndex.put(R.id.btn_confirm, 39);
        viewIdToIndex.put(R.id.maf_loader_view, 40);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Each mboundViewN field is the view at slot N of the bindings array; the plain View fields
     * (slots 10, 13, 16, 19, 22, 24, 27) only ever have their visibility set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView11;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView14;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView17;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView2;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView20;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView23;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView25;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView26;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView28;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView29;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView3;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView4;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView9;
    // dirty flags: bits 0-1 included bindings, bits 2-5 variables, bit 6 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Resolves every tagged and id-mapped view under root into a 41-slot array, then passes that
     * array to the private constructor, which casts each slot to its view type.
     */
    public ReturnRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includedLayouts, viewIdToIndex));
    }
    private ReturnRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; onFieldChange receives them as local ids 0
        // and 1.
        super(bindingComponent, root, 2
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[39]
            , (androidx.compose.ui.platform.ComposeView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (ErrorLayoutBinding) bindings[31]
            , (ProductThumbnailBindingBase) bindings[30]
            , (android.widget.ImageView) bindings[40]
            , (com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView) bindings[34]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[36]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[35]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[37]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[38]
            );
        // Makes this binding the container of both child bindings; executeBindings then rebinds
        // them at the end of each pass.
        setContainedBinding(this.timeline);
        setContainedBinding(this.refundSummary);
        // Clearing each tag after the view is looked up removes the binding marker that
        // mapBindings used to find it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.deliveryText.setTag(null);
        this.trackingText.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Schedules the first full bind; invalidateAll replaces the initial -1 flag value with
        // only the invalidate-all bit.
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed, and 0x40 is part of every mask tested in
     * executeBindings, so every group is recomputed. Both children are invalidated as well, so the
     * whole tree rebinds on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        refundSummary.invalidateAll();
        timeline.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if either child still has pending work;
     * the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refundSummary.hasPendingBindings()) {
            return true;
        }
        if (timeline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.returnStatus == variableId) {
            setReturnStatus((ReturnRequestState) variable);
        }
        else if (BR.refundResponse == variableId) {
            setRefundResponse((com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.teldatec.features.postorder.data.models.orderhistory.Order) variable);
        }
        else if (BR.showProgress == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit (returnStatus 0x4,
     * refundResponse 0x8, order 0x10, showProgress 0x20), notify property observers, then request
     * a rebind. Storing a value equal to the current one still marks the bit and still costs a
     * pass.
     */
    @Override
    public void setReturnStatus(@Nullable ReturnRequestState ReturnStatus) {
        this.mReturnStatus = ReturnStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.returnStatus);
        super.requestRebind();
    }
    @Override
    public void setRefundResponse(@Nullable com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse RefundResponse) {
        this.mRefundResponse = RefundResponse;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.refundResponse);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.teldatec.features.postorder.data.models.orderhistory.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }

    /**
     * Called when an observed child binding reports a change: local id 0 is the thumbnail binding
     * and local id 1 is the error binding, matching dirty bits 0x1 and 0x2.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductThumbnail((ProductThumbnailBindingBase) object, fieldId);
            case 1 :
                return onChangeCustomError((ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the bit; any other field id returns false and
     * leaves the flags alone. No mask in executeBindings tests 0x1 or 0x2, so this bit only keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeProductThumbnail(ProductThumbnailBindingBase ProductThumbnail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomError(ErrorLayoutBinding CustomError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner down, so both children share this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refundSummary.setLifecycleOwner(lifecycleOwner);
        timeline.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Work is split by masks that combine the invalidate-all bit 0x40 with the variables a value
     * depends on. 0x44 is returnStatus alone, 0x48 is refundResponse, 0x50 is order, 0x54 is
     * returnStatus plus order, 0x58 is refundResponse plus order, 0x64 is returnStatus plus
     * showProgress, and 0x74 is everything except refundResponse. For example, after only setOrder
     * the snapshot is 0x10: the 0x54, 0x58 and 0x50 groups run, while the 0x44 and 0x64 groups
     * keep their defaults and leave their views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a setter running during this pass
            // sets a bit that survives into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once into a local gives the whole pass one consistent set of values,
        // even if a setter replaces a field meanwhile.
        ReturnRequestState returnStatus = this.mReturnStatus;
        com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse refundResponse = this.mRefundResponse;
        com.teldatec.features.postorder.data.models.orderhistory.Order order = this.mOrder;
        java.lang.Boolean showProgress = this.mShowProgress;
        // These defaults apply when a group is skipped or a source is null: 0.0 for the quantity,
        // false for flags, null for text, and 0 for visibility ints, which equals View.VISIBLE.
        double returnQuantityValue = 0.0;
        com.teldatec.features.postorder.data.models.returncreation.ReturnMethod returnMethod = null;
        java.util.List<android.graphics.Bitmap> returnImages = null;
        int returnImagesSize = 0;
        java.lang.String returnReasonText = null;
        java.lang.Double returnQuantity = null;
        java.lang.String pickUpTimeDetailsText = null;
        java.lang.String returnStatusCardInfoOrName = null;
        boolean itemByWeight = false;
        java.lang.String itemImageUrl = null;
        com.teldatec.features.postorder.data.models.returncreation.ReturnReason returnReason = null;
        java.lang.String returnMethodId = null;
        int returnMethodDividerVisibility = 0;
        boolean isPickupMethod = false;
        java.lang.String productNameText = null;
        java.lang.String returnMethodName = null;
        int storeReturnVisibility = 0;
        int imageUploadVisibility = 0;

        // Everything derived from returnStatus is computed here; the mask leaves out only the
        // refundResponse bit, because none of these values depend on it.
        if ((dirtyFlags & 0x74L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                com.teldatec.features.postorder.data.models.returncreation.PaymentRefundMode returnStatusPaymentMode = null;
                com.teldatec.features.postorder.data.models.returncreation.ResponseItemEligibleFlags eligibility = null;
                java.lang.String returnStatusPickupTime = null;
                com.teldatec.features.postorder.data.models.orderhistory.Item returnStatusItem = null;
                java.lang.String langCode = null;
                com.teldatec.features.postorder.data.models.orderhistory.LangString itemProductName = null;
                java.lang.Boolean imageUploadEnabled = null;

                    // A null returnStatus leaves every value below null, and this carries through.
                    // The image upload and store-return views become GONE, the bitmap list gets a
                    // null list with size 0, and the quantity stays 0.0.
                    if (returnStatus != null) {
                        returnStatusPaymentMode = returnStatus.getRefundMode();
                        eligibility = returnStatus.getItemEligibilityFlags();
                        returnQuantity = returnStatus.getRefundAmount();
                        returnImages = returnStatus.getLargePhotos();
                        returnStatusPickupTime = returnStatus.getReasonText();
                        returnStatusItem = returnStatus.getSelectedItem();
                        langCode = returnStatus.getRefundReference();
                    }

                    if (returnStatusPaymentMode != null) {
                        returnStatusCardInfoOrName = returnStatusPaymentMode.getCardInfoOrName();
                    }
                    if (eligibility != null) {
                        imageUploadEnabled = eligibility.getImageUploadEnabled();
                    }
                    // The Double is unboxed only when present, so a missing amount keeps
                    // returnQuantityValue at 0.0 while the boxed returnQuantity stays null for the
                    // child's setPrice.
                    if (returnQuantity != null) {
                        returnQuantityValue = returnQuantity;
                    }
                    if (returnImages != null) {
                        returnImagesSize = returnImages.size();
                    }
                    // This string is built whenever the group runs, even when its format argument
                    // is null.
                    pickUpTimeDetailsText = trackingText.getResources().getString(R.string.pick_up_time_details, returnStatusPickupTime);
                    if (returnStatusItem != null) {
                        itemProductName = returnStatusItem.getProductName();
                        itemByWeight = returnStatusItem.isByWeight();
                        itemImageUrl = returnStatusItem.getImageUrl();
                    }
                // safeUnbox turns a null Boolean into false, so missing eligibility flags hide the
                // upload section instead of throwing.
                boolean safeUnboxImageUploadEnabled = androidx.databinding.ViewDataBinding.safeUnbox(imageUploadEnabled);
                // The high bits set here and in the later groups record which branch of a
                // condition was taken. They exist only in the local copy, and among them only
                // 0x10000 (pickup) is read later in this pass.
                if((dirtyFlags & 0x44L) != 0) {
                    if (safeUnboxImageUploadEnabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // The LangString is resolved with langCode as its key argument; with no
                    // selected item, the name stays null.
                    if (itemProductName != null) {
                        productNameText = itemProductName.getString(langCode);
                    }
                imageUploadVisibility = safeUnboxImageUploadEnabled ? View.VISIBLE : View.GONE;
            }
            // returnReason feeds both the reason text (0x44) and the packaging-conditions check in
            // the 0x64 group, so it is read when either returnStatus or showProgress changed.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (returnStatus != null) {
                        returnReason = returnStatus.getSelectedReason();
                    }

                if((dirtyFlags & 0x44L) != 0) {
                    java.lang.String returnReasonName = null;
                    if (returnReason != null) {
                        returnReasonName = returnReason.getReasonName();
                    }
                    // Formats the reason name into the return_reason_formatter resource; a missing
                    // reason still produces a string, with null passed as its argument.
                    returnReasonText = mboundView4.getResources().getString(R.string.return_reason_formatter, returnReasonName);
                }
            }
                // returnMethod and its id are read whenever the outer 0x74 group runs, because the
                // pickup and store-return checks and the later visibility helpers all need them,
                // whichever variable changed.
                if (returnStatus != null) {
                    returnMethod = returnStatus.getReturnMethod();
                }

            if ((dirtyFlags & 0x44L) != 0 && returnMethod != null) {
                returnMethodName = returnMethod.getName();
            }
                if (returnMethod != null) {
                    returnMethodId = returnMethod.getId();
                }
            if ((dirtyFlags & 0x54L) != 0) {
                // Calling equals on the literal tolerates a null id, which counts as not pickup.
                isPickupMethod = "PICKUP".equals(returnMethodId);
                if((dirtyFlags & 0x54L) != 0) {
                    if (isPickupMethod) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x44L) != 0) {
                    if (isPickupMethod) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // With 0x44 set, the divider is GONE for any method other than "PICKUP" and
                // VISIBLE for "PICKUP". When only order changed, the value falls to VISIBLE, but
                // the divider is written only under 0x44, so that value is never applied.
                returnMethodDividerVisibility = ((dirtyFlags & 0x44L) != 0 && !isPickupMethod) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x44L) != 0) {
                // A method id of exactly "STORERETURN" shows slots 22 and 23; any other id,
                // including null, hides them.
                boolean isStoreReturn = "STORERETURN".equals(returnMethodId);
                if (isStoreReturn) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                storeReturnVisibility = isStoreReturn ? View.VISIBLE : View.GONE;
            }
        }

        // The refund section depends on refundResponse and on order (for the currency and
        // location); these values keep their null defaults when neither changed.
        java.lang.String totalRefundText = null;
        java.lang.String refundAmountText = null;
        int pickUpCostVisibility = 0;
        java.lang.String locationAddress = null;
        com.teldatec.features.postorder.data.models.orderhistory.Location location = null;
        java.lang.String locationContactNumber = null;
        java.lang.Double refundResponsePickUPCost = null;
        java.lang.String orderCurrencyCode = null;
        java.lang.String pickUpCostText = null;
        // All three amounts are formatted with the order's currency code; a null response or order
        // passes null amounts or a null code straight to PriceFormatter.
        if ((dirtyFlags & 0x58L) != 0) {
            java.lang.Double refundResponseTotalRefundAmount = null;
            java.lang.Double refundResponseRefundAmount = null;
                    if (refundResponse != null) {
                        refundResponseRefundAmount = refundResponse.getRefundAmount();
                        refundResponsePickUPCost = refundResponse.getPickUPCost();
                        refundResponseTotalRefundAmount = refundResponse.getTotalRefundAmount();
                    }

                    if (order != null) {
                        orderCurrencyCode = order.getCurrencyCode();
                    }
                if((dirtyFlags & 0x48L) != 0) {
                    // The pick-up cost row is shown exactly when the response carries a non-null
                    // pick-up cost, so a cost of 0.0 still counts as present and stays visible.
                    boolean hasPickUpCost = refundResponsePickUPCost != null;
                    if (hasPickUpCost) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    pickUpCostVisibility = hasPickUpCost ? View.VISIBLE : View.GONE;
                }
            refundAmountText = PriceFormatter.formatPrice(getRoot().getContext(), refundResponseRefundAmount, orderCurrencyCode);
            pickUpCostText = PriceFormatter.formatPrice(getRoot().getContext(), refundResponsePickUPCost, orderCurrencyCode);
            totalRefundText = PriceFormatter.formatPrice(getRoot().getContext(), refundResponseTotalRefundAmount, orderCurrencyCode);
            // Address and contact number come from the order's location, so they are refreshed
            // only on an order change or a full invalidation; a null order or location writes null
            // into both labels.
            if ((dirtyFlags & 0x50L) != 0) {
                    if (order != null) {
                        location = order.getLocation();
                    }
                    if (location != null) {
                        locationContactNumber = location.getContactNumber();
                        locationAddress = location.getAddress();
                    }
            }
        }

        // Visibility of the method, location, pick-up time and packaging rows depends on
        // returnStatus and showProgress; ReturnMethod and ReturnReason make the actual decisions.
        int pickUpTimeVisibility = 0;
        int returnMethodVisibility = 0;
        int returnLocationVisibility = 0;
        int packagingConditionsVisibility = 0;
        if ((dirtyFlags & 0x64L) != 0) {
            // A null showProgress is passed to those helpers as false.
            boolean safeUnboxShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(showProgress);
            boolean canShowPickUpTime = false;
            boolean canShowReturnMethod = false;
            boolean canShowReturnLocation = false;
                // With no return method, all three flags stay false, so the method, location and
                // pick-up time rows are hidden.
                if (returnMethod != null) {
                    canShowPickUpTime = returnMethod.canShowPickUpTime(safeUnboxShowProgress, returnMethodId);
                    canShowReturnMethod = returnMethod.canShowReturnMethod(safeUnboxShowProgress);
                    canShowReturnLocation = returnMethod.canShowReturnLocation(safeUnboxShowProgress, returnMethodId);
                }

            if((dirtyFlags & 0x64L) != 0) {
                if (canShowPickUpTime) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if (canShowReturnMethod) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if (canShowReturnLocation) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Packaging conditions depend on the selected reason, not on the method; with no
            // reason, they are hidden.
            boolean canShowPackagingConditions = false;
                if (returnReason != null) {
                    canShowPackagingConditions = returnReason.canShowPackagingConditions(safeUnboxShowProgress);
                }
            if((dirtyFlags & 0x64L) != 0) {
                if (canShowPackagingConditions) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            pickUpTimeVisibility = canShowPickUpTime ? View.VISIBLE : View.GONE;
            returnMethodVisibility = canShowReturnMethod ? View.VISIBLE : View.GONE;
            returnLocationVisibility = canShowReturnLocation ? View.VISIBLE : View.GONE;
            packagingConditionsVisibility = canShowPackagingConditions ? View.VISIBLE : View.GONE;
        }
        // hasContactNumber is computed only when the pickup branch bit 0x10000 was set above,
        // which happens only in the 0x54 group when the method id is "PICKUP". Re-reading the
        // location here covers passes where the 0x50 group did not run, such as a change to
        // returnStatus alone.
        boolean hasContactNumber = false;
            if((dirtyFlags & 0x10000L) != 0) {
                if (order != null) {
                    location = order.getLocation();
                }
                if (location != null) {
                    locationContactNumber = location.getContactNumber();
                }
                hasContactNumber = locationContactNumber != null;
            }
        int contactVisibility = 0;
        // Example: a "PICKUP" method whose order location has a contact number makes slots 17 to
        // 19 VISIBLE; "PICKUP" without a number, or any other method, makes them GONE.
        if ((dirtyFlags & 0x54L) != 0) {
            // the contact number is only shown for pickup returns
            if (!isPickupMethod) {
                hasContactNumber = false;
            }
            if((dirtyFlags & 0x54L) != 0) {
                if (hasContactNumber) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            contactVisibility = hasContactNumber ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            // Views are written in the same mask groups that computed their values, so each view
            // is touched only when something it shows could have changed. The child binding
            // receives the item's by-weight flag, the boxed refund amount and the item image URL
            // through its setters.
            this.refundSummary.setIsSelected(itemByWeight);
            this.refundSummary.setPrice(returnQuantity);
            this.refundSummary.setProductName(itemImageUrl);
            this.mboundView10.setVisibility(returnMethodDividerVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, returnMethodName);
            TextViewBindingAdapter.setText(this.mboundView2, productNameText);
            this.mboundView22.setVisibility(storeReturnVisibility);
            this.mboundView23.setVisibility(storeReturnVisibility);
            this.mboundView27.setVisibility(imageUploadVisibility);
            this.mboundView28.setVisibility(imageUploadVisibility);
            this.mboundView29.setVisibility(imageUploadVisibility);
            // The list receives the photos, their size computed above (0 when the list is null),
            // and the fixed arguments null and Boolean.TRUE.
            RecyclerBindings.bindBitmapList(this.mboundView29, returnImages, returnImagesSize, null, Boolean.TRUE);
            // The quantity label gets the unboxed amount (0.0 when missing), the by-weight flag
            // and a fixed true.
            OrderBindingsKt.setQuantity(this.mboundView3, returnQuantityValue, itemByWeight, true);
            TextViewBindingAdapter.setText(this.mboundView4, returnReasonText);
            TextViewBindingAdapter.setText(this.mboundView9, returnStatusCardInfoOrName);
            TextViewBindingAdapter.setText(this.trackingText, pickUpTimeDetailsText);
        }
        // The method row uses slots 11 to 13, the location row slots 14 to 16, pick-up time slot
        // 20 plus trackingText, and packaging conditions slots 24 to 26; each group shares one
        // visibility value.
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView11.setVisibility(returnMethodVisibility);
            this.mboundView12.setVisibility(returnMethodVisibility);
            this.mboundView13.setVisibility(returnMethodVisibility);
            this.mboundView14.setVisibility(returnLocationVisibility);
            this.mboundView15.setVisibility(returnLocationVisibility);
            this.mboundView16.setVisibility(returnLocationVisibility);
            this.mboundView20.setVisibility(pickUpTimeVisibility);
            this.mboundView24.setVisibility(packagingConditionsVisibility);
            this.mboundView25.setVisibility(packagingConditionsVisibility);
            this.mboundView26.setVisibility(packagingConditionsVisibility);
            this.trackingText.setVisibility(pickUpTimeVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, locationAddress);
            TextViewBindingAdapter.setText(this.mboundView18, locationContactNumber);
        }
        // Slots 17 to 19 share the contact visibility, which needs both a pickup method and a
        // known number.
        if ((dirtyFlags & 0x54L) != 0) {
            this.mboundView17.setVisibility(contactVisibility);
            this.mboundView18.setVisibility(contactVisibility);
            this.mboundView19.setVisibility(contactVisibility);
        }
        // The pick-up cost label and its value share one visibility, driven only by
        // refundResponse.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleText.setVisibility(pickUpCostVisibility);
            this.priceText.setVisibility(pickUpCostVisibility);
        }
        // titleText first gets the formatted cost string and then OrderBindingsKt.setPrice with
        // the raw cost and currency; because setPrice runs second, any text it writes replaces the
        // formatted string.
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pickUpCostText);
            OrderBindingsKt.setPrice(this.titleText, refundResponsePickUPCost, orderCurrencyCode);
            TextViewBindingAdapter.setText(this.statusText, refundAmountText);
            TextViewBindingAdapter.setText(this.deliveryText, totalRefundText);
        }
        // Children are rebound last, after this binding's own views, so they see the values pushed
        // through their setters in this pass; each child's own pending state decides whether it
        // does any work.
        executeBindingsOn(refundSummary);
        executeBindingsOn(timeline);
    }
}
