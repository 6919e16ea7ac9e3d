package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;
import com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView;

import com.teldatec.identity.BR;

/**
 * Payment screen binding with an included toolbar layout, includeHeader. This binding forwards
 * invalidation, pending checks, the lifecycle owner and execution to it.
 */
public class PaymentMethodsBindingImpl extends PaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the bindings array size. The include sits inside slot 1, the toolbar, and its
        // binding fills slot 2, so the ids start at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1
                , new String[]{"view_payment_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.view_payment_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_paymentMethods, 3);
        sViewsWithIds.put(R.id.ll_bottom_view, 4);
        sViewsWithIds.put(R.id.view_user_agreement, 5);
        sViewsWithIds.put(R.id.view_bottom_amount, 6);
        sViewsWithIds.put(R.id.loading_content_container, 7);
        sViewsWithIds.put(R.id.webview_save_creditcard, 8);
    }

    private long mDirtyFlags = -1L;

    public PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: includeHeader is observed as field 0 (see onFieldChange).
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (CloseMessageBinding) bindings[2]
                , (LinearLayout) bindings[4]
                , (LoadingContentContainer) bindings[7]
                , (RecyclerView) bindings[3]
                , (Toolbar) bindings[1]
                , (BottomTotalAmountView) bindings[6]
                , (TermsAndConditionsView) bindings[5]
                , (InstoreSaveCreditCardWebView) bindings[8]
        );
        this.contentLayout.setTag(null);
        // Registers includeHeader as contained in this binding, so it is rebound through this one.
        setContainedBinding(this.includeHeader);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. Bit 0x1 is set only by a paymentViewModel change in
            // includeHeader.
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so a full refresh reaches the toolbar.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeHeader counts as pending here.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes under the same lifecycle as
        // this screen.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is includeHeader; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onPaymentViewModelChanged((CloseMessageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onPaymentViewModelChanged(CloseMessageBinding Payment, int fieldId) {
        // Any other property change on includeHeader is ignored.
        if (fieldId == BR.paymentViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs includeHeader's pending bindings whichever flags were set.
        executeBindingsOn(includeHeader);
    }
}
