/*
 * Binds the camera preview layout. mapBindings fills a two-slot array with the root
 * LinearLayoutCompat at index 0 and the PreviewView, found through the id table, at index 1. With
 * no variables or observed fields, binding reduces to setting one dirty bit in invalidateAll and
 * clearing it in executeBindings, so hasPendingBindings turns false after the first pass.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;

public class CameraPreviewBindingImpl extends CameraPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraViewX, 1);
    }

    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CameraPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count, the root plus the one id-mapped view; it must stay larger than
        // every slot number placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CameraPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor reaches this before any rebind, so after construction exactly
                // bit 0 is pending instead of the all-ones initial value.
                mDirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound on this layout, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
