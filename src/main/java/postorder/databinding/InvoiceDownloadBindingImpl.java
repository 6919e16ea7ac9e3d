/*
 * Concrete binding for the invoice layout that has no bound variables. The constructor maps the
 * views by id into an array and passes them to the base class. The dirty-flag methods only record
 * whether a rebind was requested.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InvoiceDownloadBindingImpl extends InvoiceDownloadBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
     * which has no entry here.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.pdfViewer, 1);
        viewsWithIds.put(R.id.llBtnContainer, 2);
        viewsWithIds.put(R.id.tvDownloadInvoice, 3);
        viewsWithIds.put(R.id.ivLoader, 4);
    }

    public InvoiceDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private InvoiceDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow viewsWithIds: 4 is ivLoader, 2 is llBtnContainer, 1 is pdfViewer and 3 is
        // tvDownloadInvoice; a changed table must be mirrored here.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[2], (ImageView) bindings[1], (MafTextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
