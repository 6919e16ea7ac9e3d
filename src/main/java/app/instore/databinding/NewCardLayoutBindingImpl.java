/*
 * Binds the new-card layout: a root CardView whose top LinearLayout includes the card form layout
 * as a nested CardFormBinding. The constructor maps the inflated views once, clears their binding
 * tags, registers the nested binding and schedules a first rebind. This layout binds no values of
 * its own, so invalidation, pending checks, the lifecycle owner and rebinds are all forwarded to
 * newCardForm.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.BR;

public class NewCardLayoutBindingImpl extends AbstractNewCardLayoutBinding  {
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root (0), the include host (1), the included form (2) and three views
        // found by id (3 to 5).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout included inside view 1 lands in slot 2, which the constructor casts to
        // CardFormBinding.
        sIncludes.setIncludes(1
            , new String[] {"view_newcard_form"}
            , new int[] {2}
            , new int[] {R.layout.view_newcard_form});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_topview, 3);
        sViewsWithIds.put(R.id.iv_newCard, 4);
        sViewsWithIds.put(R.id.tv_cardTitle, 5);
    }

        @NonNull
    private final CardView cardLayout;

    
    private long mDirtyFlags = -1;
    public NewCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for newCardForm. topView is slot 1, the include
        // host, while the view with id ll_topview (slot 3) becomes contentLayout.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (CardFormBinding) bindings[2]
            , (MafTextView) bindings[5]
            );
        this.topView.setTag(null);
        this.cardLayout = (CardView) bindings[0];
        this.cardLayout.setTag(null);
        setContainedBinding(this.newCardForm);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is kept for whole-object changes reported by
                // newCardForm.
                mDirtyFlags = 0x2L;
        }
        // The nested form must be invalidated as well, or its bindings stay stale after a full
        // invalidation.
        newCardForm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work while the
        // nested form has unapplied changes.
        if (newCardForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newCardForm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewCardForm((CardFormBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewCardForm(CardFormBinding NewCardForm, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. A change to a single property returns
        // false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work here is rebinding
            // the nested form.
            mDirtyFlags = 0;
        }
        executeBindingsOn(newCardForm);
    }
}
