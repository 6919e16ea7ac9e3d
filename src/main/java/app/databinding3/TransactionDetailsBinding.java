/*
 * Holds a three-row summary of transaction id, served-by and date-time, each row a RelativeLayout
 * with two text views, inside a root LinearLayout. All nine views are found by id and passed to
 * the base class. No variable is bound, so invalidateAll sets 0x1 and executeBindings only clears
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class TransactionDetailsBinding extends ThreeRowSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill slots 1 to 9 in groups of three per row: the row layout, then its two text
        // views. Slot 0 is the root.
        sViewsWithIds.put(R.id.relative_layout_trans_id, 1);
        sViewsWithIds.put(R.id.textview_trans_id, 2);
        sViewsWithIds.put(R.id.textview_trans_id_label, 3);
        sViewsWithIds.put(R.id.relative_layout_served_by, 4);
        sViewsWithIds.put(R.id.textview_served_by, 5);
        sViewsWithIds.put(R.id.textview_served_by_label, 6);
        sViewsWithIds.put(R.id.relative_layout_date_time, 7);
        sViewsWithIds.put(R.id.textview_date_time, 8);
        sViewsWithIds.put(R.id.textview_date_time_label, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TransactionDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the rows in reverse slot order (7, 4, 1), then their text views as 8, 9,
        // 5, 6, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a mapping tag, so it is the one cleared before setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, and hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
