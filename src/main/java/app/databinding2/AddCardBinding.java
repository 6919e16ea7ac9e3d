/*
 * Binds the add-card layout, whose root is a ConstraintLayout. A static table maps five view ids
 * to slots 1 to 5 of the array that mapBindings fills from the root, with slot 0 holding the root
 * itself. The private constructor casts each slot to its view type and passes the views to
 * AddCardBaseBinding in that class's argument order. There are no variables or observed fields, so
 * the binding state is one dirty flag: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class AddCardBinding extends AddCardBaseBinding {

    /**
     * No included layouts exist, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot below the array size of 6. For example, tv_add_my_card goes to
        // slot 4, and the constructor casts bindings[4] to MafTextView and passes it as
        // addCardButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_new_card_label, 1);
        sViewsWithIds.put(R.id.tv_add_your_card_message, 2);
        sViewsWithIds.put(R.id.iv_instruction_on_card, 3);
        sViewsWithIds.put(R.id.tv_add_my_card, 4);
        sViewsWithIds.put(R.id.tv_later, 5);
    }

    // views
    private final ConstraintLayout rootLayout;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public AddCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than ORed, so any earlier value is replaced. The call
            // made in the constructor leaves the flags at 0x1 in place of the initial -1.
            dirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule a pass that ends in executeBindings,
        // which sets the flag back to 0.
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

    private AddCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[1]
                , (MafTextView) bindings[2]
                , (MafTextView) bindings[5]
        );
        // initialize components
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
