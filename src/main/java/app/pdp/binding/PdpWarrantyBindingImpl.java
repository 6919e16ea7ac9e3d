/*
 * Binds the warranty layout to AbstractAccidentalDamageBinding. mapBindings fills 8 slots: slot 0
 * is the root LinearLayout and slots 1 to 7 come from sViewsWithIds. The private constructor casts
 * them into the parent's constructor, clears a tag, registers the binding on root and calls
 * invalidateAll. Only the dirty flag changes afterward, since there are no variables.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PdpWarrantyBindingImpl extends AbstractAccidentalDamageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 1 by the constructor's invalidateAll and back to 0 by each executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPdpWarranty, 1);
        sViewsWithIds.put(R.id.ll_warranty_message, 2);
        sViewsWithIds.put(R.id.tv_free_warranty, 3);
        sViewsWithIds.put(R.id.linearLayout3, 4);
        sViewsWithIds.put(R.id.tvPdpTermsCondition, 5);
        sViewsWithIds.put(R.id.pdpExtendedWarrantyTermCondition, 6);
        sViewsWithIds.put(R.id.pdpWarrantyAdapter, 7);
    }


    public PdpWarrantyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PdpWarrantyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments, in order, are linearLayout3 (4), the root (0), ll_warranty_message (2),
        // pdpExtendedWarrantyTermCondition (6), pdpWarrantyAdapter (7), tv_free_warranty (3),
        // tvPdpTermsCondition (5) and tvPdpWarranty (1). The root goes to the parent, so this
        // class keeps no private root field.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (MafTextView) bindings[6], (AccidentalDamageAdapterView) bindings[7], (MafTextView) bindings[3], (MafTextView) bindings[5], (MafTextView) bindings[1]);
        // Clears the tag on the inherited expressDeliveryContainer view, which is one of the views
        // passed above.
        this.expressDeliveryContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
