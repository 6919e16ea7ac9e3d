/*
 * Maps the pin layout into EditPinBinding: slot 0 is the root linear layout, and slot 1 is the pin
 * field found by edit_text_pin. Unlike the other bindings here, it keeps no private root field,
 * because the superclass already exposes rootLayout. invalidateAll sets a single dirty flag and
 * schedules a rebind, and executeBindings clears it; no data is bound.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin;

public class EditPinBindingImpl extends EditPinBinding {

    private final static IncludedLayouts includedLayouts = null;

    private final static SparseIntArray viewIdsByResource = new SparseIntArray();

    static {
        viewIdsByResource.put(R.id.edit_text_pin, 1);
    }

    public EditPinBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the one id listed above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIdsByResource));
    }

    private EditPinBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (EditTextPin) bindings[1], (LinearLayout) bindings[0]);

        // rootLayout was already assigned by super(...), so its tag can be cleared here.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
