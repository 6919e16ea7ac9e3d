/*
 * Binds a header layout that carries no variables. The constructor puts the root in slot 0 and
 * maps the header layout and content text views by id to slots 1 and 2, then passes those two to
 * the superclass. Nothing is ever written to the views here. dirtyFlags only records that a pass
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class HeaderTextBinding extends DividerLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_header, 1);
        viewIds.put(R.id.textview_content, 2);
    }

    public HeaderTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (View) objArr[1], (MafTextView) objArr[2]);
        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is accepted and ignored, because this class has no variable field to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;
}
