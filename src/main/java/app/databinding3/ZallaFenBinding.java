/*
 * Concrete binding for a layout whose root LinearLayout contains a ComposeView and which has no
 * bound variables. The public constructor asks mapBindings for two slots, the root in slot 0 and
 * bin_banner_compose_view in slot 1; the private one passes the ComposeView to
 * ZallaFenLayoutBinding and keeps the root here. Rebinding state is a single dirtyFlags value
 * under the object's lock: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings is true in between.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class ZallaFenBinding extends ZallaFenLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    @NonNull
    private final LinearLayout bannerContainer;

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll then sets it to 1;
     * either nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.bin_banner_compose_view, 1);
    }

    public ZallaFenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private ZallaFenBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] boundValues
            ) {

        super(bindingComponent, root, 0
                ,
                (ComposeView) boundValues[1]
        );

        this.bannerContainer = (LinearLayout) boundValues[0];
        this.bannerContainer.setTag(null);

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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
