/*
 * Binds a cart-item row layout whose views are found only by resource id and which exposes no
 * bindable variables. The public constructor has mapBindings walk the inflated tree into a 16-slot
 * array. Slot 0 holds the root RelativeLayout and slots 1 to 15 hold the ids listed in
 * sViewsWithIds. The private constructor then hands those slots to the superclass in its parameter
 * order. Rebinding only clears the dirty word, so all the work ends once the views are captured.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class CaldaVelItemBinding extends CartItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a view id with its slot in the array that mapBindings fills. The casts in
        // the private constructor read the same slot numbers, so a number changed here must also
        // change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fb_image_container, 1);
        sViewsWithIds.put(R.id.fb_image_warning, 2);
        sViewsWithIds.put(R.id.fb_checkBox_filter, 3);
        sViewsWithIds.put(R.id.fb_image, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.fb_product_name_txt, 6);
        sViewsWithIds.put(R.id.fb_product_quantity_type_txt, 7);
        sViewsWithIds.put(R.id.fb_product_size_txt, 8);
        sViewsWithIds.put(R.id.textview_product_old_price, 9);
        sViewsWithIds.put(R.id.add_to_cart_view, 10);
        sViewsWithIds.put(R.id.quantity_decrease_btn, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.product_quantity_selector, 13);
        sViewsWithIds.put(R.id.quantity_increase_btn, 14);
        sViewsWithIds.put(R.id.fbt_divider, 15);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings zeroes the word.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public CaldaVelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so rebinding only clears the pending flag, under the same lock
        // the other methods use.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CaldaVelItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // Arguments follow the superclass constructor's parameter order, not slot order. For
            // example, the first argument is bindings[10], the add_to_cart_view slot, cast to
            // LinearLayout.
            super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
                , (android.view.View) bindings[15]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
                , (com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView) bindings[9]
            );
        // The root's tag is cleared once mapping has used it. setRootTag then attaches this
        // binding to the root view, and invalidateAll schedules the first rebind.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
