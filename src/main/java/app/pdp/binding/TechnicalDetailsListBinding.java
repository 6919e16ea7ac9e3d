/*
 * Binds the technical details list section: a title text and a RecyclerView inside a
 * ConstraintLayout root, with no variables or observed fields. The constructor maps 3 views,
 * passes them to AbstractTechnicalDetailsListBinding and invalidates once. executeBindings then
 * only clears the dirty flag, so this class never touches the list or the title.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TechnicalDetailsListBinding extends AbstractTechnicalDetailsListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Zero until the constructor sets it to -1, after which invalidateAll narrows it to 1.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is found by the tv_technical_name id into slot 1 and the list by
        // rvTechnicalDetail into slot 2; slot 0, the root, comes from its binding tag.
        sViewsWithIds.put(R.id.tv_technical_name, 1);
        sViewsWithIds.put(R.id.rvTechnicalDetail, 2);
    }

    public TechnicalDetailsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id without storing the value.
        return true;
    }

    private TechnicalDetailsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]), ((RecyclerView) bindings[2]), ((MafTextView) bindings[1]));
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
