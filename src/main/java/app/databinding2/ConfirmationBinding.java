/*
 * Binds the confirmation layout, whose root is a FrameLayout. A static table sends three view ids
 * to slots 1 to 3 of a four-slot array that mapBindings fills from the root. The private
 * constructor casts those slots for ConfirmationBaseBinding and keeps slot 0 as the root. With no
 * variables or observed fields, one dirty flag carries all binding state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ConfirmationBinding extends ConfirmationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers need not follow the base constructor's argument order. ll_msg at slot 1 is
        // passed second, as messageLayout, and iv_confirmation at slot 2 is passed first, as
        // confirmationIcon.
        sViewsWithIds.put(R.id.ll_msg, 1);
        sViewsWithIds.put(R.id.iv_confirmation, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
    }

    // views
    private final FrameLayout rootLayout;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public ConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private ConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count of 0 matches onFieldChange, which has no fields to handle and
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (MafTextView) bindings[3]
        );
        // initialize components
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
