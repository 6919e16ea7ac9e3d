/*
 * Binds the product page error layout: a RelativeLayout root with a subtitle, a button, an image
 * and a message text, with no variables and no observed fields. The public constructor maps 5
 * views, and the private one hands four of them to the parent class and invalidates once.
 * executeBindings only clears the dirty flag, so this class never writes to the views.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PdpErrorBinding extends AbstractPdpErrorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 come from view ids; slot 0, the RelativeLayout root, is found by its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdpErrorButton, 1);
        sViewsWithIds.put(R.id.pdpErrorImage, 2);
        sViewsWithIds.put(R.id.pdpErrorMsgText, 3);
        sViewsWithIds.put(R.id.errorSubTitle, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public PdpErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Every variable id is reported as set, and the value is dropped.
        boolean variableSet = true;

        return variableSet;
    }

    private PdpErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MafTextView) bindings[4], (MafButton) bindings[1], (ImageView) bindings[2], (MafTextView) bindings[3]);

        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
