/*
 * Binds a strip layout rooted in a ConstraintLayout, handing its background, icon, close icon,
 * divider guideline, timer container and title and subtitle texts to LayoutZenreRioBinding.
 * mapBindings fills an eight-slot array from sViewsWithIds with the root in slot 0. The private
 * constructor passes every slot, root included, to the parent. Nothing is bound from data:
 * invalidateAll marks a flag and executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class StripBinding extends LayoutZenreRioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Ids take slots 1 to 7; slot 0 is the root, so the array size is 8.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.stripBackground, 1);
        sparseIntArray.put(R.id.iv_icon, 2);
        sparseIntArray.put(R.id.tv_title, 3);
        sparseIntArray.put(R.id.iv_close, 4);
        sparseIntArray.put(R.id.tv_sub_title, 5);
        sparseIntArray.put(R.id.divider, 6);
        sparseIntArray.put(R.id.timer_container, 7);
    }

    public StripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since zero observed fields were registered.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id; nothing is stored.
        return true;
    }

    private StripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout from slot 0 is passed up and reached below as stripLayout,
        // whose tag is then cleared.
        super(bindingComponent, root, 0, (Guideline) bindings[6], (ImageView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[7], (MafTextView) bindings[5], (MafTextView) bindings[3]);
        // -1 is replaced with 1 by the invalidateAll below.
        this.mDirtyFlags = -1L;
        this.stripLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
