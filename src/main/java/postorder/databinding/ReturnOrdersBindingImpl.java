/*
 * Concrete binding for the return orders layout, which nests two included layouts and forwards
 * work to their bindings. The static IncludedLayouts table tells mapBindings to build
 * view_no_return_orders into slot 1 and custom_error_layout into slot 2. Both child bindings are
 * registered with setContainedBinding and then share invalidation, lifecycle owner, pending checks
 * and execution with this parent. The layout has no variables of its own.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.BR;
import app.databinding.ErrorLayoutBinding;

import com.teldatec.features.postorder.R;

public class ReturnOrdersBindingImpl extends ReturnOrdersBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingHolder;
    static {
        // 5 matches the slot count given to mapBindings; setIncludes(0, ...) places both includes
        // under slot 0, the root layout.
        bindingHolder = new ViewDataBinding.IncludedLayouts(5);
            bindingHolder.setIncludes(0
                , new String[]{"view_no_return_orders","custom_error_layout"}
                , new int[]{1,2}
                , new int[]{R.layout.view_no_return_orders,com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
    }

    private static final SparseIntArray idMap = new SparseIntArray();
    static {
    // The RecyclerView and loader are located by id into slots 3 and 4.
    idMap.put(R.id.rv_orders, 3);
    idMap.put(R.id.maf_loaderview, 4);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;


    public ReturnOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 5, bindingHolder, idMap));
    }
    private ReturnOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 2 is the count of local observed fields: field 0 is the error include and field 1 the
        // no-orders include, matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (ErrorLayoutBinding) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (ReorderCardBinding) bindings[1]
            );
        // The child is registered with this parent, so a rebind request from the child is routed
        // through this binding.
        setContainedBinding(this.returnOrdersError);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so anything waiting on this binding also waits for
        // both includes.
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (returnOrdersError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the all bit, above the child-change bits 0x1 (error include) and 0x2
                // (no-orders include).
                dirtyFlags = 0x4L;
        }
        errorBinding.invalidateAll();
        returnOrdersError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onListChanged((ReorderCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onErrorChanged(ErrorLayoutBinding Error, int fieldId) {
        // Only the catch-all field id raises bit 0x1 and returns true; any other field id of the
        // child is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onListChanged(ReorderCardBinding List, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as the parent, so any LiveData they observe
        // follows the same lifecycle.
        errorBinding.setLifecycleOwner(lifecycleOwner);
        returnOrdersError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because this layout binds nothing itself; only
        // the children's own passes run, via executeBindingsOn.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(errorBinding);
        executeBindingsOn(returnOrdersError);
    }
}
