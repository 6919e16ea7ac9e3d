/*
 * Binds the basket scanner layout. The public constructor has mapBindings walk the root view into
 * a three-slot array: the root FrameLayout takes index 0, and sViewsWithIds places the camera view
 * at 1 and the Compose view at 2. The layout has no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear one dirty bit and never
 * touch a view.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;

public class BasketScannerBindingImpl extends BasketScannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; these slot numbers must match the
        // bindings[1] and bindings[2] casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camerax_preview, 1);
        sViewsWithIds.put(R.id.compose_view, 2);
    }

    // views
    private final android.widget.FrameLayout rootLayout;

    public BasketScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size, the root plus the two id-mapped views, so it must exceed every slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasketScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value of mDirtyFlags is replaced here during construction,
                // leaving only bit 0 pending until executeBindings resets the flags to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
