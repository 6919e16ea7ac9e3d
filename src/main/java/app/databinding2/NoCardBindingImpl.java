/*
 * Concrete card-list binding. Its LinearLayoutCompat root holds a toolbar with an included
 * view_toolbar layout, and a ConstraintLayout holding an included layout_card_list plus a
 * RelativeLayout with icon, title, subtitle and button. Both includes are child bindings and
 * observed local fields 0 and 1, so each lifecycle step fans out to them. dirtyFlags uses 0x1 for
 * toolbar changes, 0x2 for card list changes and 0x4 for a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.instore.databinding.AbstractPaymentCardsBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class NoCardBindingImpl extends CardListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits inside slot 1 (the Toolbar) and binds to slot 3.
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{3}, new int[]{R.layout.view_toolbar});
        // The card list include sits inside slot 2 (the ConstraintLayout, kept as noCardContainer)
        // and binds to slot 4.
        sIncludes.setIncludes(2, new String[]{"layout_card_list"}, new int[]{4}, new int[]{com.jalladex.carrefour.instore.style.R.layout.layout_card_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 hold the ID-mapped empty-state views. With the root, toolbar, container and
        // both includes, that makes the ten slots passed to mapBindings.
        sViewsWithIds.put(R.id.no_card_view, 5);
        sViewsWithIds.put(R.id.empty_card_icon, 6);
        sViewsWithIds.put(R.id.no_card_title, 7);
        sViewsWithIds.put(R.id.no_card_subtitle, 8);
        sViewsWithIds.put(R.id.btn_add_newcard, 9);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout noCardContainer;

    // requests
    private long dirtyFlags = -1L;

    public NoCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NoCardBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1 for the two child bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (MafTextView) bindings[9]
            , (AbstractPaymentCardsBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (ViewToolbarBase) bindings[3]
            , (MafTextView) bindings[8]
            , (MafTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        setContainedBinding(this.cardListLayout);
        setContainedBinding(this.toolbarLayout);
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        this.noCardContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.noCardContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (cardListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        cardListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 is the card list binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ViewToolbarBase) object, fieldId);
            case 1 :
                return onChangeCardListLayout((AbstractPaymentCardsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarLayout(ViewToolbarBase ToolbarLayout,
        int fieldId) {
        // Only a change reported for all fields (BR._all) counts. It sets bit 0x1 and returns
        // true; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardListLayout(
        AbstractPaymentCardsBinding CardListLayout, int fieldId) {
        // Same rule as the toolbar handler, but it records bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Both children execute their own pending bindings after the flags are cleared, toolbar
        // first.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(cardListLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding, so their observers follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        cardListLayout.setLifecycleOwner(lifecycleOwner);
    }

}
