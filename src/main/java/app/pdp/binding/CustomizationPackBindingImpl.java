/*
 * Binds the customization pack layout, which keeps no binding variables. The public constructor
 * asks mapBindings for 10 slots: slot 0 is the root LinearLayout and slots 1 to 9 come from
 * sViewsWithIds. The private constructor casts each slot into the parent's constructor, clears the
 * root tag, attaches this binding to the root and calls invalidateAll. The dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CustomizationPackBindingImpl extends CustomizationPackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Starts nonzero so pending work is reported before the first pass; the constructor's
     * invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_close, 1);
        sViewsWithIds.put(R.id.replaceView, 2);
        sViewsWithIds.put(R.id.tv_forceScanOK, 3);
        sViewsWithIds.put(R.id.btn_add_another_pack, 4);
        sViewsWithIds.put(R.id.btn_replace_current_pack, 5);
        sViewsWithIds.put(R.id.changeCustomization, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rv_customization, 8);
        sViewsWithIds.put(R.id.buttonToChange, 9);
    }


    public CustomizationPackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The other slots: firstButton is btn_add_another_pack (4), secondButton is
     * btn_replace_current_pack (5), firstLayout is changeCustomization (6), secondLayout is
     * replaceView (2) and recyclerView is rv_customization (8).
     */
    private CustomizationPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow ids: tvClose gets tv_close (1), tvForceScanOK gets
        // tv_forceScanOK (3), tvTitle gets tv_title (7), and thirdButton gets buttonToChange
        // (9).
        super(bindingComponent, root, 0, (MafButton) bindings[4], (MafButton) bindings[5], (MafButton) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[2], (RecyclerView) bindings[8], (MafTextView) bindings[1], (MafTextView) bindings[3], (MafTextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Accepts every variable id and ignores the value, since the class keeps no variables.
        return true;
    }
}
