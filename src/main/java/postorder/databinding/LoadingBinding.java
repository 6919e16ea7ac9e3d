/*
 * Shows or hides a status text from one Boolean. setShowLoader stores the value in the inherited
 * mShowLoader, sets bit 1 and requests a rebind. invalidateAll sets bit 2, and executeBindings
 * tests mask 3, so either a new value or a full refresh updates the text's visibility.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;


public class LoadingBinding extends ProgressFooterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The text at slot 1, found through its binding tag rather than by id; it is the only view
     * this binding changes.
     */
    private final MafTextView statusText;

    public LoadingBinding(DataBindingComponent bindings, View root) {
        // Three slots: the root RelativeLayout at 0, statusText at 1 and the progress bar at 2.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
    }

    @Override // postorder.databinding.ProgressFooterBinding
    public void setShowLoader(Boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.showLoader);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int y;
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by a setter during the
            // pass stays for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean ShowLoader = this.mShowLoader;
        int y2 = 0;
        if ((j & 3) != 0) {
            // safeUnbox treats null as false, so an unset flag hides the text.
            boolean  loading = ViewDataBinding.safeUnbox(ShowLoader);
            if ((j & 3) != 0) {
                j |= loading ? 8 : 4;
            }
            // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
            if (!loading) {
                y = 8;
            } else {
                y = 0;
            }
            y2 = y;
        }
        if ((j & 3) != 0) {
            this.statusText.setVisibility(y2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the showLoader id is accepted; any other id returns false, and its value is
        // ignored.
        if (com.teldatec.identity.BR.showLoader != variableId) {
            return false;
        }
        setShowLoader((Boolean) variable);
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the progress bar is found by id; statusText is found through its binding tag
        // instead.
        sparseIntArray.put(R.id.contentLoadingProgressBar, 2);
    }

    private LoadingBinding(DataBindingComponent bindings, View root, Object[] bindingComponent) {
        // No observed local fields are declared. The progress bar and the root go to
        // ProgressFooterBinding.
        super(bindings, root, 0, (ContentLoadingProgressBar) bindingComponent[2], (RelativeLayout) bindingComponent[0]);
        this.mDirtyFlags = -1;
        MafTextView mafTextView = (MafTextView) bindingComponent[1];
        this.statusText = mafTextView;
        mafTextView.setTag(null);
        this.loaderContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
