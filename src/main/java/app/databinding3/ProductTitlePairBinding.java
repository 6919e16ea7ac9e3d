/*
 * Shows two strings in two text views. setFirstValue fills the secondValue field under bit 0x1,
 * and setSecondValue fills firstValue under 0x2. executeBindings writes secondValue into firstText
 * and firstValue into secondText, so each setter's argument lands in the view that matches the
 * setter's name. invalidateAll's 0x4 is included in both tests, so a full rebind writes both
 * views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductTitlePairBinding extends TwoTextBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because all three views are found through binding tags, filling slots 0 to 2.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductTitlePairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFirstValue(@Nullable String SecondValue) {
        this.secondValue = SecondValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(@Nullable String FirstValue) {
        this.firstValue = FirstValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String SecondValue = this.secondValue;
        String FirstValue = this.firstValue;
        if ((dirtyFlags & (0x1L | 0x4L)) != 0) {
            TextViewBindingAdapter.setText(this.firstText, SecondValue);
        }
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            TextViewBindingAdapter.setText(this.secondText, FirstValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Property id 75 goes to setFirstValue and 350 to setSecondValue. A non-String value
        // throws ClassCastException at the cast, and any other id returns false.
        if (75 == variableId) {
            setFirstValue((String) variable);
        }
        else if (350 == variableId) {
            setSecondValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductTitlePairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // bindings[2] goes to the superclass first and bindings[1] second, following the
            // superclass parameter order rather than slot order.
            super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
