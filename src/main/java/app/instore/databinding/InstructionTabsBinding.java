/*
 * Binds a layout with a TabLayout and an InstructionLayout under a LinearLayoutCompat root, and
 * holds no variables. mapBindings fills three slots: the root, tab_layout and instruction_layout.
 * The private constructor passes them to the parent in the order 2, 1, 0, then clears the tag on
 * tabContainer, attaches this binding to root and requests a rebind.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.InstructionLayout;
import com.google.android.material.tabs.TabLayout;

public class InstructionTabsBinding extends AbstractInstructionTabsBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.instruction_layout, 2);
    }

    /**
     * Begins with all bits set, so a pending binding is reported before executeBindings first
     * runs; invalidateAll later sets it to 1.
     */
    private long dirtyFlags = -1L;

    public InstructionTabsBinding(DataBindingComponent dataBindingCmp, View root) {
        this(dataBindingCmp, root, mapBindings(dataBindingCmp, root, 3, includedLayouts, viewIdMap));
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
        // Accepts any index and value without keeping them, so no variable can change what is
        // shown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private InstructionTabsBinding(DataBindingComponent dataBindingCmp, View root, Object[] bindings) {
        super(dataBindingCmp, root, 0
                , (InstructionLayout)bindings[2]
                , (TabLayout)bindings[1]
                , (LinearLayoutCompat)bindings[0]
        );
        tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
