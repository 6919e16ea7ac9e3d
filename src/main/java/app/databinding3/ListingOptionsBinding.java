/*
 * Binds a listing options bar whose root RelativeLayout holds seventeen views, each located by id,
 * and exposes them through the superclass; no variables are declared. The public constructor maps
 * the view tree into an eighteen-slot array, passes slots 1 to 17 to the superclass in its
 * parameter order and keeps slot 0 as the root. invalidateAll and executeBindings only set and
 * clear a single dirty bit, so a pass changes no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class ListingOptionsBinding extends ListingOptionsBaseBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * View id to slot index for mapBindings; numbering starts at 1 because slot 0 holds the root,
     * which gives 18 slots for 17 ids.
     */
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll reduces them to 1, so
     * hasPendingBindings is true from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.result_count, 2);
        sViewsWithIds.put(R.id.llNow, 3);
        sViewsWithIds.put(R.id.iv_nowIcon, 4);
        sViewsWithIds.put(R.id.sw_nowSwitch, 5);
        sViewsWithIds.put(R.id.parent_container, 6);
        sViewsWithIds.put(R.id.filter_view, 7);
        sViewsWithIds.put(R.id.ivFilter, 8);
        sViewsWithIds.put(R.id.rl_filter_count, 9);
        sViewsWithIds.put(R.id.tv_filter_count, 10);
        sViewsWithIds.put(R.id.center_options_layout, 11);
        sViewsWithIds.put(R.id.tv_sort, 12);
        sViewsWithIds.put(R.id.ll_sysaRix, 13);
        sViewsWithIds.put(R.id.iv_grid, 14);
        sViewsWithIds.put(R.id.iv_list, 15);
        sViewsWithIds.put(R.id.iv_download, 16);
        sViewsWithIds.put(R.id.iv_share, 17);
    }

    public ListingOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ListingOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so no object is watched for changes and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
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
        // Returns true for every id and stores no value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock makes hasPendingBindings return false afterwards; no
        // view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
