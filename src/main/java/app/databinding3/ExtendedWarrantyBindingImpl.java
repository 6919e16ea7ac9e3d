/*
 * Binds a warranty panel: a RelativeLayout root with a header, a product image and name, a
 * RecyclerView and a terms section. Eight of its views are found by resource id in slots 1 to 8.
 * It has no variables, included layouts or observed fields, so the dirty flags only record that a
 * first pass is due, and executeBindings clears them.
 */
package app.databinding3;

import android.view.View;

public class ExtendedWarrantyBindingImpl extends ListPanelBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Each put maps a resource id to the slot index the private constructor casts from.
        // Changing an index here requires changing the matching cast below.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tv_extended_warranty_title, 1);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.header_extended_warranty, 2);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.product_image, 3);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.product_name_text, 4);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.extended_warranty_recycler, 5);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.terms_and_conditions_layout, 6);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.free_repair_text, 7);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.terms_and_conditions_text, 8);
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public ExtendedWarrantyBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private ExtendedWarrantyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. The arguments follow the parent's constructor order,
        // not slot order, so each cast names its slot explicitly.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        // actionLayout is the root at slot 0, found by its tag; clearing the tag removes that
        // marker.
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the single refresh bit.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
