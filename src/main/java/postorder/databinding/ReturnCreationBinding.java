/*
 * Fills the return request screen from a ReturnRequestState and a few loose values: reason and
 * comment text, an agreed flag, an eligibility flag, a quantity, a list of bitmaps and a listener.
 * Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, derives texts, visibilities
 * and a drawable only for the groups whose bits are set, and then writes to just the affected
 * views. A product thumbnail layout is included in the header and is invalidated, given the
 * lifecycle owner and rebound together with this binding.
 */
package postorder.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.LangString;
import com.teldatec.features.postorder.data.models.returncreation.ResponseItemEligibleFlags;

public class ReturnCreationBinding extends ReturnRequestBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots cover indices 0 to 21; the header LinearLayout in slot 3 includes the thumbnail
        // layout, whose binding lands in slot 11 and becomes include.
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(3, 
            new String[] {"product_thumbnail_with_quantity_badge"},
            new int[] {11},
            new int[] { com.teldatec.features.postorder.R.layout.product_thumbnail_with_quantity_badge});
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag, and they take slots 12 to 21.
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.compose_header, 13);
        sViewsWithIds.put(R.id.return_progress, 14);
        sViewsWithIds.put(R.id.view_shipment_layout, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        sViewsWithIds.put(R.id.tv_delivered_to_label, 17);
        sViewsWithIds.put(R.id.edt_choose_reason, 18);
        sViewsWithIds.put(R.id.edt_comment, 19);
        sViewsWithIds.put(R.id.btn_continue, 20);
        sViewsWithIds.put(R.id.maf_loader_view, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView returnItemsList;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText2;
    @NonNull
    private final android.widget.LinearLayout headerLayout;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView productNameText;
    @NonNull
    private final android.widget.LinearLayout reasonLayout;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout imageUploadLayout;

    public ReturnCreationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ReturnCreationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, id 0, which onFieldChange treats as the included thumbnail;
        // the casts follow the parameter order of ReturnRequestBinding.
        super(bindingComponent, root, 1
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[18]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[19]
            , (postorder.databinding.ProductThumbnailBindingBase) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Clearing the tags that mapBindings used to find the views leaves each view's tag free
        // for other code.
        this.btnSupportProductImage.setTag(null);
        this.etReturnQuantity.setTag(null);
        // Marks include as owned by this binding, so its rebind requests are forwarded here rather
        // than scheduled on their own.
        setContainedBinding(this.include);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.returnItemsList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.returnItemsList.setTag(null);
        this.subtitleText2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.subtitleText2.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.productNameText = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4];
        this.productNameText.setTag(null);
        this.reasonLayout = (android.widget.LinearLayout) bindings[5];
        this.reasonLayout.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.imageUploadLayout = (android.widget.LinearLayout) bindings[9];
        this.imageUploadLayout.setTag(null);
        this.tvSupportPleaseNote.setTag(null);
        // Stores the binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // The field initializer of mDirtyFlags has already run by this point, so this call
        // overwrites its all-ones value with 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this one bit makes
                // every group recompute.
                mDirtyFlags = 0x400L;
        }
        // The included thumbnail keeps its own flags, so it must be invalidated too, or its views
        // would keep stale values.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included thumbnail also counts, because executeBindings ends by
        // running it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the included layout is observed with the same owner and
        // stops with it.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for ids this layout does not use; a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((java.lang.String) variable);
        }
        else if (BR.reason == variableId) {
            setReason((java.lang.String) variable);
        }
        else if (BR.agreed == variableId) {
            setAgreed((java.lang.Boolean) variable);
        }
        else if (BR.status == variableId) {
            setStatus((postorder.returns.state.ReturnRequestState) variable);
        }
        else if (BR.quantity == variableId) {
            // A null Integer here throws NullPointerException when it is unboxed for the int
            // parameter.
            setQuantity((java.lang.Integer) variable);
        }
        else if (BR.images == variableId) {
            setImages((java.util.List<android.graphics.Bitmap>) variable);
        }
        else if (BR.order == variableId) {
            setOrder((com.teldatec.features.postorder.data.models.orderhistory.Order) variable);
        }
        else if (BR.reasonType == variableId) {
            setReasonType((adapters.ImageAdapter.ImageActionListener) variable);
        }
        else if (BR.eligible == variableId) {
            setEligible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits per variable: 0x2 comment, 0x4 reason, 0x8 agreed, 0x10 status, 0x20 quantity, 0x40
     * images, 0x100 reasonType, 0x200 eligible. 0x1 is the thumbnail's itemChange and 0x400 is
     * invalidate-all.
     */
    @Override
    public void setReason(@Nullable java.lang.String Reason) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value.
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs observers of BR.reason, and requestRebind schedules
        // executeBindings; several setter calls before the next frame collapse into one pass.
        notifyPropertyChanged(BR.reason);
        super.requestRebind();
    }
    @Override
    public void setComment(@Nullable java.lang.String Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable postorder.returns.state.ReturnRequestState Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    @Override
    public void setQuantity(int Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.quantity);
        super.requestRebind();
    }
    @Override
    public void setImages(@Nullable java.util.List<android.graphics.Bitmap> Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.images);
        super.requestRebind();
    }
    @Override
    public void setOrder(@Nullable com.teldatec.features.postorder.data.models.orderhistory.Order Order) {
        // mOrder is not read in executeBindings, so this setter stores it without setting a dirty
        // bit or requesting a rebind.
        this.mOrder = Order;
    }
    @Override
    public void setReasonType(@Nullable adapters.ImageAdapter.ImageActionListener ReasonType) {
        this.mReasonType = ReasonType;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.reasonType);
        super.requestRebind();
    }
    @Override
    public void setEligible(@Nullable java.lang.Boolean IsOrderEligible) {
        this.mEligible = IsOrderEligible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.eligible);
        super.requestRebind();
    }
    @Override
    public void setAgreed(@Nullable java.lang.Boolean IsFoodConsignment) {
        this.mAgreed = IsFoodConsignment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.agreed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included thumbnail; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onProductThumbnailChanged((postorder.databinding.ProductThumbnailBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onProductThumbnailChanged(postorder.databinding.ProductThumbnailBindingBase ProductThumbnail, int fieldId) {
        switch (fieldId) {
            // Only BR.itemChange sets bit 0x1 and returns true, which makes the library schedule a
            // rebind; other field changes return false.
            case BR.itemChange :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comment = this.mComment;
        java.lang.String subtitle = this.mReason;
        java.lang.Boolean isFoodConsignment = this.mAgreed;
        postorder.returns.state.ReturnRequestState status = this.mStatus;
        int quantity = this.mQuantity;
        java.util.List<android.graphics.Bitmap> images = this.mImages;
        adapters.ImageAdapter.ImageActionListener reasonType = this.mReasonType;
        java.lang.Boolean isOrderEligible = this.mEligible;
        // These defaults of 0 equal View.VISIBLE, but each is applied to views only when its own
        // group has run and overwritten it.
        int reasonVisibility = 0;
        java.lang.String productName = null;
        int imageUploadVisibility = 0;
        int productImageVisibility = 0;
        java.lang.String imageUrl = null;
        boolean isOrderEligibleBooleanValue = false;
        Drawable quantityInputDrawable = null;

        // Agreed group, run on 0x8 or 0x400. For example, setAgreed(true) makes the quantity
        // input, reason layout and divider VISIBLE, while false or null unboxes to false and hides
        // all three with GONE.
        if ((dirtyFlags & 0x408L) != 0) {
            boolean isFoodConsignmentBooleanValue = safeUnbox(isFoodConsignment);
            if ((dirtyFlags & 0x408L) != 0) {
                if(isFoodConsignmentBooleanValue) {
                        // Bits from 0x800 upward record which branch was taken; they are set on
                        // the local copy only and never reach mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            reasonVisibility = isFoodConsignmentBooleanValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Status group, run on 0x10 or 0x400; a null status leaves every derived value null or
        // false.
        if ((dirtyFlags & 0x410L) != 0) {
            ResponseItemEligibleFlags statusItemEligibilityFlags = null;
            Consignment statusConsignment = null;
            Item statusSelectedItem = null;
            java.lang.String statusLanguage = null;
            if (status != null) {
                statusItemEligibilityFlags = status.getItemEligibilityFlags();
                statusConsignment = status.getConsignment();
                statusSelectedItem = status.getSelectedItem();
                statusLanguage = status.getRefundReference();
            }
            // Null flags give a null Boolean, which safeUnbox below turns into false, so the image
            // upload layout is hidden unless the state says true.
            java.lang.Boolean imageUploadEnabled = statusItemEligibilityFlags != null ? statusItemEligibilityFlags.getImageUploadEnabled() : null;
            // A missing consignment counts as non-food, which hides the support product image.
            boolean isFoodConsignmentValue = statusConsignment != null ? statusConsignment.isFoodConsignment() : false;
            LangString statusSelectedItemProductName = null;
            if (statusSelectedItem != null) {
                statusSelectedItemProductName = statusSelectedItem.getProductName();
                imageUrl = statusSelectedItem.getImageUrl();
            }
            boolean imageUploadEnabledBooleanValue = safeUnbox(imageUploadEnabled);
            if ((dirtyFlags & 0x410L) != 0) {
                if(imageUploadEnabledBooleanValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x410L) != 0) {
                if(isFoodConsignmentValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The product name is the LangString resolved with the value from getRefundReference;
            // with no selected item it stays null, and setText then shows empty text.
            productName = statusSelectedItemProductName != null ? statusSelectedItemProductName.getString(statusLanguage) : null;
            imageUploadVisibility = imageUploadEnabledBooleanValue ? android.view.View.VISIBLE : android.view.View.GONE;
            productImageVisibility = isFoodConsignmentValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x600 means isOrderEligible or invalidate-all. False or null picks the transparent arrow
        // and disables the quantity input.
        if ((dirtyFlags & 0x600L) != 0) {
            isOrderEligibleBooleanValue = safeUnbox(isOrderEligible);
            if ((dirtyFlags & 0x600L) != 0) {
                if(isOrderEligibleBooleanValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Both drawables are looked up through the quantity input's context, so they follow
            // that view's theme.
            quantityInputDrawable = isOrderEligibleBooleanValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etReturnQuantity.getContext(), R.drawable.ic_spinner_arrow_down)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.etReturnQuantity.getContext(), R.drawable.ic_spinner_arrow_down_transparent);
        }

        // Views are written only for groups whose bits are set; for example, a lone setComment
        // call (0x2) changes just tvSupportPleaseNote.
        if ((dirtyFlags & 0x410L) != 0) {
            this.btnSupportProductImage.setVisibility(productImageVisibility);
            // include receives imageUrl through its setProductName, and the thumbnail's own pass
            // at the end of this method applies it.
            this.include.setProductName(imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, productName);
            this.imageUploadLayout.setVisibility(imageUploadVisibility);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The quantity input shares the agreed flag's visibility with the reason section and
            // the divider.
            this.etReturnQuantity.setVisibility(reasonVisibility);
            this.reasonLayout.setVisibility(reasonVisibility);
            this.divider.setVisibility(reasonVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.etReturnQuantity, quantityInputDrawable);
            this.etReturnQuantity.setEnabled(isOrderEligibleBooleanValue);
        }
        // 0x560 covers images, quantity, reasonType and invalidate-all, so a change to any one of
        // the three rebuilds the list with all current values; the last argument is always false
        // here.
        if ((dirtyFlags & 0x560L) != 0) {
            adapters.RecyclerBindings.bindBitmapList(this.returnItemsList, images, quantity, reasonType, false);
        }
        // Reason text goes to subtitleText2 on 0x4 or 0x400.
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText2, subtitle);
        }
        // Comment text goes to tvSupportPleaseNote on 0x2 or 0x400.
        if ((dirtyFlags & 0x402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupportPleaseNote, comment);
        }
        // Runs the included thumbnail's pending bindings last, after setProductName above has
        // marked it.
        executeBindingsOn(include);
    }
    // one bit per binding that still has to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
