/*
 * Binds ftg_view_home_title by mapping a two-slot array: slot 0 is the LinearLayout root and slot
 * 1 the view with id ftg_title_view_home, which the base keeps as homeTitleIcon typed only as
 * View. With no variables, the dirty flags start with every bit set, invalidateAll narrows them to
 * 0x1 and executeBindings clears them.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public class FtgStoreLabelBindingImpl extends FtgStoreLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, ftg_view_home_title_root.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to plain View, so the view carrying this id may be of any type.
        sViewsWithIds.put(R.id.ftg_title_view_home, 1);
    }

    /**
     * -1L sets every bit, so the binding reads as pending even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public FtgStoreLabelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FtgStoreLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (View) bindings[1]
            );
        // ftgViewHomeTitleRoot is slot 0, the root; its mapping tag is cleared before setRootTag
        // stores the binding there.
        this.ftgViewHomeTitleRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
