/*
 * Binds the loyalty row of a store receipt into ImageRowBinding, using five slots for the root,
 * the inner layout, the icon and the two texts. The constructor passes these to the base and fills
 * the base's last three views with null. It then clears the root's tag, tags the root with this
 * binding and requests a first pass. With no variables, later passes only clear the dirty flag
 * under the binding's lock.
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
 * The store receipt loyalty points row (layout_e_receipts_details_footer_my_club): programme icon, title and points earned.
 */
public class MyClubBinding extends ImageRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the tagged root; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        // The inner layout, icon, title and points text go to slots 1 to 4, in that order.
        sViewsWithIds.put(R.id.relative_layout_my_club, 1);
        sViewsWithIds.put(R.id.imageview_my_club, 2);
        sViewsWithIds.put(R.id.textview_my_club_title, 3);
        sViewsWithIds.put(R.id.textview_my_club_points, 4);
    }

    public MyClubBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4: the root by tag plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyClubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order is icon (2), inner layout (1), root (0), title (3) and points (4),
        // followed by three views this layout lacks, passed as null. Code that uses those three
        // base fields must handle null with this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , null
            , null
            , null
            );
        // Removes the layout tag that placed the root in slot 0, before setRootTag marks the root
        // with this binding.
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
        // True for every id, though nothing is stored.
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
     * Every bit is set at first, so a pass is pending from the start; the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
