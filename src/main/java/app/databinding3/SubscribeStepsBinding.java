package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.bindings.HelpCenterBindingAdapters;
import app.sharedui.LoaderViewBinding;

/**
 * Binds the subscribe steps layout, which has an included address view in slot 4.
 */
@SuppressWarnings("unchecked")
public class SubscribeStepsBinding extends SnsNoAddressNoPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size, 12, must equal the slot count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The included progress bar layout sits under the root and gets binding slot 4.
        sIncludes.setIncludes(0, new String[] {"layout_progress_bar"}, new int[] {4}, new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        // Id-only views take slots 5 to 11, after the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_subscribe, 5);
        sViewsWithIds.put(R.id.ll_header, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.ll_details, 9);
        sViewsWithIds.put(R.id.appCompatImageView, 10);
        sViewsWithIds.put(R.id.tv_steps, 11);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final MafTextView hassleFreeView;

    private long mDirtyFlags = -1L;


    public SubscribeStepsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SubscribeStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (LoaderViewBinding) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                );
        this.confirmButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.hassleFreeView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.hassleFreeView.setTag(null);
        // The included view is a child binding, so its pending work and lifecycle follow this one.
        setContainedBinding(this.addressView);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full rebind bit.
            mDirtyFlags = 16L;
        }
        // The included binding keeps its own flags and has to be invalidated separately.
        addressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from the generated BR table. An unknown id returns false.
        if (111 == variableId) {
            setEmail((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else if (321 == variableId) {
            setCloseDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included view so its observers share one lifecycle.
        this.addressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressBarChanged((LoaderViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the included view marks bit 0x1. Other field ids return false.
     */
    private boolean onProgressBarChanged(LoaderViewBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEmail(@Nullable String Email) {
        // The value from setEmail drives mboundView1 through bit 0x4.
        this.mPhoneNumber = Email;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        // The value from setPhoneNumber drives the confirm button through bit 0x8.
        this.mCloseDescription = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setCloseDescription(@Nullable String CloseDescription) {
        this.mEmail = CloseDescription;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneNumber = this.mPhoneNumber;
        java.lang.String closeDescription = this.mCloseDescription;


        // 0x18 is 0x10 plus the setPhoneNumber bit.
        if ((dirtyFlags & 0x18L) != 0) {
            c5.e_2.g(this.confirmButton, closeDescription);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The text comes from a fixed string resource, so it is set only on a full rebind.
            HelpCenterBindingAdapters.setLinkedText(this.hassleFreeView, hassleFreeView.getResources().getString(R.string.sns_hasle_free_msg));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            c5.e_2.g(this.mboundView1, phoneNumber);
        }
        // The included view runs its own bindings after this layout's views are set.
        executeBindingsOn(addressView);
    }
}
