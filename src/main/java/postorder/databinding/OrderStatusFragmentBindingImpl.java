/*
 * Concrete binding for the order status layout. The public constructor scans the root once with
 * mapBindings, and the private one casts the resulting array slots into the base class's view
 * fields. The layout has no variables or observed fields, so the dirty flag only records whether
 * executeBindings has run since the last invalidateAll.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldatec.features.postorder.R;

public class OrderStatusFragmentBindingImpl extends OrderStatusFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingHolder = null;

    /**
     * Gives the array index for views located by id: the fragment holder lands in slot 1 and the
     * loader image in slot 2.
     */
    private static final SparseIntArray idMap = new SparseIntArray();

    // views
    private final RelativeLayout statusHolder;

    /**
     * Starts at -1 (every bit set) so a freshly built binding reports pending work even before
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;


    public OrderStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 3, bindingHolder, idMap));
    }
    private OrderStatusFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are passed in the base constructor's parameter order: image from slot 2, fragment
        // container from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        this.statusHolder = (RelativeLayout) bindings[0];
        this.statusHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
    idMap.put(R.id.orderStatusFragmentHolder, 1);
    idMap.put(R.id.ivLoader, 2);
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
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound here, so clearing the flag is the whole pass and hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
