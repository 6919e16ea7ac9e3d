/*
 * Concrete binding for a title inside a NestedScrollView. mapBindings fills three slots, and the
 * private constructor passes the ll_main layout and tv_title text to the parent and keeps the
 * scroll root. invalidateAll then schedules a first pass. With no variables, executeBindings only
 * clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class ScrollTitleBindingImpl extends LinearTextBinding {
    private static final ViewDataBinding.IncludedLayouts sBindingsIncludes = null;

    /**
     * ll_main maps to slot 1 and tv_title to slot 2, while slot 0 is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_main, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long dirtyFlags = -1L;

    private final androidx.core.widget.NestedScrollView scrollRoot;

    public ScrollTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sBindingsIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    private ScrollTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag so the view's tag is free for other use.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
