/*
 * Builds the PDF list binding by walking the inflated tree into seven slots, casting each slot
 * into the base constructor and wiring the included toolbar as a child binding. It keeps a single
 * dirty word: bit 0x1 for a whole-object change reported by the toolbar, bit 0x2 for a full
 * invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this binding first and then on the toolbar.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class FragmentPdfListBindingImpl extends FragmentPdfListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;

    static {
        // Seven slots in total; the root in slot 0 carries the single include,
        // toolbar_promotions_pdf_list, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_promotions_pdf_list"},
                new int[]{1},
                new int[]{R.layout.toolbar_promotions_pdf_list});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 6. R.id.textview_noDeals lands in slot 2 and R.id.textview_show in
        // slot 5; both are cast to MafTextView, so swapping these indices would still run but bind
        // each field to the other view.
        sViewsWithIds.put(R.id.textview_noDeals, 2);
        sViewsWithIds.put(R.id.horizontalScrollView, 3);
        sViewsWithIds.put(R.id.linearLayout_pdfFilters, 4);
        sViewsWithIds.put(R.id.textview_show, 5);
        sViewsWithIds.put(R.id.recyclerview_pdflist, 6);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the word with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentPdfListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPdfListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field id 0 is the toolbar, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (HorizontalScrollView) bindings[3]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[5]
                , (ToolbarPromotionsPdfListBinding) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // Registers the toolbar as contained, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: if a toolbar change had left 0x1, this yields exactly 0x2, since the word
            // is assigned.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True as soon as this binding's own word is non-zero; the toolbar is consulted only
            // when it is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast relies on slot 1 having been mapped from toolbar_promotions_pdf_list.
                return onToolbarChanged((ToolbarPromotionsPdfListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarPromotionsPdfListBinding Toolbar, int fieldId) {
        // Any field id other than BR.all is ignored and returns false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset first; the toolbar's own bindings then run through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
