/*
 * Binds a support message layout of two text views under a ConstraintLayout root, and defines no
 * variables. mapBindings fills three slots. Slot 0 stays in the private rootLayout field and slots
 * 1 and 2 go to SupportBase. The root's tag is then cleared, this binding is attached to root and
 * a rebind that sets nothing is requested.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SupportBinding extends SupportBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_support_msg, 1);
        viewIdMap.put(R.id.support_number, 2);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SupportBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root
                , mapBindings(dataBindingComponent, root, 3, includedLayouts, viewIdMap));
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

    private SupportBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // firstText receives slot 2 (support_number) and secondText receives slot 1
        // (tv_support_msg).
        super(dataBindingComponent, root, 0
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root, so setRootTag can attach this
        // binding there.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
