/*
 * Concrete binding for a coach-mark layout that declares no variables. The constructor maps the
 * layout's four views into the fields of VideoDialogBinding. invalidateAll and executeBindings
 * only set and clear a single dirty bit. Slot 0 of the bindings array is the root container, and
 * slots 1 to 3 come from the ids registered in the static block.
 */
package postorder.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public class CoachMarkBinding extends VideoDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to its index in the array that mapBindings fills. The private constructor
        // casts slots 1, 2 and 3 in this order, so changing one side without the other casts the
        // wrong view.
        sViewsWithIds.put(R.id.coach_mark_gif, 1);
        sViewsWithIds.put(R.id.got_it_button, 2);
        sViewsWithIds.put(R.id.reply_button, 3);
    }
    /**
     * Starts at -1, which has every bit set, so hasPendingBindings returns true before the
     * constructor reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CoachMarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoachMarkBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.VideoView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[3]
            );
        // Clears the tag that the layout left on the container view.
        this.dialogContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit is enough to mark the whole binding dirty.
                // requestRebind then schedules executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
