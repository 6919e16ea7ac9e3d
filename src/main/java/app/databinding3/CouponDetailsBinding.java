/*
 * Concrete binding for a coupon card layout: mapBindings collects its eight views into an array,
 * the constructor passes them to MyCouponsRowBinding in that class's parameter order, and the root
 * CardView is tagged with this binding. With no variables or observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class CouponDetailsBinding extends MyCouponsRowBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 7; slot 0, the root CardView, is found by its binding tag, which is why
     * mapBindings gets 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coupons_image, 1);
        sViewsWithIds.put(R.id.coupons_description_text_view, 2);
        sViewsWithIds.put(R.id.coupons_description_two_text_view, 3);
        sViewsWithIds.put(R.id.coupons_description_three_text_view, 4);
        sViewsWithIds.put(R.id.coupons_switch, 5);
        sViewsWithIds.put(R.id.coupons_description_four_text_view, 6);
        sViewsWithIds.put(R.id.coupons_view_details_text_view, 7);
    }

    public CouponDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CouponDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[4] are both NumericalTextView, and bindings[6], [3] and [7] are
        // all MafTextView, so swapping any of these indices still casts and runs but puts the view
        // in the wrong superclass field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (MafTextView) bindings[6]
            , (NumericalTextView) bindings[2]
            , (NumericalTextView) bindings[4]
            , (MafTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[5]
            , (MafTextView) bindings[7]
            );
        // Clears the tag mapBindings read from the root; setRootTag keeps the binding under the
        // library's own key.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, though none is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
