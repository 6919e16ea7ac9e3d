/*
 * Finds the views of an empty-cart screen with a trending section and hands them to the parent,
 * without binding any data. The constructor clears the root's tag and requests a pass. setVariable
 * accepts any id without storing, and executeBindings only resets the dirty word that
 * invalidateAll sets to 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView;

public class TrendingEmptyCartBinding extends EmptyCartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.trending_error_button, 1);
        sparseIntArray.put(R.id.trending_error_image, 2);
        sparseIntArray.put(R.id.no_cart_page_title, 3);
        sparseIntArray.put(R.id.no_cart_page_desc, 4);
        sparseIntArray.put(R.id.empty_cart_compose_view_trending, 5);
        sparseIntArray.put(R.id.no_trending_title, 6);
        sparseIntArray.put(R.id.trendingResults, 7);
    }

    public TrendingEmptyCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrendingEmptyCartBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot 0, the root, is passed to the parent as actionLayout; every other slot is cast to
        // its expected type, so a type or slot change throws ClassCastException here.
        super(bindingComponent, root, 0, (EmptyCartComposeView) objArr[5], (MafTextView) objArr[4], (MafTextView) objArr[3], (MafTextView) objArr[6], (RelativeLayout) objArr[0], (MafButton) objArr[1], (ImageView) objArr[2], (RecyclerView) objArr[7]);
        // All bits set until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1;
        this.actionLayout.setTag((Object) null);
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty word so hasPendingBindings turns false; no view is changed.
            this.mDirtyFlags = 0;
        }
    }
}
