/*
 * Binds one month of transaction history: the constructor maps five views, passes four to
 * TransactionHistoryMonthItemBinding and keeps the root ConstraintLayout itself, and setMonth or
 * setVariable stores a TransactionHistoryMonth and schedules a rebind. executeBindings then writes
 * the month's getMonth() text into monthTitle, or null when no month is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TransactionMonthBinding extends TransactionHistoryMonthItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 come from ids; slots 0 and 1, the root and monthTitle, are found by binding
     * tags, and those two are the views whose tags are cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_month, 2);
        sViewsWithIds.put(R.id.left_separator, 3);
        sViewsWithIds.put(R.id.list_transaction, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TransactionMonthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (MafTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; setMonth uses 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 359 is the id setMonth passes to notifyPropertyChanged; other ids return false, and a
        // value of another type throws ClassCastException.
        if (359 == variableId) {
            setMonth((TransactionHistoryMonth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMonth(@Nullable TransactionHistoryMonth Month) {
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // month
        TransactionHistoryMonth month = this.mMonth;
        // month.month
        String monthMonth = null;

        // Either bit of 0x3 means the title must be rewritten: after setMonth, or on the first or
        // any later full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no month the text stays null, so setMonth(null) clears the title instead of
            // leaving the old text.
            if (month != null) {
                monthMonth = month.getMonth();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the text is unchanged, rather than calling setText
            // on every rebind.
            TextViewBindingAdapter.setText(this.monthTitle, monthMonth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
