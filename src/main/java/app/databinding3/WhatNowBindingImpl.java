/*
 * Binds a ConstraintLayout root with a heading row, an icon, a title, a description and a text
 * view; those five are found by resource id in slots 1 to 5. It holds no variables and observes no
 * fields. As a result, invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one refresh bit.
 */
package app.databinding3;

import android.view.View;

public class WhatNowBindingImpl extends CardHeaderBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Each put ties a resource id to the slot the private constructor casts from; the root
        // takes slot 0 through its layout tag.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.whatNowText, 1);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.lnrLyt_heading, 2);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.nowIcon, 3);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.nowTitle, 4);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.nowDescription, 5);
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public WhatNowBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root plus the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }
    private WhatNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's constructor order, so the slots appear out of
        // sequence.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        // containerLayout is the root, and its tag is cleared once mapBindings has read it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 of mDirtyFlags with the single refresh bit.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
