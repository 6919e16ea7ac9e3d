/*
 * Concrete binding for a layout of six views, with no variables and no observed fields. The public
 * constructor has mapBindings fill a six-slot array, where slots 1 to 5 are located by the ids in
 * sViewsWithIds and slot 0 by none. It casts each slot for the base constructor, registers the
 * binding on the root, and calls invalidateAll to request a rebind. executeBindings only clears
 * the dirty flags, and hasPendingBindings returns true while they are nonzero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class PrivacyAgreementBinding extends PrivacyAgreementBindingBase  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.privacy_web_view, 3);
        sViewsWithIds.put(R.id.framelayout_agree_continue, 4);
        sViewsWithIds.put(R.id.agree_button, 5);
    }

    public PrivacyAgreementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyAgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.cysanex.base.utils.LoadingContentContainer) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.webkit.WebView) bindings[3]
            , (com.cysanex.base.toolbar.CarrefourToolbar) bindings[2]
            );
        // Clears the tag on the slot-0 view once the mapping has read it.
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1. Both values are
                // nonzero, so hasPendingBindings stays true until executeBindings resets the flags
                // to 0.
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
        // Accepts any id and reports it as set, while storing nothing.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
