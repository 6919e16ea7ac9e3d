/*
 * Binds a small message layout: a FrameLayout root kept here and one MafTextView at slot 1 handed
 * to the superclass. With no variables or observed fields, the only state is a dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubscriptionMessageBinding extends CustomToastBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The text view goes to slot 1, because slot 0 is the root.
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_subscription_message, 1);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final android.widget.FrameLayout frameRoot;

    public SubscriptionMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SubscriptionMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding-lookup tag before setRootTag attaches this binding to it.
        this.frameRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
