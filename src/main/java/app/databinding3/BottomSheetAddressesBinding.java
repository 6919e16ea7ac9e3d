/*
 * Binds a bottom-sheet layout that has no variables and no included layouts. The constructor maps
 * eight view slots from the inflated tree and passes slots 1 to 7 to the superclass. The
 * dirty-flag methods only track whether the first pass has run: invalidateAll sets one bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class BottomSheetAddressesBinding extends BottomSheetAddressesLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is left for the
        // root layout, which the constructor reads back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_bottom_sheet_header, 1);
        sViewsWithIds.put(R.id.design_bottom_sheet, 2);
        sViewsWithIds.put(R.id.loading_container, 3);
        sViewsWithIds.put(R.id.layout_main, 4);
        sViewsWithIds.put(R.id.recycler_addresses, 5);
        sViewsWithIds.put(R.id.textview_add_address, 6);
        sViewsWithIds.put(R.id.layout_add_address, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public BottomSheetAddressesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must be greater than the highest slot in sViewsWithIds (7 here), or
        // mapBindings would write past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddressesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cysanex.base.utils.LoadingContentContainer) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag attaches this binding to the root
        // view, so the tag used during mapping does not stay on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, which replaces the all-ones start value of mDirtyFlags; after
                // this, executeBindings has a single bit to clear and hasPendingBindings returns
                // true until it does.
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
        // No variables exist here, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no views bound to values, the whole pass is clearing the mask under the same lock
        // the other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
