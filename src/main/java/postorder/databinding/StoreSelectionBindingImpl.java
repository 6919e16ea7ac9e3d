/*
 * Concrete binding for the store picker. It feeds the store list and selection listener into the
 * RecyclerView through RecyclerBindings.bindStores. Each setter stores its value, sets its own
 * dirty bit, notifies observers of the property and requests a rebind. executeBindings takes and
 * clears the bits under the lock; if any of the three bits is set, it passes the current list and
 * listener together, so changing either one rebinds both.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.features.postorder.R;

import com.teldatec.identity.BR;

public class StoreSelectionBindingImpl extends StoreSelectionBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // storeList has no entry here; as slot 1, mapBindings finds it through its binding tag,
        // which the constructor clears.
        sViewsWithIds.put(R.id.textView21, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StoreSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The list's binding tag is cleared once its slot has been read, like the root's.
        this.storeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, distinct from the stores (0x1) and selection
                // (0x2) bits; it also satisfies the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.stores == variableId) {
            // The cast is unchecked, so a wrong element type fails only later, when code reads
            // from the list.
            setStores((java.util.List<com.jalladex.persistence.data.checkout.shipment.Store>) variable);
        }
        else if (BR.selection == variableId) {
            setSelection((adapters.StoreAdapter.StoreSelectListener) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStores(@Nullable java.util.List<com.jalladex.persistence.data.checkout.shipment.Store> Stores) {
        this.stores = Stores;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; the views themselves change
        // only in the later executeBindings pass.
        notifyPropertyChanged(BR.stores);
        super.requestRebind();
    }
    @Override
    public void setSelection(@Nullable adapters.StoreAdapter.StoreSelectListener Selection) {
        this.selection = Selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stores
        flag 1 (0x2L): selection
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.jalladex.persistence.data.checkout.shipment.Store> stores = this.stores;
        adapters.StoreAdapter.StoreSelectListener selection = this.selection;
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setSelection alone sets 0x2, and 0x2 & 0x7 is nonzero, so bindStores runs
            // with the unchanged store list and the new listener.
            adapters.RecyclerBindings.bindStores(this.storeList, stores, selection);
        }
    }
}
