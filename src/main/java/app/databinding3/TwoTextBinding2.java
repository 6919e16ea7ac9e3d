/*
 * Binds a LinearLayout with two MafTextViews, each shown from a string held in the parent's
 * fields. The value given to setPrimaryText is stored in secondaryValue and ends up in the
 * primaryText view. The value given to setSecondaryText is stored in primaryValue and ends up in
 * the secondaryText view. Each setter sets its own dirty bit and schedules a rebind, and
 * executeBindings updates only the views whose bit, or the full-invalidation bit 4, is set.
 * setVariable routes id 76 to setPrimaryText and id 350 to setSecondaryText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.HelpCenterBindingAdapters;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TwoTextBinding2 extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    public TwoTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two text views at 1 and 2, all found by binding tags
        // since there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // app.databinding3.TwoTextBinding
    public void setPrimaryText(@Nullable String primaryText) {
        // Stored in secondaryValue, which executeBindings writes into the primaryText view under
        // bit value 2.
        this.secondaryValue = primaryText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override // app.databinding3.TwoTextBinding
    public void setSecondaryText(@Nullable String secondaryText) {
        // Stored in primaryValue, which executeBindings reads for the secondaryText view under bit
        // value 1.
        this.primaryValue = secondaryText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // keeps its bit for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.primaryValue;
        String str2 = this.secondaryValue;
        // Mask 5 is bit 1 or 4, and mask 6 is bit 2 or 4. For example, a lone setSecondaryText
        // since the last pass gives j = 1: z3 is true and z4 false, so only the secondaryText view
        // is touched. After invalidateAll, j = 4 and both views update.
        boolean z3 = (j & 5) != 0;
        boolean z4 = (j & 6) != 0;
        if (z4) {
            // The primaryText view gets a plain setText first and then setLinkedText with the same
            // string; the secondaryText view only gets setLinkedText.
            TextViewBindingAdapter.setText(this.primaryText, str2);
            HelpCenterBindingAdapters.setLinkedText(this.primaryText, str2);
        }
        if (z3) {
            HelpCenterBindingAdapters.setLinkedText(this.secondaryText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 350 and 76 return false; a non-String value fails the cast.
        if (350 == variableId) {
            setSecondaryText((String) variable);
        } else {
            if (76 != variableId) {
                return false;
            }
            setPrimaryText((String) variable);
        }
        return true;
    }

    private TwoTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first in the parent's parameters, then slot 1.
        super(bindingComponent, root, 0, (MafTextView) bindings[2], (MafTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // The root's and both text views' tags are cleared; the text views are reached through the
        // parent's fields.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
