/*
 * Binds a search layout with an edit text, a separator view and a RecyclerView, mapped by id to
 * slots 1 to 3, with the root linear layout in slot 0. All four views go to the superclass. The
 * tag cleared in the constructor belongs to the inherited containerLayout view. There are no
 * variables: setVariable ignores its input and executeBindings only clears dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;

public class SearchListBinding2 extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.search_editText, 1);
        viewIds.put(R.id.seperator, 2);
        viewIds.put(R.id.rvList, 3);
    }

    public SearchListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SearchListBinding2(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (LinearLayout) objArr[0], (RecyclerView) objArr[3], (MafEditText) objArr[1], (View) objArr[2]);
        // Clears the layout tag on the inherited containerLayout view once mapBindings has used
        // it.
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass clears
            // it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has nothing to write, so it only marks the binding as up to date.
            this.dirtyFlags = 0;
        }
    }

    private long dirtyFlags = -1L;
}
