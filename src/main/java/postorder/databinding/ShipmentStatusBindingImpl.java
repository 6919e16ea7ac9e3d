/*
 * Binds three strings into a delivery status row: statusTitle becomes secondLabel's text, and
 * statusDate and statusSubtitle go to the progress bar together through
 * ShipmentStatusProgressBar.applyStatus. Setters store the value, set a dirty bit and request a
 * rebind, and executeBindings consumes the bits. secondLabel is also two-way: on the first bind a
 * text watcher is installed, and its listener writes edited text back through setStatusTitle.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;
import com.teldatec.identity.BR;

public class ShipmentStatusBindingImpl extends DeliveryStatesProgressBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views have layout ids and map to array slots 3 to 8. Slots 1 and 2, the label and
        // the progress bar, are found by their binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_layout, 3);
        sViewsWithIds.put(R.id.iv_status_icon, 4);
        sViewsWithIds.put(R.id.delivery_promise_container, 5);
        sViewsWithIds.put(R.id.iv_delivery_promise_icon, 6);
        sViewsWithIds.put(R.id.tv_delivery_message, 7);
        sViewsWithIds.put(R.id.tv_pickup_message, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvStatusTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when secondLabel's text changes. It reads the current text as a String and stores
        // it with setStatusTitle, which sets flag 0x1 and schedules a rebind that writes the same
        // text back to the label.
        @Override
        public void onChange() {
            // Inverse of statusTitle
            //         is setStatusTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondLabel);
            // localize variables for thread safety
            ShipmentStatusBindingImpl binding = ShipmentStatusBindingImpl.this;
            java.lang.String statusTitle = binding.statusTitle;

            if (binding != null) {


                binding.setStatusTitle(callbackArg_0);
            }
        }
    };

    public ShipmentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array from root, which the private constructor then splits
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShipmentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never has anything to report. Slots are passed in
        // the base constructor's parameter order, which is why the indices appear out of sequence
        // (5, 6, 4, 2, 3, 7, 1, 8).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned. It sets the 0x8 bit, so the first executeBindings
        // both fills all views and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than statusTitle, statusDate or statusSubtitle; a
        // non-String value for one of them throws ClassCastException.
        boolean variableSet = true;
        if (BR.statusTitle == variableId) {
            setStatusTitle((java.lang.String) variable);
        }
        else if (BR.statusDate == variableId) {
            setStatusDate((java.lang.String) variable);
        }
        else if (BR.statusSubtitle == variableId) {
            setStatusSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatusTitle(@Nullable java.lang.String StatusTitle) {
        this.statusTitle = StatusTitle;
        // The bit is set under the lock so it cannot be lost against executeBindings, which reads
        // and clears the flags in one step.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statusTitle);
        super.requestRebind();
    }
    @Override
    public void setStatusDate(@Nullable java.lang.String StatusDate) {
        this.statusDate = StatusDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.statusDate);
        super.requestRebind();
    }
    @Override
    public void setStatusSubtitle(@Nullable java.lang.String StatusSubtitle) {
        this.statusSubtitle = StatusSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statusSubtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusTitle = this.statusTitle;
        java.lang.String statusDate = this.statusDate;
        java.lang.String statusSubtitle = this.statusSubtitle;

        // Mask 0xe means statusDate, statusSubtitle or the invalidate bit. applyStatus receives
        // both strings on every call, so changing one re-applies the pair.
        if ((dirtyFlags & 0xeL) != 0) {

            com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar.applyStatus(this.progressBar, statusDate, statusSubtitle);
        }
        // Mask 0x9 means statusTitle or invalidate. Example: setStatusTitle alone gives flags 0x1,
        // which passes 0x9 but not 0xe or 0x8, so only the label text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, statusTitle);
        }
        // Only the invalidate bit reaches this branch, so the watcher is attached on the first
        // bind and after invalidateAll, not on ordinary updates.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondLabel, null, null, null, tvStatusTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statusTitle
        flag 1 (0x2L): statusDate
        flag 2 (0x4L): statusSubtitle
        flag 3 (0x8L): null
    flag mapping end*/
}
