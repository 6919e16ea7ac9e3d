/*
 * Binds the highlight layout to ShowMoreTextBinding's two fields. mapBindings fills 3 slots: 0 is
 * the root LinearLayout, 1 is tv_highlight and 2 is show_more. The constructor clears the root
 * tag, registers this binding on the root and marks it dirty. executeBindings then only resets the
 * dirty flag, since no variables or observable fields exist.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class HighlightShowMoreBindingImpl extends ShowMoreTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_highlight, 1);
        sViewsWithIds.put(R.id.show_more, 2);
    }


    public HighlightShowMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HighlightShowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the show-more view first, so slot 2 goes to showMoreView and slot 1,
        // tv_highlight, becomes descriptionView.
        super(bindingComponent, root, 0, (ShowMoreView) bindings[2], (MafTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind hands the pass to the library, which later calls executeBindings to clear
        // the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
