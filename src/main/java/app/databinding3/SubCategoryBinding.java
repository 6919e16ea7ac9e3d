package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

/**
 * Binding for a parent category and sub category label pair with a FrameLayout root.
 */
public class SubCategoryBinding extends FrameTitlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, so every bit is dirty until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The root takes slot 0, and parent_category_tv and sub_category_tv take slots 1 and 2.
        // That is why mapBindings is given a size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_category_tv, 1);
        sViewsWithIds.put(R.id.sub_category_tv, 2);
    }

    public SubCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private SubCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout is handed to the superclass, so no separate mRoot field is kept.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]);
        // Clears the tag on frameLayout before setRootTag stores this binding on root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables. The argument is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing bindings only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
