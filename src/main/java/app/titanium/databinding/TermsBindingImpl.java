/*
 * Binds a terms screen rooted at a linear layout that includes an empty toolbar layout as a nested
 * binding. mapBindings fills seven slots: the root at 0, the included toolbar at 1, and the text
 * view, web view, frame and two buttons at 2 to 6. The nested binding is kept in a private field,
 * and invalidation, pending checks, lifecycle owner changes and execution are forwarded to it.
 * This binding observes no fields, so onFieldChange always returns false.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TermsBindingImpl extends TermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The view at slot 0 holds the include, and the empty toolbar layout found under it is
        // bound into slot 1.
        includes.setIncludes(0, new String[] {"layout_empty_toolbar"}, new int[] {1}, new int[] {com.jalladex.carrefouruae.titaniumfeatures.R.layout.layout_empty_toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.textViewTerms, 2);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.webViewTerms, 3);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.frameLayoutButtons, 4);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.buttonDecline, 5);
        viewsWithIds.put(com.jalladex.carrefouruae.titaniumfeatures.R.id.buttonAccept, 6);
    }
    /**
     * No public field exposes this included toolbar binding, so the forwarding calls below are the
     * only link between the two bindings.
     */
    private final app.titanium.databinding.EmptyToolbarBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public TermsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private TermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable slots, which matches onFieldChange ignoring every
        // change.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // The include's slot holds a binding object, not a view, because the include entry above
        // made mapBindings bind the included layout.
        this.mboundView01 = (app.titanium.databinding.EmptyToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used in this binding, so any nonzero value means a rebind is
                // due.
                dirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's flags are zero, it still reports pending work while the
        // included toolbar is dirty.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar receives the same lifecycle owner as this screen.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's pending work after this binding's flags are cleared, since
        // this binding updates no views itself.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
