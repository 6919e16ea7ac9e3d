/*
 * Builds the concrete binding of the pin-created header. mapBindings walks the root into a
 * four-slot array using the id table, and the private constructor casts slots 1 to 3 to the
 * container and the two images for the parent's fields. Nothing is bound, since setVariable keeps
 * no values and onFieldChange observes nothing. As a result, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flags under this binding's lock.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public class CircleCheckItemBindingImpl extends CircleCheckItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is the root, which holds the progress container.
        viewsWithIds = new SparseIntArray();
        // PinCompletedRL in slot 1 becomes progressContainer, imageViewCircle in slot 2 becomes
        // progressCircle, and imageViewCheck in slot 3 becomes checkImage.
        viewsWithIds.put(R.id.PinCompletedRL, 1);
        viewsWithIds.put(R.id.imageViewCircle, 2);
        viewsWithIds.put(R.id.imageViewCheck, 3);
    }

    /**
     * Every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public CircleCheckItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CircleCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's constructor takes checkImage first, so the slots are passed in descending
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was just cleared; setRootTag now ties this binding to the root view.
        setRootTag(root);
        // Marks the binding dirty, so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            this.dirtyFlags = 0;
        }
    }
}
