/*
 * Binds a layout whose root is a CardView holding one image view, with no variables and no
 * observed fields. The constructor finds both views through mapBindings, hands the image to the
 * parent binding, clears the root's tag and schedules a first pass. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package app.databinding3;

import android.view.View;

public class BannerCardBindingImpl extends ImageBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // Maps the image's resource id to slot 1 of the bindings array, so mapBindings stores that
        // view at index 1; the root card takes slot 0 through its layout tag.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.banner_image, 1);
    }
    // views
    private final androidx.cardview.widget.CardView mBannerCard;
    // runtime flags
    private long mDirtyFlags = -1L;

    public BannerCardBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 2 sizes the array for slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private BannerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mBannerCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to locate the root
        // card.
        this.mBannerCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1, so only bit 0x1 stays
                // pending.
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
            // There are no expressions to evaluate, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
