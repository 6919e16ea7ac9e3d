/*
 * Wires a layout's views into the fields of SectionListBinding2 and holds no bound variables, so
 * its binding pass only clears the dirty state. The constructor maps the inflated tree once, hands
 * the five id-matched views to the superclass and calls invalidateAll, which requests a rebind.
 * executeBindings later resets the flag, after which hasPendingBindings returns false.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ArticleListBinding3 extends SectionListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is kept for the
     * root, so the five ids fill slots 1 to 5 of the six-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_article_tile, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_view_all, 3);
        sViewsWithIds.put(R.id.line_separator, 4);
        sViewsWithIds.put(R.id.rv_article, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll replaces it with 1
     * before any pass can run.
     */
    private long mDirtyFlags = -1L;

    public ArticleListBinding3(DataBindingComponent view, View root) {
        this(view, root, ViewDataBinding.mapBindings(view, root, 6, sIncludes, sViewsWithIds));
    }

    private ArticleListBinding3(DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 0
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mRootView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
