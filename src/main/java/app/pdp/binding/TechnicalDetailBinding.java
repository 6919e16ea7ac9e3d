/*
 * Binds one technical detail row: a name and a value text placed against a Guideline in a
 * ConstraintLayout root, with no variables or observed fields. The constructor maps 4 views, hands
 * all of them to AbstractTechnicalDetailBinding and invalidates once. executeBindings only clears
 * the dirty flag, so this class never writes to the texts.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TechnicalDetailBinding extends AbstractTechnicalDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 come from view ids; slot 0, the root, is found by its binding tag and
        // becomes rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.tv_technical_name, 2);
        sViewsWithIds.put(R.id.tv_technical_value, 3);
    }

    private long mDirtyFlags = -1L;
    public TechnicalDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id counts as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    private TechnicalDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (Guideline) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[3]);

        // Clears the mapping tag on the root before setRootTag tags it with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
