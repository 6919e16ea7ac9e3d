/*
 * Binds a layout with a large icon container, a small icon and a text view, none with bound
 * expressions: mapBindings fills four slots, and the constructor passes slots 1 to 3 to the base
 * class and keeps slot 0 as the root. invalidateAll then marks the binding dirty and requests a
 * rebind, and executeBindings only resets the flag.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LargeIconTextBindingImpl extends IconLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes read in the constructor; slot 0 is the root and
        // has no entry.
        sViewsWithIds.put(R.id.ll_large_icon, 1);
        sViewsWithIds.put(R.id.iv_small_icon, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
    }

    /**
     * Guarded by this; 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout layoutRoot;

    public LargeIconTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LargeIconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (MafTextView) bindings[3]
        );
        // The base constructor takes no argument for the root layout, so this class keeps it in
        // its own field.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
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
            mDirtyFlags = 0;
        }
    }
}
