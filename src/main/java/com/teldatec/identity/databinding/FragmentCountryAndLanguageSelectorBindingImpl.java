/*
 * Concrete binding for the country and language selector fragment layout, which has no variables
 * and no included layouts. A static table gives each view id a slot from 1 to 9. mapBindings fills
 * ten slots with the root RelativeLayout at 0, and the constructor passes the slots to the
 * superclass fields. The dirty flags only track the initial binding.
 */
package com.teldatec.identity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.R;

public class FragmentCountryAndLanguageSelectorBindingImpl extends FragmentCountryAndLanguageSelectorBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // There is nothing to bind, so executing only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since there is no variable or observed field to track
            // separately.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, matching the local field count of 0 passed to the superclass.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // These slot numbers set the indexes cast in the private constructor. For example,
        // R.id.btn_confirm maps to 6, so bindings[6] becomes btnConfirm.
        sViewsWithIds.put(R.id.country_layout, 1);
        sViewsWithIds.put(R.id.lbl_country, 2);
        sViewsWithIds.put(R.id.iv_country_flag, 3);
        sViewsWithIds.put(R.id.tv_country_name, 4);
        sViewsWithIds.put(R.id.tv_change_country, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
        sViewsWithIds.put(R.id.language_layout, 7);
        sViewsWithIds.put(R.id.lbl_language, 8);
        sViewsWithIds.put(R.id.rv_language, 9);
    }

    public FragmentCountryAndLanguageSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root plus the nine ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCountryAndLanguageSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MafButton) bindings[6], (RelativeLayout) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[7], (MafTextView) bindings[2], (MafTextView) bindings[8], (RecyclerView) bindings[9], (MafTextView) bindings[5], (MafTextView) bindings[4]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        // Clears the root's lookup tag, and setRootTag then records this binding on the root
        // instead.
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
