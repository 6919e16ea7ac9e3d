/*
 * Binds a payment footer layout with a LinearLayout root and seventeen id-mapped children: four
 * RelativeLayouts, three ImageViews, eight MafTextViews and two plain Views. The children go to
 * the superclass constructor, and the root is kept here. There are no variables, so
 * executeBindings only resets the flag that invalidateAll raises. mapBindings fills eighteen
 * slots, index 0 for the root and 1 to 17 as the id map gives them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LayoutEReceiptsDetailsFooterPaymentBinding extends EightTextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 17. The array size 18 given to mapBindings is one more than the
     * highest slot, so every mapped view has a place.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_layout_share_discount, 1);
        sViewsWithIds.put(R.id.textview_share_discount_amount, 2);
        sViewsWithIds.put(R.id.imageview_share_discount_payment, 3);
        sViewsWithIds.put(R.id.textview_share_discount_label, 4);
        sViewsWithIds.put(R.id.relative_layout_card, 5);
        sViewsWithIds.put(R.id.textview_credit_card_amount, 6);
        sViewsWithIds.put(R.id.imageview_card_payment, 7);
        sViewsWithIds.put(R.id.textview_credit_card_label, 8);
        sViewsWithIds.put(R.id.relative_layout_cash, 9);
        sViewsWithIds.put(R.id.horizontal_separator_payment_inner_divider, 10);
        sViewsWithIds.put(R.id.textview_cash, 11);
        sViewsWithIds.put(R.id.textview_cash_label, 12);
        sViewsWithIds.put(R.id.myclub_sperator, 13);
        sViewsWithIds.put(R.id.relative_layout_myclub, 14);
        sViewsWithIds.put(R.id.imageview_card_myclub, 15);
        sViewsWithIds.put(R.id.textview_myclub_discount_label, 16);
        sViewsWithIds.put(R.id.textview_discount_myclub, 17);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutEReceiptsDetailsFooterPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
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
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private LayoutEReceiptsDetailsFooterPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 10 and 13 are the
        // plain Views, 15, 7 and 3 are the ImageViews, 5, 9, 14 and 1 are the RelativeLayouts, and
        // the rest are MafTextViews. With eight MafTextViews in a row, a misplaced index would
        // still pass every cast.
        super(bindingComponent, root, 0
                , (View) bindings[10]
                , (ImageView) bindings[15]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (View) bindings[13]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[1]
                , (MafTextView) bindings[11]
                , (MafTextView) bindings[12]
                , (MafTextView) bindings[6]
                , (MafTextView) bindings[8]
                , (MafTextView) bindings[17]
                , (MafTextView) bindings[16]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's lookup tag. setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
