/*
 * Binds the scanning fragment layout and drives the nested basket counter binding alongside it.
 * The static tables tell mapBindings to put the view_basket_counter include in slot 1, eight
 * id-mapped views in slots 2 to 9 and the root RelativeLayout at 0. Invalidation, pending checks,
 * lifecycle owner and executeBindings all forward to the counter. A BR.all change reported for
 * local field 0 sets this binding's bit 0.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.scanning.R;

import com.teldatec.identity.BR;

public class ScanningFragmentBindingImpl extends ScanningFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 is the slot count. setIncludes(0, ...) says the view at slot 0, the root, contains
        // the view_basket_counter include, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_basket_counter"},
            new int[] {1},
            new int[] {R.layout.view_basket_counter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_start_scanning, 2);
        sViewsWithIds.put(R.id.scanned_state_view, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.tv_start_scan, 5);
        sViewsWithIds.put(R.id.button_scanning, 6);
        sViewsWithIds.put(R.id.iv_white_scanning, 7);
        sViewsWithIds.put(R.id.iv_scanning, 8);
        sViewsWithIds.put(R.id.tv_start_scanning, 9);
    }

    // views
    private final android.widget.RelativeLayout rootLayout;

    public ScanningFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScanningFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, which onFieldChange treats as the counter binding under
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (ViewBasketCounterBinding) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the counter binding, so the counter's rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(this.viewBasketCounter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0b10) marks a full invalidation, separate from bit 0 that
                // onCounterChanged sets. The counter is invalidated too, so both rebind in the
                // next pass.
                mDirtyFlags = 0b10L;
        }
        viewBasketCounter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the counter counts as pending here, so anything waiting on
        // hasPendingBindings also waits for the included layout.
        if (viewBasketCounter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewBasketCounter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCounterChanged((ViewBasketCounterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCounterChanged(ViewBasketCounterBinding Counter, int fieldId) {
        // Only BR.all, meaning every property changed, marks this binding dirty; any other field
        // id returns false and leaves the flags unchanged.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0b1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Local flags are cleared first, then the counter runs its own pending bindings, so the
        // counter text is updated in the same pass as this layout.
        executeBindingsOn(viewBasketCounter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
