/*
 * Binds an out-of-stock layout with a title, an image, static text, a product list and a row of
 * two buttons inside a root RelativeLayout. mapBindings fills an eight-slot array, using the root
 * tag for slot 0 and the ids below for slots 1 to 7. The private constructor casts the slots into
 * the superclass's parameter order. Passes evaluate nothing and only clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class OutOfStockBinding extends ProductListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order: title 1, image 2, static text 3, list 4, button row 5, left
        // button 6, right button 7.
        sViewsWithIds.put(R.id.textview_title, 1);
        sViewsWithIds.put(R.id.imageView_slider, 2);
        sViewsWithIds.put(R.id.text_View_static_text, 3);
        sViewsWithIds.put(R.id.list_oos_products, 4);
        sViewsWithIds.put(R.id.view_buttons, 5);
        sViewsWithIds.put(R.id.left_button, 6);
        sViewsWithIds.put(R.id.right_button, 7);
    }

    private long mDirtyFlags = -1;

    public OutOfStockBinding(DataBindingComponent dataBindingComponent, View root) {
        // The array size 8 covers the root plus seven id-mapped views.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OutOfStockBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // The order is the superclass's, not the slot order. For example, the left button (slot 6)
        // comes second and the right button (slot 7) fifth, both as MafButton, so swapping them
        // would swap the two fields.
        super(dataBindingComponent, root, 0, (ImageView) objArr[2], (MafButton) objArr[6], (RecyclerView) objArr[4], (RelativeLayout) objArr[0], (MafButton) objArr[7], (MafTextView) objArr[3], (MafTextView) objArr[1], (LinearLayout) objArr[5]);
        // containerLayout is the superclass field filled from slot 0.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the initial -1 to 1 and requests the first pass.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The variable is discarded and true is returned for every id.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so this always reports no change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a pass does, which ends the pending state.
            this.mDirtyFlags = 0;
        }
    }
}
