/*
 * Creates a SpecialCategoriesItemBinding. mapBindings fills a seven-slot array with the root in
 * slot 0 and the six id-mapped views in slots 1 to 6. The constructor casts them in that order and
 * passes them up. A dirty flag under this object's lock marks pending rebinds, and executeBindings
 * only resets it because no variables exist.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

public class SpecialCategoriesItemBindingImpl extends SpecialCategoriesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number decides which field receives a view. For example,
        // special_category_text_three is placed in bindings[5], which the constructor passes as
        // specialCategoryTextThree. The array size of 7 leaves slot 0 for the root.
        sViewsWithIds.put(R.id.special_category_large_image, 1);
        sViewsWithIds.put(R.id.special_category_large_text, 2);
        sViewsWithIds.put(R.id.special_category_text_one, 3);
        sViewsWithIds.put(R.id.special_category_text_two, 4);
        sViewsWithIds.put(R.id.special_category_text_three, 5);
        sViewsWithIds.put(R.id.special_category_text_four, 6);
    }

    public SpecialCategoriesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SpecialCategoriesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the root's layout tag. setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.clSpecialCategories.setTag(null);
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
        // Returns true for every id and value and keeps nothing, because no view in this layout
        // depends on a variable.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set before the constructor body, then becomes 1 through invalidateAll.
     * Both values are nonzero, so a new binding reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
