/*
 * Binds a layout whose root LoadingContentContainer wraps an ObservableWebView and evaluates no
 * expressions. mapBindings fills a two-slot array: the container from the root tag at slot 0 and
 * the web view by id at slot 1. Both go to the superclass constructor. Later passes only reset the
 * dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public class FindStoreWebViewBinding extends SysaRixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id and stored at slot 1.
        sViewsWithIds.put(R.id.find_store_webview, 1);
    }

    /**
     * Starts at -1 so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public FindStoreWebViewBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FindStoreWebViewBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0, (ObservableWebView) objArr[1], (LoadingContentContainer) objArr[0]);
        // loadingContainer is the superclass field filled from slot 0; clearing its binding tag
        // frees it for other use.
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // The value is ignored; true is returned for any id.
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so a pass only clears the flag that requestRebind was scheduled
            // for.
            this.mDirtyFlags = 0;
        }
    }
}
