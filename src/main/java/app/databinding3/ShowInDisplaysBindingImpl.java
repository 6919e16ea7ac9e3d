/*
 * Concrete binding for a LinearLayout holding a MafTextView label and a RecyclerView; it binds no
 * data. The public constructor has mapBindings collect three slots, and the private one passes two
 * of them to the superclass and keeps the root. invalidateAll then marks a rebind due, and
 * requestRebind schedules it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalladex.carrefouruae.R;

import androidx.databinding.ViewDataBinding;

public class ShowInDisplaysBindingImpl extends ShowInDisplaysBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids take slots 1 and 2, after the root in slot 0. The superclass receives slot 2
     * before slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.showInTxt, 1);
        sViewsWithIds.put(R.id.displaysRv, 2);
    }
    // views
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShowInDisplaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShowInDisplaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any invalidation sets exactly one bit, since there are no fields to track
                // separately.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the constructor's local field count is 0, so no
        // fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
