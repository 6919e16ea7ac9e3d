/*
 * Binds a scan-verify layout: a LinearLayout root with an animation view and three text views
 * found by id, with no variables and no observed fields. The constructor maps five slots, hands
 * the four views to the base class and requests a first rebind, which only clears the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ScanVerifyBinding extends EmptyStateBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are no includes: the four child views fill slots 1 to 4 by resource id, and the
        // root takes slot 0.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.force_scan_illustration, 1);
        viewIdMap.put(R.id.tv_scan_verify, 2);
        viewIdMap.put(R.id.tv_confirm_subtitle, 3);
        viewIdMap.put(R.id.tv_got_it, 4);
    }
    // views
    @NonNull
    private final LinearLayout scanContainer;

    public ScanVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ScanVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id order above: slot 3 is passed second and slot 2
        // last, so each cast must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[4]
            , (MafTextView) bindings[2]
            );
        this.scanContainer = (LinearLayout) bindings[0];
        this.scanContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 keeps hasPendingBindings true until executeBindings zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
