/*
 * Binds a layout whose root is a LoadingContentContainer holding an ObservableWebView, with no
 * data variables. The public constructor maps two slots, placing the web view by id in slot 1 and
 * the root in slot 0. The private constructor then clears the root's tag and schedules one pass.
 * The only state is a dirty flag: invalidateAll sets it to 1, and executeBindings clears it
 * without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public class LeafletWebViewBinding extends SysaRixBinding4 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set so that pending work is reported until the first pass runs.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The web view has no binding tag, so it is found by this id.
        sparseIntArray.put(R.id.sysarix_webview, 1);
    }

    public LeafletWebViewBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIds));
    }

    private LeafletWebViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ObservableWebView) bindings[1], (LoadingContentContainer) bindings[0]);
        this.dirtyFlags = -1;
        this.loadingContainer.setTag(null);
        setRootTag(view);
        // Replaces -1 with 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Reports any id as handled while storing nothing, since this class declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
