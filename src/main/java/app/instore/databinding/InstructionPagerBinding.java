/*
 * Binds a layout whose root is itself the ViewPager2. With no id map, mapBindings fills a one-slot
 * array with just the root, and the private constructor hands it to InstructionPagerBase.
 * Construction clears the pager's tag, attaches this binding to root and requests a rebind that
 * sets nothing.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class InstructionPagerBinding extends InstructionPagerBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // A null map means no child view is looked up by id, so only slot 0 is filled.
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;

    public InstructionPagerBinding(DataBindingComponent dataBindingCmp, View root) {
        this(dataBindingCmp, root, ViewDataBinding.mapBindings(dataBindingCmp, root, 1, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private InstructionPagerBinding(DataBindingComponent dataBindingCmp, View root, Object[] bindings) {
        // 0 means no observable fields are registered, which matches onFieldChange returning
        // false.
        super(dataBindingCmp, root, 0
                , (ViewPager2)bindings[0]
        );
        // The pager is the root, so this clears the layout tag mapBindings read before setRootTag
        // attaches this binding.
        pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
