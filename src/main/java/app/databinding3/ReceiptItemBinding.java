/*
 * Binds a receipt card layout. VIEW_IDS places ten views by id into slots 1 to 10, and slot 0
 * holds the CardView. The private constructor casts all eleven slots to the image, separator and
 * MafTextView fields of StoreReceiptItemBinding. The slots are passed in the parent's parameter
 * order rather than slot order, so the argument list and VIEW_IDS must change together. There are
 * no variables; the binding only tracks a single dirty bit that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ReceiptItemBinding extends StoreReceiptItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imageview_share, 1);
        VIEW_IDS.put(R.id.textview_date, 2);
        VIEW_IDS.put(R.id.textview_store_name, 3);
        VIEW_IDS.put(R.id.horizontal_separator, 4);
        VIEW_IDS.put(R.id.textview_total_label, 5);
        VIEW_IDS.put(R.id.textview_total, 6);
        VIEW_IDS.put(R.id.textview_receipt_number_label, 7);
        VIEW_IDS.put(R.id.textview_receipt_number, 8);
        VIEW_IDS.put(R.id.textview_total_items, 9);
        VIEW_IDS.put(R.id.textview_view_receipts, 10);
    }

    public ReceiptItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array length, one more than the number of ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, NO_INCLUDES, VIEW_IDS));
    }
    private ReceiptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[8] is the receipt-number view and bindings[7] its label, passed fifth
        // and sixth; remapping an id without reordering here would cast the wrong view, and a type
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (View) bindings[4]
            , (ImageView) bindings[1]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[8]
            , (MafTextView) bindings[7]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[6]
            , (MafTextView) bindings[9]
            , (MafTextView) bindings[5]
            , (MafTextView) bindings[10]
            );
        // Clears the tag on the card, the one view not found by id.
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
        boolean variableSet = true;
        // Returns true for any id, though no variable is stored.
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
