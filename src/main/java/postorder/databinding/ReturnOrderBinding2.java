/*
 * Binds a return-request screen. Callers set a ReturnRequestState and an eligible flag, and
 * executeBindings derives the title, the thumbnail inputs and the visibility of codNoticeText from
 * them. Two included layouts, an error view and a product thumbnail, are held as child bindings.
 * This class forwards the lifecycle owner and invalidation to them, pushes values into the
 * thumbnail and runs both children at the end of every pass. Changes the children report through
 * onFieldChange set bits in this binding, so its rebind cycle picks them up.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.LangString;
import com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView;
import com.teldatec.identity.BR;
import postorder.returns.state.ReturnRequestState;

public class ReturnOrderBinding2 extends ReturnItemsBindingBase {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewsWithIds;

    static {
        // Thirteen slots: 0 to 3 are this layout's tagged views, 4 and 5 come from the included
        // layouts, and 6 to 12 are views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        // Layout index 0 (the root) includes the error layout into slot 5, and index 1 (the
        // content LinearLayout) includes the thumbnail into slot 4.
        includedLayouts.setIncludes(0, new String[]{"custom_error_layout"}, new int[]{5}, new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        includedLayouts.setIncludes(1, new String[]{"product_thumbnail_with_quantity_badge"}, new int[]{4}, new int[]{R.layout.product_thumbnail_with_quantity_badge});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.compose_header, 6);
        viewsWithIds.put(R.id.return_progress, 7);
        viewsWithIds.put(R.id.tv_returning_method_title, 8);
        viewsWithIds.put(R.id.recyclerView, 9);
        viewsWithIds.put(R.id.tv_share_message, 10);
        viewsWithIds.put(R.id.btn_continue, 11);
        viewsWithIds.put(R.id.maf_loader_view, 12);
    }

    // 0x1: error layout, 0x2: thumbnail, 0x4: returnItem, 0x8: eligible, 0x10: full rebind
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final MafTextView titleView;

    public ReturnOrderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private ReturnOrderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of local field ids, which matches cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2, (MafButton) bindings[11], (ComposeView) bindings[6], (ErrorLayoutBinding) bindings[5],
                (ProductThumbnailBindingBase) bindings[4], (ImageView) bindings[12], (RecyclerView) bindings[9],
                (ReturnProgressComposeView) bindings[7], (MafTextView) bindings[3], (MafTextView) bindings[8],
                (LinearLayout) bindings[10]);
        // Marks this binding as the container of each included binding.
        setContainedBinding(this.errorEmptyView);
        setContainedBinding(this.productThumbnail);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (MafTextView) bindings[2];
        this.titleView.setTag(null);
        this.codNoticeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 drives the title and all thumbnail inputs, while bit 0x8 from setEligible drives
     * only the visibility of codNoticeText.
     */
    @Override
    public void setReturnItem(ReturnRequestState returnItem) {
        this.mReturnItem = returnItem;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.returnItem);
        super.requestRebind();
    }

    @Override
    public void setEligible(Boolean eligible) {
        this.mEligible = eligible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.eligible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.productThumbnail.setLifecycleOwner(lifecycleOwner);
        this.errorEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReturnRequestState returnItem = this.mReturnItem;
        Boolean eligible = this.mEligible;
        String productNameFromLangString = null;
        Double refundAmount;
        boolean isByWeight;
        String productImageUrl;

        // Mask 0x14 means returnItem changed or a full rebind. A null anywhere along returnItem,
        // then selectedItem, then productName leaves the name, image URL and amount null and
        // isByWeight false.
        if ((dirtyFlags & 0x14L) != 0) {
            Item selectedItem;
            String returnItemRefundReference;
            if (returnItem != null) {
                selectedItem = returnItem.getSelectedItem();
                refundAmount = returnItem.getRefundAmount();
                returnItemRefundReference = returnItem.getRefundReference();
            } else {
                returnItemRefundReference = null;
                selectedItem = null;
                refundAmount = null;
            }

            LangString selectedItemProductName;
            if (selectedItem != null) {
                isByWeight = selectedItem.isByWeight();
                selectedItemProductName = selectedItem.getProductName();
                productImageUrl = selectedItem.getImageUrl();
            } else {
                productImageUrl = null;
                selectedItemProductName = null;
                isByWeight = false;
            }

            if (selectedItemProductName != null) {
                // The product name is resolved by passing the refund reference to
                // LangString.getString.
                productNameFromLangString = selectedItemProductName.getString(returnItemRefundReference);
            }
        } else {
            productImageUrl = null;
            refundAmount = null;
            isByWeight = false;
        }

        int boolean1VisibleGone0;
        if ((dirtyFlags & 0x18L) != 0) {
            // A null eligible unboxes to false, which makes codNoticeText GONE.
            boolean isEnabled = ViewDataBinding.safeUnbox(eligible);

            if ((dirtyFlags & 0x18L) != 0) {
                if (isEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            boolean1VisibleGone0 = ((isEnabled) ? (View.VISIBLE) : (View.GONE));
        } else {
            // The 0 is never applied, because the visibility write checks the same 0x18 mask.
            boolean1VisibleGone0 = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // These calls go through the thumbnail binding's setters, which mark that binding's
            // own dirty bits. In ProductPriceBinding, setIsSelected feeds the quantity text and
            // setProductName feeds loadImage, so this image URL is what such a thumbnail loads.
            this.productThumbnail.setIsSelected(isByWeight);
            this.productThumbnail.setPrice(refundAmount);
            this.productThumbnail.setProductName(productImageUrl);
            TextViewBindingAdapter.setText(this.titleView, productNameFromLangString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.codNoticeText.setVisibility(boolean1VisibleGone0);
        }
        // The children run after their variables are set above, so they render the new values in
        // this same pass. They also run when no local bit is set, which is how changes that only
        // touch bits 0x1 or 0x2 reach the views.
        ViewDataBinding.executeBindingsOn(productThumbnail);
        ViewDataBinding.executeBindingsOn(errorEmptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (this.productThumbnail.hasPendingBindings()) {
            return true;
        }
        if (this.errorEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also rewrites every view inside the
        // included layouts.
        this.productThumbnail.invalidateAll();
        this.errorEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the error layout and 1 is the thumbnail. Each sets its bit only for
        // BR._all and returns true; any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onProductThumbnailChanged((ProductThumbnailBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onErrorLayoutChanged(ErrorLayoutBinding thumbnailBinding, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onProductThumbnailChanged(ProductThumbnailBindingBase thumbnail, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.returnItem == variableId) {
            setReturnItem((ReturnRequestState) variable);
        }
        else if (BR.eligible == variableId) {
            setEligible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
