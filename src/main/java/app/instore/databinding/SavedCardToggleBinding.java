/*
 * Binds a row with a label and a switch under a LinearLayoutCompat, and defines no variables.
 * mapBindings fills three slots, and the private constructor passes them to AbstractSwitchBinding
 * in the order 0, 2, 1. It then clears switchContainer's tag, attaches this binding to root and
 * requests a rebind that only resets dirtyFlags.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SavedCardToggleBinding extends AbstractSwitchBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toggle_label, 1);
        // Two ids plus the root in slot 0 give the 3 passed to mapBindings.
        viewIdMap.put(R.id.switch_savedcard, 2);
    }

    private long dirtyFlags = -1L;

    public SavedCardToggleBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, includedLayouts, viewIdMap));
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
        // Returning false tells the framework that no observed field change needs a rebind; none
        // are registered, since 0 was passed as the field count.
        return false;
    }

    private SavedCardToggleBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (LinearLayoutCompat)bindings[0]
                , (SwitchCompat)bindings[2]
                , (MafTextView)bindings[1]
        );
        switchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
