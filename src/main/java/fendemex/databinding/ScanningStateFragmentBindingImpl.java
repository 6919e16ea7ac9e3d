/*
 * Binds the scanning state fragment layout together with its included basket counter binding.
 * mapBindings uses the static tables to place the root RelativeLayout at slot 0, the
 * view_basket_counter include at slot 1 and eight id-mapped views at slots 2 to 9. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the counter. A BR.all
 * notice on local field 0 raises this binding's bit 0.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.scanning.R;

import com.teldatec.identity.BR;

public class ScanningStateFragmentBindingImpl extends ScanningStateFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has 10 slots. setIncludes(0, ...) declares that the root at slot 0 holds the
        // view_basket_counter include, bound into slot 1.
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

    public ScanningStateFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ScanningStateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves a single local field, which onFieldChange reads as the counter
        // binding at id 0.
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
        // Registers this binding as the counter's container, so the counter's rebind requests are
        // forwarded here instead of being scheduled separately.
        setContainedBinding(this.viewBasketCounter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0b10 is the full-invalidation bit, kept apart from bit 0 used for counter
                // changes. Invalidating the counter as well means both layouts rebind together.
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
        // If the counter still has pending work, this binding reports pending too, even when its
        // own flags are 0.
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
        // The counter receives the same lifecycle owner, so both bindings follow one lifecycle.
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
        // Only BR.all, every property changed, dirties this binding; other field ids return false
        // without touching the flags.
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
        // Flags are zeroed before the counter is executed, so the counter's text is updated in the
        // same pass as this layout.
        executeBindingsOn(viewBasketCounter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
