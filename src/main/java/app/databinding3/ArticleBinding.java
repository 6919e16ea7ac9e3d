/*
 * Binds a layout whose root LinearLayout holds a title text, a redirect text and a RecyclerView,
 * handing those three views to ListTitlesBinding while keeping no variables of its own. The public
 * constructor has mapBindings fill a four-slot array from the ids in sViewsWithIds. The private
 * constructor passes slots 1 to 3 to the parent, keeps slot 0 as rootLayout and schedules a first
 * rebind. The dirty flag only records whether a rebind is pending, and executeBindings clears it
 * without setting anything on the views.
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
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ArticleBinding extends ListTitlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 is the root, so the ids start at slot 1. The array size 4 given to mapBindings is
        // the highest slot plus one.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_article_title, 1);
        sparseIntArray.put(R.id.tv_redirect, 2);
        sparseIntArray.put(R.id.rv_article, 3);
    }

    public ArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted even though nothing is stored, so a caller setting
        // any variable gets true.
        return true;
    }

    private ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent that no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (MafTextView) bindings[1], (MafTextView) bindings[2]);
        // -1 marks everything dirty only until invalidateAll, a few lines down, replaces it with
        // 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the tag mapBindings used to find the root, freeing it; setRootTag then stores
        // this binding on root so it can be looked up from the view.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
