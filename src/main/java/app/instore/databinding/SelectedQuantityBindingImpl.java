/*
 * Binds the selected-quantity badge, a layout with no variables or expressions. The constructor
 * maps the root, the quantity text and the icon into the parent's fields and schedules one rebind.
 * Dirty tracking only records invalidation, and executeBindings just clears it. So the views keep
 * whatever callers set on them directly.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SelectedQuantityBindingImpl extends AbstractSelectedQuantityBinding  {
    

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are found by id. With the root in slot 0, this gives the 3 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_quantity, 1);
        sViewsWithIds.put(R.id.iv_selected_quantity, 2);
    }

    
    /**
     * -1 keeps the binding pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public SelectedQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectedQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at slot 2 is passed before the text at slot 1, to match the parent
        // constructor's parameter order; slot 0, the root, becomes rootLayout.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (MafTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
