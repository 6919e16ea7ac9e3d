/*
 * Binds a category row layout with no variables. The constructor maps six views through
 * mapBindings and passes five of them to AbstractCategoryBinding. It keeps the root FrameLayout
 * itself, then invalidates so that a rebind is scheduled. invalidateAll sets the dirty flag,
 * hasPendingBindings reads it and executeBindings clears it, since there are no values to push to
 * the views.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public class CategoryBinding extends AbstractCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot its view takes in the bindings array; slot 0 is the root, which
        // needs no id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftg_fr_category, 1);
        sViewsWithIds.put(R.id.ftg_iv_category_image, 2);
        sViewsWithIds.put(R.id.ftg_category_time, 3);
        sViewsWithIds.put(R.id.ftg_tv_category_time, 4);
        sViewsWithIds.put(R.id.ftg_tv_category_name, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;


    public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter list: slot 3 becomes timeLayout, slot
        // 1 frameLayout, slot 2 imageView, slot 5 nameText and slot 4 timeText.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Removes the marker tag mapBindings used on the root, so the tag is free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind never sees a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 1 and not -1 here, but any nonzero value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock used by invalidateAll and executeBindings, so a concurrent
            // reset cannot be seen half done.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There are no expressions to evaluate, so resetting the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
