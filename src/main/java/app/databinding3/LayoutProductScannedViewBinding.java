/*
 * Binds a scanned-product layout whose LinearLayout root and nine id-mapped children are all
 * handed to the superclass. The children include an AddRemoveProductInCartView, a ProgressBar and
 * three MafTextViews. There are no variables or observable fields, so the binding cycle only sets
 * and clears a single flag. Afterwards the root is reached through the inherited footerLayout
 * field rather than a local one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LayoutProductScannedViewBinding extends AddRemoveCartItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from these ids and slot 0 is the root, matching the ten-slot array given
     * to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.no_item_found_layout, 1);
        sViewsWithIds.put(R.id.barcode_search_product_details_container, 2);
        sViewsWithIds.put(R.id.img_product, 3);
        sViewsWithIds.put(R.id.textview_product_name, 4);
        sViewsWithIds.put(R.id.textview_product_final_price, 5);
        sViewsWithIds.put(R.id.textview_product_old_price, 6);
        sViewsWithIds.put(R.id.add_to_cart_button, 7);
        sViewsWithIds.put(R.id.bar_code_search_loader, 8);
        sViewsWithIds.put(R.id.pb_scanning, 9);
    }

    public LayoutProductScannedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings, which clears the flag. Until then,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned for every change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private LayoutProductScannedViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root, slot 0, is the last argument, and slot 1 is cast only to View. Slots 5, 4 and
        // 6 are MafTextViews given in that order, so the casts cannot catch a mix-up among them.
        super(bindingComponent, root, 0
                , (AddRemoveProductInCartView) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (View) bindings[1]
                , (ProgressBar) bindings[9]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[6]
                , (LinearLayout) bindings[0]);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
