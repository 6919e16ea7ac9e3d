package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Single-view layout where the root itself is the leaflet image.
 */
public class ImageViewBinding extends TelriRiaCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id, because the only view is the root in slot 0.
        sViewsWithIds = null;
    }

    private long dirtyFlags;

    public ImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the bindings array size: only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
        // bindings[0] is both the root and the image passed to the superclass.
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        dirtyFlags = -1;

        // Clears the tag that was used to find the image during mapping.
        leafletImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables exist, so a pass only resets the flags.
            dirtyFlags = 0L;
        }
    }

    /**
     * Called to determine whether any of the initialized bindings have pending updates.
     *
     * @return {@code true} if pending updates exist; {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass, which ends up only clearing flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable without storing it.
     *
     * @param variableId The BR id of the variable to set.
     * @param value      The new value for the variable.
     * @return Always true.
     * This method is a no-op because there are no data-dependent variables in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
