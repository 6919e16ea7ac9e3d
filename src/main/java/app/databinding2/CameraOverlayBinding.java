/*
 * Binds the camera overlay layout, whose root is a RelativeLayout holding a preview view and an
 * overlay view. mapBindings walks the root into a three-slot array using the static id table. The
 * private constructor casts slots 1 and 2 for CameraOverlayBaseBinding and keeps slot 0 as the
 * root. There are no variables or observed fields, so the binding state reduces to one dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.scanning.utils.mlkit.CameraSourcePreview;
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay;

public class CameraOverlayBinding extends CameraOverlayBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // camera_preview goes to slot 1 and graphic_overlay to slot 2, and the constructor reads
        // them back at those same indices. Renumbering one side without the other would pass the
        // wrong view, or fail the cast, in the base class.
        sViewsWithIds.put(R.id.camera_preview, 1);
        sViewsWithIds.put(R.id.graphic_overlay, 2);
    }

    // views
    private final RelativeLayout rootLayout;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public CameraOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root at slot 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private CameraOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CameraSourcePreview) bindings[1]
                , (GraphicOverlay) bindings[2]
        );
        // initialize components
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
