/*
 * Binds a layout that holds one RecyclerView, rv_popularSection, under a LinearLayout root.
 * mapBindings fills a 2-slot array, and the constructor passes the root and the list to the
 * parent. With no variables, executeBindings only resets the flag that invalidateAll raises.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public class PopularSectionBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rv_popularSection, 1);
    }

    public PopularSectionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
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

    private PopularSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The root LinearLayout from slot 0 goes to the parent along with the RecyclerView from
        // slot 1, the only entry in viewsWithIds.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[0], (RecyclerView) objArr[1]);
        this.dirtyFlags = -1;
        // Clears the tag on the inherited root field, then setRootTag links this binding to the
        // view it was built from.
        this.root.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
