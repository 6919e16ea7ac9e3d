/*
 * Binds a filter result footer that has no variables and no included layouts. The constructor maps
 * five views, hands them to the base class and clears the root container's tag, and the dirty
 * flags only track whether the first pass is still due. Bit 0 is the full-rebind flag set by
 * invalidateAll, and executeBindings just resets it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class FilterResultBinding extends ActionFooterBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public FilterResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root container, and slots 1 to 4 come from the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filterHeading, 1);
        sViewsWithIds.put(R.id.parent_container, 2);
        sViewsWithIds.put(R.id.tv_showAll, 3);
        sViewsWithIds.put(R.id.btn_result, 4);
    }

    private FilterResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed local fields are reserved, matching an onFieldChange that has no cases.
        super(bindingComponent, root, 0, (MafButton) bindings[4], (RelativeLayout) bindings[0], (LinearLayout) bindings[2], (MafTextView) bindings[1], (MafTextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.container.setTag((Object) null);
        this.setRootTag(root);
        // Turns the -1 set above into bit 0 and schedules the pass that clears it.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
