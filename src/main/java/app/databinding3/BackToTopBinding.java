/*
 * Binds a layout whose root is a card holding one image. mapBindings fills a two-slot array: slot
 * 0 holds the root card and slot 1 the view found by the back-to-top image id, which goes to the
 * superclass. No expressions are bound, so a rebind only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class BackToTopBinding extends ImageIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final CardView mboundView0;
    private long dirtyFlags;

    public BackToTopBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array that mapBindings returns, and it must be larger than every
        // index in viewsWithIds, which here is only 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private BackToTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.dirtyFlags = -1;
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tag marks the root as already mapped, and setRootTag then attaches this
        // binding to the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set but stores nothing, so no variable changes what the views show.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so a pass only clears the flag and hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_backToTop, 1);
    }
}
