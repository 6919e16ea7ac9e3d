/*
 * Binds a layout whose root LoadingContentContainer holds one web view, exposing them through
 * WebViewBinding2 as loadingContainer and a web view field, with no data bound. mapBindings fills
 * two slots, the root at 0 and the web view at 1, and binding passes only clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public class WebViewBinding3 extends WebViewBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.webview, 1);
    }

    public WebViewBinding3(DataBindingComponent bindingComponent, View view) { this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds)); }

    private WebViewBinding3(DataBindingComponent component, View view, Object[] bindings) { super(component, view, 0, (LoadingContentContainer) bindings[0], (ObservableWebView) bindings[1]);
        // loadingContainer is the root from slot 0; its tag is cleared once mapping is done, and
        // setRootTag then attaches this binding to it.
        loadingContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any dirty bit is still set.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
