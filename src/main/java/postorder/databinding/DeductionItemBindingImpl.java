/*
 * Binds the deduction row, which has no variables. The two text views are found by id into slots 1
 * and 2, and the RelativeLayout root takes slot 0. Dirty tracking only schedules an initial pass,
 * and executeBindings just clears the flags, so this binding sets no view values.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class DeductionItemBindingImpl extends DeductionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // No included layouts, so only the id table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
    }

    public DeductionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DeductionItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectView) {
        // Slot 2 (tv_amount) becomes amountText and slot 1 (tv_title) becomes titleText; 0
        // observed fields.
        super(bindingComponent, view, 0, (MafTextView) objectView[2], (MafTextView) objectView[1]);
        this.rootLayout = (RelativeLayout) objectView[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices with no variables; it keeps hasPendingBindings true until the next
            // pass clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed fields exist, so no change ever marks this binding dirty from here.
     */
    @Override
    protected boolean onFieldChange(int i, Object object, int i1) {
        return false;
    }

    /**
     * Returns true for any id while storing nothing.
     */
    @Override
    public boolean setVariable(int index, Object obj) {
        return true;
    }


}
