/*
 * Binds a layout made of a root LinearLayout, a separator line and a RecyclerView, and exposes
 * those views through the superclass without binding any data to them. The public constructor lets
 * ViewDataBinding.mapBindings fill a three-slot array, slot 0 being the root and slots 1 and 2
 * coming from the id table, then hands the array to the private constructor. Binding passes only
 * clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;

public class ArticleListBinding2 extends DividerRecyclerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings;
     * invalidateAll later sets it to 1.
     */
    private long dirtyFlags = -1;

    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_separator, 1);
        viewsWithIds.put(R.id.rv_article, 2);
    }

    public ArticleListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ArticleListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing, so callers always see true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
