/*
 * Binds a layout whose only view is a CategoryLevelFilterItemView at the root, with one variable,
 * a category filter, set by id through setVariable. VIEW_IDS is null because that single view is
 * found by its layout tag. No field is observed, so onFieldChange never marks anything dirty.
 */
package app.databinding3;

import android.view.View;

public class CategoryFilterItemBindingImpl extends CategoryLevelFilterItemBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = null;
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public CategoryFilterItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot is enough: the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private CategoryFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.feature.product.filters.redesign.customView.CategoryLevelFilterItemView) bindings[0]
            );
        // levelView is the root itself; clearing its tag removes the marker mapBindings used to
        // find it.
        this.levelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and replaces the initial -1.
                mDirtyFlags = 0x2L;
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
        // Only id 39 is accepted. For any other id setVariable returns false, which tells the
        // caller the variable does not belong to this layout.
        switch(variableId) {
            case 39 :
                setCategoryFilter((com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter) variable);
                break;

            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryFilter(@androidx.annotation.Nullable com.jalladex.carrefouruae.feature.product.filters.redesign.CategoryFilter categoryFilter) {
        // This only stores the value. It sets no dirty bit and requests no rebind, so the view is
        // not updated from here.
        this.category = categoryFilter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
