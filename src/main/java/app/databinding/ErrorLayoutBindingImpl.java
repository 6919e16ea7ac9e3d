/*
 * Creates an ErrorLayoutBinding from an inflated error layout. mapBindings walks the tree into
 * five slots: the root LinearLayout lands in slot 0 and the four id-registered views in slots 1 to
 * 4. The private constructor hands them to the base class. The layout binds nothing, so
 * invalidateAll only sets the dirty flag and asks for a rebind, and executeBindings simply clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which base field each view fills. For example
        // R.id.error_msg_two_text maps to 4 and becomes errorMsgTwoText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_button, 1);
        sViewsWithIds.put(R.id.error_image, 2);
        sViewsWithIds.put(R.id.error_msg_text, 3);
        sViewsWithIds.put(R.id.error_msg_two_text, 4);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public ErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root's tag is cleared after mapping. setRootTag then records this binding on the
        // root so it can be looked up from that view again.
        this.errorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
