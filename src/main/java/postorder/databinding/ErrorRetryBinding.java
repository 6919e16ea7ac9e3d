/*
 * Binds an error row made of a progress bar, an error message and a retry button, and it has no
 * variables to bind. The public constructor first has mapBindings collect the root and the three
 * id-marked views into a four-slot array. The private constructor then passes those views to the
 * base class. After that, the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them without touching any view.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public class ErrorRetryBinding extends LoadStateItemBinding {

    @Nullable private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is left for
     * the root ConstraintLayout.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_error_msg, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
    }
    @NonNull
    private final ConstraintLayout errorContainer;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ErrorRetryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, although nothing is stored, because this binding
        // has no fields to receive a value.
        boolean variableSet = true;
        return variableSet;
    }

    private ErrorRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafButton) bindings[3]
                , (ProgressBar) bindings[1]
                , (MafTextView) bindings[2]
        );
        this.errorContainer = (ConstraintLayout) bindings[0];
        this.errorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
