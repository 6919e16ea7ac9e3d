/*
 * Binds the transactions tabs layout, which has no bound variables. The constructor maps ids to
 * slots, passes the frame, tab layout and pager to the parent class, and calls invalidateAll,
 * which sets the single dirty bit and requests a rebind. executeBindings then only clears that
 * bit.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.teldatec.features.payment.R;

public class TransactionsTabsBindingImpl extends TransactionsTabsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // fl_txn_type, tb_txn_type and vp_transactions fill slots 1 to 3 of a four-slot array,
        // with the root LinearLayout at slot 0.
        TransactionsTabsBindingImpl.sViewsWithIds.put(R.id.fl_txn_type, 1);
        TransactionsTabsBindingImpl.sViewsWithIds.put(R.id.tb_txn_type, 2);
        TransactionsTabsBindingImpl.sViewsWithIds.put(R.id.vp_transactions, 3);
    }

    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    
    public TransactionsTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, TransactionsTabsBindingImpl.sIncludes, TransactionsTabsBindingImpl.sViewsWithIds));
    }

    private TransactionsTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((FrameLayout)bindings[1]), ((TabLayout)bindings[2]), ((ViewPager2)bindings[3]));
        // -1 is replaced at once by invalidateAll's value of 1.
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
        // Nothing is stored, and every id reports true.
        return true;
    }
}
