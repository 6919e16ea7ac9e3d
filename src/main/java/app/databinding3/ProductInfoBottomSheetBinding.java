/*
 * Binds a RelativeLayout-rooted layout of two image views, several text views, two linear layouts
 * and a plain View, and stores no variable. mapBindings fills twelve slots: the root in slot 0 and
 * eleven id-mapped views in slots 1 to 11. The private constructor passes the eleven views to the
 * parent in its own order and keeps the root in a field of this class. One dirty bit is set by
 * invalidateAll and cleared by executeBindings.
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

public class ProductInfoBottomSheetBinding extends SysaRixCoachMarkBinding {

    /**
     * The root from slot 0, held here instead of being passed to the parent.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the calls, 1 to 11; the largest plus the root gives the
        // 12 passed to mapBindings.
        viewsWithIds.put(R.id.btn_close, 1);
        viewsWithIds.put(R.id.ll_list_grid, 2);
        viewsWithIds.put(R.id.tv_selection, 3);
        viewsWithIds.put(R.id.btn_got_it, 4);
        viewsWithIds.put(R.id.ll_details, 5);
        viewsWithIds.put(R.id.ll_view_details, 6);
        viewsWithIds.put(R.id.tv_view_detail, 7);
        viewsWithIds.put(R.id.ll_description, 8);
        viewsWithIds.put(R.id.title, 9);
        viewsWithIds.put(R.id.subTitle, 10);
        viewsWithIds.put(R.id.btn_next, 11);
    }

    public ProductInfoBottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ProductInfoBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: btn_close (slot 1) comes first, btn_got_it (slot
        // 4) second and btn_next (slot 11) third. A mismatched index here would fail the cast or
        // bind the wrong view.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[6]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]);
        // Set after the super call, which must come first. invalidateAll follows so the first
        // rebind is scheduled with every field in place.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and returns true for any index.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no variable feeds any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
