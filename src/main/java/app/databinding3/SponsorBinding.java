/*
 * Binds a sponsor block, a RelativeLayout root with a sponsor title and a ComposeView for
 * horizontal product items, and declares no variables. This binding passes the root itself (slot
 * 0) to the superclass instead of keeping its own copy, then clears the root's tag. The dirty flag
 * only records whether a pass has run since the last invalidation.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class SponsorBinding extends ComposeHostBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sponsor, 1);
        // Two ids fill slots 1 and 2; mapBindings is asked for three slots so that slot 0 can hold
        // the root.
        sViewsWithIds.put(R.id.sponsorHorizontalProductItems, 2);
    }

    public SponsorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SponsorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.compose.ui.platform.ComposeView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
        );
        // this.root is the superclass field holding slot 0, not the constructor's root parameter;
        // the parameter is the view passed to setRootTag below.
        this.root.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
