/*
 * Binds the payment modes layout, which has no variables, by resolving its six views and passing
 * them to ItemActionBinding. mapBindings fills slots 1 to 5 from the ids below. The root
 * LinearLayout sits in slot 0 and is also passed to the base as buttonsLinear. Binding passes only
 * clear the dirty flag, so the class supplies views and the lifecycle answers that ViewDataBinding
 * expects.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PaymentModesBinding extends ItemActionBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_payment_modes, 1);
        viewsWithIds.put(R.id.iv_paymentType, 2);
        viewsWithIds.put(R.id.tv_paymentType, 3);
        viewsWithIds.put(R.id.iv_dropdown, 4);
        viewsWithIds.put(R.id.btn_payngo, 5);
    }

    private long dirtyFlags = -1L;

    public PaymentModesBinding(@NonNull
                               DataBindingComponent bindingComponent,
                               @NonNull
                               View view) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private PaymentModesBinding(DataBindingComponent bindingComponent, View  root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafTextView) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (MafTextView) bindings[3]
        );
        // The root is the only view whose tag this constructor clears; the other five are found
        // through their ids.
        this.buttonsLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing here is bound. It only keeps
            // hasPendingBindings true until the first pass runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the constructor passes a count of 0), so every change
        // notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The pass only consumes the pending bit; there are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
