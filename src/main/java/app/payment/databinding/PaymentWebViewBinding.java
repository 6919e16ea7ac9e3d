/*
 * Binds a layout that holds a WebView and a progress bar under a RelativeLayout root, and passes
 * both views to WebViewProgressBinding. It has no bound variables. invalidateAll sets the one
 * dirty bit and requests a rebind, executeBindings only clears that bit, and hasPendingBindings
 * reports whether that clear has happened yet.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

public class PaymentWebViewBinding extends WebViewProgressBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // payment_web_view fills slot 1 and progress_bar_layout fills slot 2 of the three-slot
        // array, and the constructor casts them to WebView and ProgressBar; slot 0 is the root.
        PaymentWebViewBinding.sViewsWithIds.put(R.id.payment_web_view, 1);
        PaymentWebViewBinding.sViewsWithIds.put(R.id.progress_bar_layout, 2);
    }

    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    
    public PaymentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PaymentWebViewBinding.sIncludes, PaymentWebViewBinding.sViewsWithIds));
    }

    private PaymentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1], (ProgressBar) bindings[2]);
        // -1 is overwritten at once by invalidateAll, which leaves the value 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for every id.
        return true;
    }
}
