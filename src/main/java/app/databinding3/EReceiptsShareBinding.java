/*
 * Binds the share header row of a store receipt into CheckableItemBinding, using three slots for
 * the root row, the select-all checkbox and the share image. The constructor passes these to the
 * base and leaves the base's second view null. It then clears the root's tag, tags the root with
 * this binding and requests a first pass, after which passes only clear the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

/**
 * The store receipt share note (layout_e_receipts_details_share_header): the select-all checkbox and the share button; the root is the note row.
 */
public class EReceiptsShareBinding extends CheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_select_all, 1);
        sViewsWithIds.put(R.id.imageview_share_items, 2);
    }

    public EReceiptsShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, 0 to 2: the root by tag plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EReceiptsShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order differs from slot order: share image (2), an absent view as null, the
        // row (0), then the checkbox (1). Code that uses the base's second view must handle null
        // with this layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the layout tag that mapBindings used to place the root in slot 0, before
        // setRootTag marks the root with this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flag to 0x1; in both
     * states hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
