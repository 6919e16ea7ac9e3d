/*
 * Binds a layout whose root CardView holds one image view, and hands both views to the
 * ImageCardBinding parent. Nothing is observed and no variables are stored, so the only state is
 * the pending-rebind flag. invalidateAll sets it and executeBindings clears it.
 */
package app.databinding3;

import android.view.View;

public class BannerImageBinding extends ImageCardBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.banner_image, 1);
    }
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public BannerImageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a two-slot array from the view tree: slot 0 is the root card, and slot
        // 1 is the view whose id maps to 1 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.iconCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a full rebind; no other bit is used in this class.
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
    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing the flag under the same lock as invalidateAll makes hasPendingBindings
            // report false once this pass has run.
            mDirtyFlags = 0;
        }
    }
}
