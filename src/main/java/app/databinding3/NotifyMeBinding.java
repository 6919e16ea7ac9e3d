/*
 * Binds a form layout: a ConstraintLayout root with a title, a hint layout, a text input, a close
 * icon and a submit button, all passed to the TextInputFormBinding parent. Two variables are
 * accepted by id: 238 for a NotifyMeListener, stored in viewModelState, and 253 for a
 * ProductContract, stored in productContract. Other ids return false. The setters only store the
 * values and executeBindings only clears the pending flags, so no view is updated from them here.
 */
package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;

import listeners.NotifyMeListener;

public class NotifyMeBinding extends TextInputFormBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_notify_me, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_notify_me_hint_text, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.loginEditText, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.ivNotifyMeClose, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.btn_submit, 5);
    }
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public NotifyMeBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotifyMeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // formLayout is the root from slot 0; its tag is cleared before setRootTag tags the root
        // with this binding.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are compared as ints, so a value of the wrong type fails with a ClassCastException
        // in the cast inside the matching branch.
        if (238 == variableId) {
            setListener((NotifyMeListener) variable);
        }
        else if (253 == variableId) {
            setProduct((ProductContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@androidx.annotation.Nullable NotifyMeListener Listener) {
        this.viewModelState = Listener;
    }
    public void setProduct(@androidx.annotation.Nullable ProductContract Product) {
        this.productContract = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
