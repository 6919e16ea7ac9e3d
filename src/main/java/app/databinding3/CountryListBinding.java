/*
 * Binds a search layout of a header text, an edit text inside a LinearLayoutCompat, a
 * RelativeLayout list area, another text view and a RecyclerView, and stores no variable.
 * mapBindings fills seven slots: the root in slot 0 and six id-mapped views in slots 1 to 6. The
 * private constructor casts them and hands them to the parent in its own argument order. One dirty
 * bit is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class CountryListBinding extends SearchListBinding3 {

    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots follow the order of the put calls: header is slot 1, editText_search slot 3,
        // recycler_view_country_list slot 6. The highest slot plus the root gives the size 7 used
        // below.
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.editText_search_view, 2);
        viewsWithIds.put(R.id.editText_search, 3);
        viewsWithIds.put(R.id.countrylist_view, 4);
        viewsWithIds.put(R.id.no_country_exist_view, 5);
        viewsWithIds.put(R.id.recycler_view_country_list, 6);
    }

    public CountryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private CountryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order: slot 4, the RelativeLayout, goes first and the root,
        // slot 0, goes fifth. Any change to the parent's constructor must keep these indices and
        // casts aligned.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]);
        this.sortLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Stores nothing and returns true for any index.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no variable feeds any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
