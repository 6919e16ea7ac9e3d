/*
 * Binds a LinearLayoutCompat root holding the ingredients list to RecyclerViewBinding. mapBindings
 * fills 2 slots: 0 for the root and 1 for rv_ingredients_and_nutrition, which becomes
 * recyclerView. The root is kept privately as ingredientsContainer. The constructor clears the
 * root tag, registers the binding on root and calls invalidateAll; later passes only reset the
 * dirty flag, as there are no variables.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;

public class IngredientsRecyclerBindingImpl extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat ingredientsContainer;
    /**
     * Nonzero until the first executeBindings, so hasPendingBindings reports true right after
     * construction.
     */
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_ingredients_and_nutrition, 1);
    }


    public IngredientsRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IngredientsRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.ingredientsContainer = (LinearLayoutCompat) bindings[0];
        this.ingredientsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding has no observable fields; its local field count is 0.
        return false;
    }
}
