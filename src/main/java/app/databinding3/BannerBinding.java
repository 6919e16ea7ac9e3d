/*
 * Wires the banner layout's two views into ImageConstraintBinding and keeps a dirty flag with
 * nothing to bind. Construction maps the views, tags the root and marks a pass pending.
 * invalidateAll sets the flag and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set, all under the binding's own lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

/**
 * The personalised page's banner (just_for_you_banner): its container at slot 0 and its image at
 * slot 1; no variables are bound.
 */
public class BannerBinding extends ImageConstraintBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is found by id, into slot 1. Slot 0, the container, is filled from its
        // layout tag, which the constructor then clears.
        sViewsWithIds.put(R.id.banner_image, 1);
    }

    private long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent view, View root) {
        // Two slots: 0 for the container and 1 for the image, with no included layouts.
        this(view, root, ViewDataBinding.mapBindings(view, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.container.setTag(null);
        setRootTag(root);
        // Starts with a pass pending, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
