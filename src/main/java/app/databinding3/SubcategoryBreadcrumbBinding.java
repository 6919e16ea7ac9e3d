/*
 * Finds the views of a subcategory row with breadcrumb titles, a flow helper and a subcategory
 * list, and hands them to the parent, but binds no data. setVariable accepts any id without
 * storing it, and executeBindings only clears the dirty word. invalidateAll sets that word to 1,
 * so hasPendingBindings reports true until a binding pass runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SubcategoryBreadcrumbBinding extends FilterSubcategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_subcategory_primary_layout, 1);
        sparseIntArray.put(R.id.tv_subcategory_title, 2);
        sparseIntArray.put(R.id.separator, 3);
        sparseIntArray.put(R.id.cl_breadcrumb_container, 4);
        sparseIntArray.put(R.id.tv_subcategory_title1, 5);
        sparseIntArray.put(R.id.tv_subcategory_title2, 6);
        sparseIntArray.put(R.id.tv_subcategory_title3, 7);
        sparseIntArray.put(R.id.flow1, 8);
        sparseIntArray.put(R.id.single_select_count_textview, 9);
        sparseIntArray.put(R.id.rv_subcategories, 10);
    }

    public SubcategoryBreadcrumbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SubcategoryBreadcrumbBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Each slot is cast to the type the parent expects, e.g. slot 10 to RecyclerView and slot
        // 8 to Flow; changing a view's type or slot throws ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) objArr[4], (Flow) objArr[8], (RelativeLayout) objArr[1], (RecyclerView) objArr[10], (View) objArr[3], (MafTextView) objArr[9], (MafTextView) objArr[2], (MafTextView) objArr[5], (MafTextView) objArr[6], (MafTextView) objArr[7]);
        // All bits set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and discards the value, since no setter exists to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is computed; clearing the word is what makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
