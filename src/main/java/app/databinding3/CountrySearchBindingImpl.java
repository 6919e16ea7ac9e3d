/*
 * Concrete binding for a country search screen: a search field, a separator view and a
 * RecyclerView inside a RelativeLayout root. It binds no data. Construction maps four slots,
 * passes them to the superclass and marks a rebind due, which executeBindings later clears without
 * touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import com.jalladex.carrefouruae.R;

import androidx.databinding.ViewDataBinding;

public class CountrySearchBindingImpl extends CountryListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout and the three ids take slots 1 to 3, hence the size 4
     * given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editText_search, 1);
        sViewsWithIds.put(R.id.seperator, 2);
        sViewsWithIds.put(R.id.recycler_view_country_list, 3);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's: the edit text in slot 1 first, then the root from
        // slot 0, then slot 3 and slot 2.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // The superclass stores the root as container, so its tag is cleared through that field
        // and no separate root field is kept.
        this.container.setTag(null);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
