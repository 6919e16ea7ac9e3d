/*
 * Binds a product variant item: a RelativeLayout root holding an image section and a text section,
 * each with inner layouts, title or description text and an out-of-stock line image, exposed
 * through ContentCardBinding with no data bound. mapBindings fills eleven slots, the root at 0 and
 * ten views from the id table, and the private constructor passes them in the superclass's order,
 * where the root becomes actionContainer. Each binding pass only clears the dirty flag.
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

public class PdpVariantBinding extends ContentCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * All bits are set at first so the binding is pending until it runs; invalidateAll sets it to
     * 1.
     */
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pdpVariantImageLayout, 1);
        viewsWithIds.put(R.id.pdpVariantImageInnerLayout, 2);
        viewsWithIds.put(R.id.pdpVariantImage, 3);
        viewsWithIds.put(R.id.pdpVariantImageItemDesc, 4);
        viewsWithIds.put(R.id.image_out_of_stock_line_view, 5);
        viewsWithIds.put(R.id.pdpVariantTextLayout, 6);
        viewsWithIds.put(R.id.pdpVariantTextInnerLayout, 7);
        viewsWithIds.put(R.id.pdpVariantItemTitle, 8);
        viewsWithIds.put(R.id.pdpVariantItemDescription, 9);
        viewsWithIds.put(R.id.text_out_of_stock_line_view, 10);
    }

    public PdpVariantBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private PdpVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[3],
                (LinearLayout) bindings[2], (MafTextView) bindings[4], (RelativeLayout) bindings[1],
                (MafTextView) bindings[9], (MafTextView) bindings[8], (RelativeLayout) bindings[0], (LinearLayout) bindings[7],
                (RelativeLayout) bindings[6], (ImageView) bindings[10]);
        // actionContainer is the root from slot 0; its tag is cleared here once mapping is done.
        this.actionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
