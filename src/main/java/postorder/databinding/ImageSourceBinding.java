/*
 * Binds a layout whose two buttons are found by the ids open_camera and open_gallery, and passes
 * them to ButtonPairBinding along with a LinearLayout root. No variable is stored: setVariable
 * keeps nothing, and executeBindings only clears the mask that invalidateAll set, so a rebind
 * writes no view.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.teldatec.features.postorder.R;

public class ImageSourceBinding extends ButtonPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Each id maps to a slot in the array from mapBindings: the buttons take slots 1 and 2,
        // and the container in slot 0 is found by its tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.open_camera, 1);
        VIEWS_WITH_IDS.put(R.id.open_gallery, 2);
    }

    private final LinearLayout container;
    /**
     * Starts at -1, so hasPendingBindings reports true until the first pass; the constructor's
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;


    public ImageSourceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ImageSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafButton) bindings[1]
                , (MafButton) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        // Clears the lookup tag once the container is held in a field.
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x0000000000000001L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
