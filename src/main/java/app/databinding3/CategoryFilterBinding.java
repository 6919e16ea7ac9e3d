/*
 * Binds a category filter layout whose root is a LinearLayout. The static table gives each of ten
 * view ids a fixed slot, and mapBindings fills an 11-slot array from the inflated view. The
 * private constructor then casts those slots into the parent's view fields. No variables or
 * expressions are bound, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CategoryFilterBinding extends ViewFilterCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is the root, so these ten ids fill slots 1 to
     * 10.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_category_primary_layout, 1);
        viewsWithIds.put(R.id.iv_expand_collapse_arrow, 2);
        viewsWithIds.put(R.id.tv_total_selected_category, 3);
        viewsWithIds.put(R.id.tv_category_title, 4);
        viewsWithIds.put(R.id.tv_sort_by_title, 5);
        viewsWithIds.put(R.id.seperator_category, 6);
        viewsWithIds.put(R.id.items_layout, 7);
        viewsWithIds.put(R.id.brand_search_editText, 8);
        viewsWithIds.put(R.id.seperator, 9);
        viewsWithIds.put(R.id.rv_categories, 10);
    }

    public CategoryFilterBinding(DataBindingComponent dataBindingComponent, View view) {
        // The count 11 has to cover the root at slot 0 plus rv_categories at slot 10, the highest
        // slot in viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includes, viewsWithIds));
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

    private CategoryFilterBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the id names in alphabetical order, not slot order, so each cast has to
        // match the view found at its slot; for example items_layout sits in slot 7 and is passed
        // as a LinearLayout, and seperator_category in slot 6 as a plain View.
        super(dataBindingComponent, view, 0, (MafEditText) objArr[8], (RelativeLayout) objArr[1], (LinearLayout) objArr[7], (ImageView) objArr[2], (RecyclerView) objArr[10], (View) objArr[9], (View) objArr[6], (MafTextView) objArr[4], (MafTextView) objArr[5], (MafTextView) objArr[3]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 start value with 1 and requests a rebind, so hasPendingBindings stays
        // true until executeBindings next clears the flag.
        invalidateAll();
    }
}
