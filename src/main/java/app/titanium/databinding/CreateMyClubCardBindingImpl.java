/*
 * Locates the views of the create-card layout through mapBindings and hands them to
 * CreateMyClubCardBinding. It keeps the scroll root and the layout in slot 1 for itself.
 * invalidateAll sets a single dirty flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. There are no variables or observed fields, so a rebind changes no
 * view.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class CreateMyClubCardBindingImpl extends CreateMyClubCardBinding {

    private final static ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 0 and 1 hold the scroll root and the constraint layout and have no entry here; ids
     * fill slots 2 to 7.
     */
    private final static SparseIntArray viewIdsByResource = new SparseIntArray();

    static {
        viewIdsByResource.put(R.id.toolbar, 2);
        viewIdsByResource.put(R.id.textView2, 3);
        viewIdsByResource.put(R.id.textView3, 4);
        viewIdsByResource.put(R.id.textView5, 5);
        viewIdsByResource.put(R.id.button_setup_later, 6);
        viewIdsByResource.put(R.id.button_create_myclub_card, 7);
    }

    public CreateMyClubCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eight slots, 0 through 7. For example, button_create_myclub_card is slot 7 and becomes
        // createCardButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIdsByResource));
    }

    private CreateMyClubCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: slot 7 comes first as
        // createCardButton, and slot 2 comes last as the toolbar, typed only as View.
        super(bindingComponent, view, 0, (MafButton) bindings[7], (MafTextView) bindings[6], (MafTextView) bindings[3], (MafTextView) bindings[4], (MafTextView) bindings[5], (View) bindings[2]);

        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);

        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);

        // Lets the root view lead back to this binding; invalidateAll then schedules the first,
        // empty pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ScrollView scrollRoot;

    @NonNull
    private final ConstraintLayout rootLayout;
}
