/*
 * Binds a section row whose root is a ConstraintLayout. Four ids map to slots 1 to 4 of a 5-slot
 * array from mapBindings, and the constructor passes a CardView, a RecyclerView, a LinearLayout
 * and a MafTextView to the parent. Nothing is bound to data, so executeBindings only clears the
 * flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SectionListBinding extends SectionCustomRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table; the array length 5 is these four slots plus the root at slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_main_Layout, 1);
        viewsWithIds.put(R.id.section_label, 2);
        viewsWithIds.put(R.id.item_recycler_view, 3);
        viewsWithIds.put(R.id.ll_info_layout, 4);
    }

    public SectionListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private SectionListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the id names alphabetically: cl_main_Layout (slot 1) as a CardView,
        // item_recycler_view (3), ll_info_layout (4), then section_label (2).
        super(dataBindingComponent, view, 0, (CardView) objArr[1], (RecyclerView) objArr[3], (LinearLayout) objArr[4], (MafTextView) objArr[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
}
