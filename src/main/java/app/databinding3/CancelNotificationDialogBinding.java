/*
 * Binds a dialog layout's root and four views to a binding with no variables and no observed
 * fields: a close icon, a text and two buttons. The constructor builds a five-slot array with
 * mapBindings and passes the mapped views to the base class in that class's parameter order. It
 * keeps the root LinearLayout here. invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear one dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CancelNotificationDialogBinding extends ActionButtonsBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_close_sheet, 1);
        viewIds.put(R.id.register_email_tv, 2);
        viewIds.put(R.id.btn_no, 3);
        viewIds.put(R.id.btn_yes, 4);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public CancelNotificationDialogBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        // Slot 0 is the root; slots 1 to 4 follow the ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CancelNotificationDialogBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        // Arguments follow the base constructor's order, not slot order: slots 3 and 4, the two
        // buttons, come before slots 1 and 2.
        super(bindingComponent,
            root,
            0,
            (MafButton) bindings[3],
            (MafButton) bindings[4],
            (ImageView) bindings[1],
            (MafTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // No variable exists here; every id is reported as set and nothing is stored.
        return true;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
