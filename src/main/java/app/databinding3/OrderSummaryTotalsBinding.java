/*
 * Binds a totals block of four rows: sub total, VAT, club discount and grand total. Each row is a
 * relative layout with a value text and a label text. mapBindings fills 13 slots from the id table
 * with the root linear layout at 0, and the constructor hands the twelve mapped views to the
 * superclass. No expressions are bound, so rebinding only clears a flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class OrderSummaryTotalsBinding extends FourPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final LinearLayout linearRoot;
    private long dirtyFlags;

    public OrderSummaryTotalsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the root at 0 plus ids 1 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, OrderSummaryTotalsBinding.includes, OrderSummaryTotalsBinding.viewsWithIds));
    }

    private OrderSummaryTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 12 each appear once, rows first (7, 10, 1, 4) and then texts (11, 12, 9, 8,
        // 2, 3, 5, 6). This matches the superclass parameter order rather than the slot order, and
        // each cast must match the layout's view type for that id.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[7], (RelativeLayout) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[4], (MafTextView) bindings[11], (MafTextView) bindings[12], (MafTextView) bindings[9], (MafTextView) bindings[8], (MafTextView) bindings[2], (MafTextView) bindings[3], (MafTextView) bindings[5], (MafTextView) bindings[6]);
        this.dirtyFlags = -1;
        this.linearRoot = (LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass, after which executeBindings sets the flag back to zero.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, and no text is written to any view.
            this.dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The ids come in groups of three, a row layout followed by its value text and label text:
        // 1 with 2 and 3, 4 with 5 and 6, 7 with 8 and 9, 10 with 11 and 12.
        sparseIntArray.put(R.id.relative_layout_sub_total, 1);
        viewsWithIds.put(R.id.textview_sub_total, 2);
        viewsWithIds.put(R.id.textview_sub_total_label, 3);
        viewsWithIds.put(R.id.relative_layout_vat, 4);
        viewsWithIds.put(R.id.textview_vat, 5);
        viewsWithIds.put(R.id.textview_vat_label, 6);
        viewsWithIds.put(R.id.layout_summary_myclub_discount, 7);
        viewsWithIds.put(R.id.textview_myclub_summary, 8);
        viewsWithIds.put(R.id.textview_myclub_discount_redeemed_label, 9);
        viewsWithIds.put(R.id.relative_layout_grand_total, 10);
        viewsWithIds.put(R.id.textview_grand_total, 11);
        viewsWithIds.put(R.id.textview_grand_total_label, 12);
    }
}
