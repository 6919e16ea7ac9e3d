/*
 * Binds the return-order layout to a ReturnRequestState and two visibility flags. Each setter
 * stores its value, sets its dirty bit, notifies observers and requests a rebind. executeBindings
 * later takes and clears the bits, derives texts and visibilities from the stored values, and
 * writes only the views whose inputs changed. The error layout and the product thumbnail are
 * registered as nested bindings, so invalidation, pending checks, execution and the lifecycle
 * owner are forwarded to them, and a whole-object change in either marks this binding dirty.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import app.databinding.ErrorLayoutBinding;
import postorder.returns.state.ReturnRequestState;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.LangString;
import com.teldatec.features.postorder.data.models.orderhistory.Location;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

public class ReturnOrderBinding extends ReturnOrderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView5;
    /**
     * Bits: 0x1 error layout changed, 0x2 thumbnail changed, 0x4 view model, 0x8 cod-notice flag,
     * 0x10 refund flag, 0x20 full rebind. executeBindings also adds 0x40/0x80 and 0x100/0x200 to
     * its local copy for the unboxed flag values. The all-ones start is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sixteen slots. The root in slot 0 includes the error layout into slot 8, and the
        // LinearLayout in slot 1 includes the thumbnail into slot 7. Views found by id take slots
        // 9 to 15, and tagged views take slots 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"custom_error_layout"}, new int[]{8}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        sIncludes.setIncludes(1, new String[]{"product_thumbnail_with_quantity_badge"}, new int[]{7}, new int[]{R.layout.product_thumbnail_with_quantity_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_header, 9);
        sViewsWithIds.put(R.id.return_progress, 10);
        sViewsWithIds.put(R.id.textView15, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tv_pickuptime_disclaimer, 13);
        sViewsWithIds.put(R.id.btn_continue, 14);
        sViewsWithIds.put(R.id.maf_loader_view, 15);
    }

    public ReturnOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ReturnOrderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Two observed local fields, matching onFieldChange: 0 is the error layout and 1 is the
        // thumbnail. refundLabel and codNoticeText come from tagged slots 3 and 6, not from ids.
        super(bindingComponent, root, 2
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[14]
                , (androidx.compose.ui.platform.ComposeView) bindings[9]
                , (ErrorLayoutBinding) bindings[8]
                , (ProductThumbnailBindingBase) bindings[7]
                , (android.widget.ImageView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
        );
        // Registered right after the super call so that changes and rebinds of the included
        // layouts are tied to this binding.
        setContainedBinding(this.customErrorLayout);
        setContainedBinding(this.productThumbnail);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5];
        this.mboundView5.setTag(null);
        // The two base-class text views are bound by this class, so their mapping tags are cleared
        // here too.
        this.refundLabel.setTag(null);
        this.codNoticeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ReturnRequestState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORing keeps bits that are already pending, so setting several variables before the
            // next rebind produces one pass that covers all of them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's properties that the variable changed; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setRefundVisible(@Nullable Boolean refundVisible) {
        this.refundVisible = refundVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.refundVisible);
        super.requestRebind();
    }

    @Override
    public void setCodNoticeVisible(@Nullable Boolean codNoticeVisible) {
        this.codNoticeVisible = codNoticeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.codNoticeVisible);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which every section of executeBindings tests, so this one bit forces
            // every view to be rewritten. The nested bindings are invalidated as well.
            mDirtyFlags = 0x20L;
        }
        productThumbnail.invalidateAll();
        customErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it has any bit set, otherwise if either nested binding has
        // pending work.
        if (productThumbnail.hasPendingBindings()) {
            return true;
        }
        if (customErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ReturnRequestState) variable);
        } else if (BR.codNoticeVisible == variableId) {
            setCodNoticeVisible((Boolean) variable);
        } else if (BR.refundVisible == variableId) {
            setRefundVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Local field ids follow the constructor: 0 is the error layout and 1 is the thumbnail.
        switch (localFieldId) {
            case 0: {
                return onCustomErrorChange((ErrorLayoutBinding) object, fieldId);
            }
            case 1: {
                return onProductThumbnailChange((ProductThumbnailBindingBase) object, fieldId);
            }
        }
        return false;
    }

    private boolean onCustomErrorChange(@Nullable final ErrorLayoutBinding customError, final int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true to ask for a rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onProductThumbnailChange(@Nullable final ProductThumbnailBindingBase productThumbnail, final int fieldId) {
        switch (fieldId) {
            // Same rule as for the error layout, but with bit 0x2.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter called during this pass
            // sets a fresh bit that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every section below works from the same
        // values.
        ReturnRequestState viewModel = this.viewModel;
        Boolean codNoticeVisible = this.codNoticeVisible;
        Boolean refundVisible = this.refundVisible;
        String imageUrl = null;
        Double refundAmount;
        boolean byWeight;
        String address;
        String productNameText;

        // 0x4: view model changed, 0x20: full rebind
        if ((dirtyFlags & 0x24L) != 0) {
            Order order;
            Item selectedItem;
            String refundReference;
            // A null view model makes order, selected item, amount and reference all null, so
            // every value derived later is null or false.
            if (viewModel != null) {
                order = viewModel.getOrder();
                selectedItem = viewModel.getSelectedItem();
                refundAmount = viewModel.getRefundAmount();
                refundReference = viewModel.getRefundReference();
            } else {
                refundReference = null;
                order = null;
                selectedItem = null;
                refundAmount = null;
            }
            Location location;
            // The address comes from the order's location; a missing link anywhere in view model,
            // order or location gives a null address.
            if (order != null) {
                location = order.getLocation();
            } else {
                location = null;
            }
            LangString productName;
            // Without a selected item, byWeight is false and both productName and imageUrl stay
            // null.
            if (selectedItem != null) {
                byWeight = selectedItem.isByWeight();
                productName = selectedItem.getProductName();
                imageUrl = selectedItem.getImageUrl();
            } else {
                productName = null;
                byWeight = false;
            }
            address = location != null ? location.getAddress() : null;
            // The view model's refund reference is the argument passed to getString on the product
            // name.
            productNameText = productName != null ? productName.getString(refundReference) : null;
        } else {
            // When neither 0x4 nor 0x20 is set, these defaults are never written to views, because
            // the writes below test the same mask.
            productNameText = null;
            address = null;
            refundAmount = null;
            byWeight = false;
        }

        // 0x28 means the cod-notice flag changed or a full rebind was requested. Example:
        // setCodNoticeVisible(null) sets 0x8, safeUnbox turns null into false, and the notice
        // becomes GONE.
        long codNoticeFlags = dirtyFlags & 0x28L;
        int codNoticeVisibility;
        if (codNoticeFlags != 0) {
            boolean visible = ViewDataBinding.safeUnbox(codNoticeVisible);
            if (codNoticeFlags != 0) {
                // Adds 0x80 when visible or 0x40 when hidden to the local flags only; mDirtyFlags
                // is not touched.
                dirtyFlags |= visible ? 0x80L : 0x40L;
            }
            codNoticeVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            // This default is never applied, since the visibility write below runs only under the
            // same mask.
            codNoticeVisibility = View.VISIBLE;
        }

        // The refund switch follows the same scheme with bits 0x10 and 0x20. Example:
        // setRefundVisible(true) sets 0x10, giving VISIBLE for both the refund row and its label.
        long refundFlags = dirtyFlags & 0x30L;
        int refundVisibility;
        if (refundFlags != 0) {
            boolean visible = ViewDataBinding.safeUnbox(refundVisible);
            if (refundFlags != 0) {
                dirtyFlags |= visible ? 0x200L : 0x100L;
            }
            refundVisibility = visible ? View.VISIBLE : View.GONE;
        } else {
            refundVisibility = View.VISIBLE;
        }

        // Runs only on a view-model change or a full rebind, so visibility-only updates leave the
        // thumbnail variables and the name and address texts untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            // The thumbnail's variables under its held names: selected (by weight), price (the
            // quantity shown) and product name (the image url it loads).
            this.productThumbnail.setIsSelected(byWeight);
            this.productThumbnail.setPrice(refundAmount);
            this.productThumbnail.setProductName(imageUrl);
            // mboundView2 receives the product name text and mboundView5 the address.
            TextViewBindingAdapter.setText(this.mboundView2, productNameText);
            TextViewBindingAdapter.setText(this.mboundView5, address);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The LinearLayout in slot 4 and the refund label always share one visibility.
            this.mboundView4.setVisibility(refundVisibility);
            this.refundLabel.setVisibility(refundVisibility);
        }
        // The notice text is a fixed string resource, so it is written only on a full rebind; its
        // visibility is handled separately under 0x28.
        if ((dirtyFlags & 0x20L) != 0) {
            MafTextView codNoticeText = this.codNoticeText;
            TextViewBindingAdapter.setText(codNoticeText, codNoticeText.getResources().getString(R.string.od_return_methods_cod_notice));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.codNoticeText.setVisibility(codNoticeVisibility);
        }
        // The nested bindings run on every pass, so their own pending changes are applied even
        // when this binding had no bits set.
        executeBindingsOn(productThumbnail);
        executeBindingsOn(customErrorLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested bindings observe with the same lifecycle as this one.
        productThumbnail.setLifecycleOwner(lifecycleOwner);
        customErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

}
