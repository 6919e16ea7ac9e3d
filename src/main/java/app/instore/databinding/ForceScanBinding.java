/*
 * Binds a layout with two text views and a Lottie animation, and defines no variables or
 * expressions. The public constructor has mapBindings walk the view tree into a four-slot array,
 * and the private one hands the slots to the parent. It then marks the binding dirty, so the
 * framework schedules one rebind that sets nothing.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ForceScanBinding extends AbstractAnimatedMessageBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is a slot in the mapBindings array; slot 0 holds the root, so the count
        // passed below is 4.
        viewIdMap.put(R.id.tv_forceScanOK, 1);
        viewIdMap.put(R.id.force_scan_illustration, 2);
        viewIdMap.put(R.id.btn_arrived, 3);
    }

    private final android.widget.LinearLayout rootLayout;

    /**
     * Starting at -1, with every bit set, makes hasPendingBindings report true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ForceScanBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ForceScanBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Passes slot 3 (btn_arrived), slot 2 (force_scan_illustration) and slot 1
        // (tv_forceScanOK) in that order; 0 means no observable fields are registered.
        super(dataBindingComponent, root, 0
                , (MafTextView)bindings[3]
                , (LottieAnimationView)bindings[2]
                , (MafTextView)bindings[1]
        );
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root; setRootTag then attaches this
        // binding to root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
