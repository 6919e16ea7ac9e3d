/*
 * Finds the views of the about-barcodes layout by resource id and passes them to
 * AboutBarcodesBinding, then tracks a single dirty flag. The public constructor calls mapBindings,
 * and the private constructor casts the resulting array into fields. invalidateAll sets the flag
 * and schedules a rebind, executeBindings only clears it, and hasPendingBindings reports whether
 * it is still set. Nothing is bound from data: no variables are stored and no fields are observed,
 * so a rebind changes no view.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.cysanex.base.utils.LoadingContentContainer;

public class AboutBarcodesBindingImpl extends AboutBarcodesBinding {

    private final static IncludedLayouts includedLayouts = null;

    /**
     * Maps a view's resource id to its slot in the bindings array; slot 0 is the root and has no
     * entry here.
     */
    private final static SparseIntArray viewIdsByResource = new SparseIntArray();

    static {
        viewIdsByResource.put(R.id.toolbar, 1);
        viewIdsByResource.put(R.id.button_back, 2);
        viewIdsByResource.put(R.id.imageview_right_toolbar, 3);
        viewIdsByResource.put(R.id.textview_toolbar_title, 4);
        viewIdsByResource.put(R.id.content_container_webview, 5);
        viewIdsByResource.put(R.id.webview_about_barcodes, 6);
    }

    public AboutBarcodesBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 plus the six ids above. For example, webview_about_barcodes
        // lands in slot 6 and becomes aboutWebView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdsByResource));
    }

    private AboutBarcodesBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (LoadingContentContainer) bindings[5], (ImageView) bindings[3], (MafTextView) bindings[4], (Toolbar) bindings[1], (WebView) bindings[6]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root layout; its tag is cleared once mapping is done.
        rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigned after super(...) returns, then immediately replaced by 1 through invalidateAll in
     * the constructor body.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;
}
