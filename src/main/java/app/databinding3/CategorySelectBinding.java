/*
 * Concrete binding for the views of the layout whose ids are listed below: mapBindings collects
 * them into an array, the constructor hands them to ViewFilterSingleSelectItemBinding and tags the
 * root with this binding. No variables or observed fields exist, so the rebind cycle only sets,
 * tests and clears one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CategorySelectBinding extends ViewFilterSingleSelectItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; slots 1 to 5 come from these ids, and
     * slot 0, absent here, holds the root found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.select_tick_imageview, 2);
        sViewsWithIds.put(R.id.single_select_textview, 3);
        sViewsWithIds.put(R.id.single_select_count_textview, 4);
        sViewsWithIds.put(R.id.seperator_category, 5);
    }

    public CategorySelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategorySelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 0, the
        // LinearLayout, goes sixth; each cast must match the layout's view type or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (MafTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (MafTextView) bindings[3]
            );
        // Frees the tag mapBindings read; setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can find it.
        this.filterOptions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; it replaces the all-ones start value, keeping
                // hasPendingBindings true until executeBindings runs.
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
            // Stores nothing and returns true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
