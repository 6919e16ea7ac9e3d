/*
 * Binds an add-on item layout that has no variables. The constructor maps the inflated views,
 * hands four of them to the parent in a fixed order and then requests a first pass. The dirty flag
 * is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which
 * otherwise sets nothing.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public class AddonItemBinding extends FtgViewHolderAddonsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The number given to each id is the slot that view takes in the array returned by
        // mapBindings; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftg_iv_addons, 1);
        sViewsWithIds.put(R.id.ftg_tv_addons_name, 2);
        sViewsWithIds.put(R.id.ftg_tv_addons_price, 3);
        sViewsWithIds.put(R.id.ftg_tv_addons_line, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;


    public AddonItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the length of that array: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AddonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass the slots in the order the parent constructor expects: slot 1, then 4,
        // then 2, then 3, not in ascending order.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.view.View) bindings[4]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root, freeing the view's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because nothing but a full invalidation can make this binding
            // dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Nothing is stored; true comes back for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll is called again.
            this.dirtyFlags = 0;
        }
    }
}
