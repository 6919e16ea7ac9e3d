/*
 * Builds the data binding for the pager layout. It walks the inflated view tree once, hands the
 * views it finds to the parent by slot, and marks itself dirty so the library schedules a first
 * bind. The layout declares no variables and no observed fields, so executeBindings only clears
 * the dirty flag and never touches a view.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;

public class BrideVikBindingImpl extends BrideVikBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 3 and the array size passed below is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.skipButton, 1);
        sViewsWithIds.put(R.id.brideVikViewPager, 2);
        sViewsWithIds.put(R.id.worm_dots_indicator, 3);
    }

    private final ConstraintLayout rootLayout;

    private long pendingBindings = -1L;

    public BrideVikBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BrideVikBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.viewpager2.widget.ViewPager2) bindings[2],
                (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1],
                (com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator) bindings[3]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it later from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingBindings = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingBindings != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object inputVar) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object inputVar, int inputVarId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.pendingBindings = 0;
        }
    }
}
