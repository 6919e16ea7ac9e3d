/*
 * Binds two labels of a dialog's text area. setPrimaryLabel sets bit 0x1 and setSecondaryLabel
 * sets bit 0x2, each under a lock, then notifies its id and requests a rebind. invalidateAll
 * replaces the flags with 0x4, which forces both texts to be written. executeBindings takes and
 * clears the flags, then writes secondaryLabel into messageView and primaryLabel into detailView
 * as their bits require. The two buttons, their container and the divider view are handed to the
 * base class but not bound here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogButtonsBinding extends ActionButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 3 to 6. Slots 1 and 2 are the two text views and slot 0 is the
        // root; the constructor clears the tags of those three.
        sViewsWithIds.put(R.id.view2, 3);
        sViewsWithIds.put(R.id.buttons_container, 4);
        sViewsWithIds.put(R.id.button_dont_cancel, 5);
        sViewsWithIds.put(R.id.button_cancel, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The all-ones start value is overwritten with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slot 6 comes first and slot 3 last.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        this.detailView.setTag(null);
        // With the mapping tags gone, setRootTag can store this binding on the root, and
        // invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setSecondaryLabel(@Nullable String SecondaryLabel) {
        this.secondaryLabel = SecondaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPrimaryLabel(@Nullable String PrimaryLabel) {
        this.primaryLabel = PrimaryLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 96 maps to the secondary label and id 28 to the primary, matching the ids the setters
        // notify. Any other id returns false.
        boolean variableSet = true;
        if (96 == variableId) {
            setSecondaryLabel((String) variable);
        }
        else if (28 == variableId) {
            setPrimaryLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a label set mid-pass from being
            // dropped. Its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryLabel = this.primaryLabel;
        java.lang.String secondaryLabel = this.secondaryLabel;

        // 0x6 is the secondary label or everything, and 0x5 is the primary label or everything.
        // For example, after only setPrimaryLabel the flags are 0x1, so only detailView is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, secondaryLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, primaryLabel);
        }
    }
}
