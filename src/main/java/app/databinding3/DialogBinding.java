/*
 * Binds a layout with a RelativeLayout root, kept in rootLayout, and three text views. The text
 * views go to the ThreeTextBinding parent in the slot order 3, 2, 1, which follows the parent
 * constructor's parameter order. Nothing is observed and setVariable stores nothing, so the only
 * state is the pending flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding3;

import android.view.View;

public class DialogBinding extends ThreeTextBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.dialogTitle, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.dialogMessage, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.button_ok, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public DialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0, and slots 1 to 3 filled from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag, so the binding itself becomes the root's
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind lets hasPendingBindings report true until
                // executeBindings runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The same lock guards invalidateAll and hasPendingBindings, so the flag is read and
        // written by one thread at a time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
