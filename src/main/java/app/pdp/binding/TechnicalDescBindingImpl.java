/*
 * Binds the technical description layout, whose root ConstraintLayout becomes container.
 * mapBindings fills 4 slots: 0 for the root, 1 for PdpNewViewTitle, 2 for rv_technical_desc and 3
 * for show_more. The constructor casts them into the parent, clears the container's tag, registers
 * the binding on root and calls invalidateAll. No variables exist, so executeBindings only resets
 * the dirty flag.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TechnicalDescBindingImpl extends TechnicalDescBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.PdpNewViewTitle, 1);
        sViewsWithIds.put(R.id.rv_technical_desc, 2);
        sViewsWithIds.put(R.id.show_more, 3);
    }


    public TechnicalDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TechnicalDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the parent takes titleView before container.
        super(bindingComponent, root, 0, (MafTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (ShowMoreView) bindings[3]);
        this.container.setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }
}
