/*
 * Binds the sort-options layout, whose root is a ConstraintLayout. A static table assigns nine
 * view ids to slots 1 to 9, and mapBindings fills a ten-slot array from the root. The private
 * constructor casts each slot to its view type and passes the views to SortOptionsBaseBinding in
 * that class's argument order, keeping slot 0 as the root. There are no variables or observed
 * fields, so one dirty flag holds the binding state: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SortOptionsBinding extends SortOptionsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor matches views to fields by slot index, not by their position in
        // this list. For example, view_sortByPriceMinFirst is slot 6, and bindings[6] is passed
        // last, as sortByPriceMinFirst.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_sort_by, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.view_sortByPriceMinFirst, 6);
        sViewsWithIds.put(R.id.view_sortByPriceMaxFirst, 7);
        sViewsWithIds.put(R.id.view_sortByNameAscending, 8);
        sViewsWithIds.put(R.id.view_sortByNameDescending, 9);
    }

    // views
    private final ConstraintLayout rootLayout;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public SortOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root slot plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private SortOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio button indices must stay 8, 9, 7, 6 to match name ascending, name descending,
        // price max first and price min first. All four are RadioButton casts, so a swapped index
        // compiles without complaint.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (RadioGroup) bindings[5]
                , (RelativeLayout) bindings[1]
                , (MafTextView) bindings[2]
                , (View) bindings[4]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[6]
        );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
