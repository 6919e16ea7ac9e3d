/*
 * Binds a layout that holds a toolbar and a fragment container and has no bound variables. The
 * constructor finds both views through mapBindings and the id map, then calls invalidateAll, which
 * sets the single dirty bit and requests a rebind. executeBindings only clears that bit, because
 * there is nothing to write to the views.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;
import com.teldatec.features.payment.R;

public class CardListBindingImpl extends CardListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar goes to slot 1 and the fcv_card_listing container to slot 2 of a three-slot
        // array whose slot 0 is the root layout.
        CardListBindingImpl.sViewsWithIds.put(R.id.toolbar, 1);
        CardListBindingImpl.sViewsWithIds.put(R.id.fcv_card_listing, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    
    public CardListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, CardListBindingImpl.sIncludes, CardListBindingImpl.sViewsWithIds));
    }

    private CardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container comes from slot 2 and the toolbar from slot 1, matching the map above,
        // even though the super constructor takes them in the reverse order.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2], ((CarrefourToolbar)bindings[1]));
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and true is returned for any id.
        return true;
    }
}
