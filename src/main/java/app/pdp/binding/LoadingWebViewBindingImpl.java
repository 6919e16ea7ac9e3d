/*
 * Binds a ConstraintLayout root holding a loading container and a web view to
 * AbstractWebViewBinding. mapBindings fills 3 slots: 0 is the root, 1 is loading_container and 2
 * is webview. The constructor passes slots 1 and 2 to the parent, keeps the root privately, clears
 * its tag, registers the binding on root and calls invalidateAll. No variables exist, so each pass
 * only resets the dirty flag.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.cysanex.base.utils.LoadingContentContainer;

public class LoadingWebViewBindingImpl extends AbstractWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_container, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }


    public LoadingWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LoadingWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a LoadingContentContainer and slot 2 a WebView; swapping their entries
        // in sViewsWithIds would break these casts.
        super(bindingComponent, root, 0, (LoadingContentContainer) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
