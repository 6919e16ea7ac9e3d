/*
 * Binds a LinearLayout root holding two ComposeViews, which are found by resource id in slots 1
 * and 2 and passed to the parent binding. There are no variables and no observed fields, so the
 * dirty flags only mark that a first pass is due.
 */
package app.databinding3;

import android.view.View;

public class SendMessageBindingImpl extends CartComposeHeaderBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.sendMsgParent, 1);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.successErrorParent, 2);
    }
    // runtime flags
    private long mDirtyFlags = -1L;
    /**
     * The root at slot 0 is kept only in this class rather than passed to the parent.
     */
    private final android.widget.LinearLayout mRootLayout;

    public SendMessageBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: the root plus the two ComposeViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private SendMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1, leaving one refresh bit for hasPendingBindings to see.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            // No Compose content is set here, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
