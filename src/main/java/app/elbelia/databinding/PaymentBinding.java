/*
 * Binds the payment screen layout with no variables. The constructor maps six views, passes the
 * five content views to AbstractPaymentBinding and keeps the root FrameLayout. It then invalidates
 * to schedule a first pass. invalidateAll sets the dirty flag, hasPendingBindings reports it and
 * executeBindings clears it, without touching the payment views.
 */
package app.elbelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public class PaymentBinding extends AbstractPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id becomes the slot of its view: compose host 1, terms view 2, bottom bar 3,
        // loading container 4, web view 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ftg_compose_view, 1);
        sViewsWithIds.put(R.id.view_user_agreement, 2);
        sViewsWithIds.put(R.id.mftg_bottom_paymentview, 3);
        sViewsWithIds.put(R.id.loading_content_container, 4);
        sViewsWithIds.put(R.id.webview_save_creditcard, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private long dirtyFlags = -1;


    public PaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the parent's parameter list: 1, 4, 3, 2, 5. A wrong index
        // here would fail the cast or store the wrong view.
        super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        , (com.cysanex.base.utils.LoadingContentContainer) bindings[4]
        , (com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView) bindings[3]
        , (com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView) bindings[2]
        , (com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView) bindings[5]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag that mapBindings read on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound to the payment views, so the pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
