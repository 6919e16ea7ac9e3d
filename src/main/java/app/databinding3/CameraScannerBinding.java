/*
 * Binds a camera barcode scanner screen that holds a preview view, a Compose view and an included
 * toolbar layout with its own binding. mapBindings fills five slots: 0 for the root, 1 for the
 * toolbar, 2 for the included toolbar binding, and 3 and 4 for the two views found by id. The
 * included binding is kept in step with this one. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to it. A change reported by that child sets dirty bit 1,
 * and invalidateAll sets bit 2.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.databinding2.ViewToolbarBase;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.fendemex.R.layout;
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView;

public class CameraScannerBinding extends BarcodeScannerBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        includes = new IncludedLayouts(5);
        // The view_toolbar layout is included inside the view at slot 1, and its binding is stored
        // in slot 2.
        includes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{layout.view_toolbar});
        viewIds = new SparseIntArray();
        // The preview and the Compose view have no binding tags, so they are found by id and
        // placed in slots 3 and 4.
        viewIds.put(R.id.camerax_preview, 3);

        viewIds.put(R.id.compose_view, 4);
    }

    public CameraScannerBinding(@Nullable DataBindingComponent token, @NonNull View root) {
        this(token, root, mapBindings(token, root, 5, includes, viewIds));
    }

    /**
     * This lock is released before the toolbar binding is asked, so two bindings' locks are never
     * held at once; work pending only in the child still counts as pending here.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending work of the included toolbar binding after this binding's own flags are
        // cleared.
        executeBindingsOn(this.toolbarLayout);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; the child is invalidated too, so both bindings redraw on
            // the next pass.
            this.dirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the included binding so that it follows the same lifecycle as this
     * one.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included toolbar binding; the superclass was given a count of 1
     * observed field, so no other id is expected.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ViewToolbarBase) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 sets bit 1 and returns true so the framework requests a rebind; any other field
     * id is ignored and returns false.
     */
    private boolean onToolbarChanged(ViewToolbarBase toolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private CameraScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CameraXBarcodeScannerView) bindings[3], (ComposeView) bindings[4], (ViewToolbarBase) bindings[2], (Toolbar) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);

        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }
}
