/*
 * Concrete binding for a video card layout with no variables. The constructor maps five slots,
 * casts them into the superclass constructor and requests a pass, which merely clears the dirty
 * flag.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

public class VideoPlayerBinding extends VideoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        // The four children are found by id at slots 1 to 4, and slot 0 is the root constraint
        // layout.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.progressBar, 1);
        viewIdToIndex.put(R.id.textView4, 2);
        viewIdToIndex.put(R.id.videoViewContainer, 3);
        viewIdToIndex.put(R.id.videoView, 4);
    }

    private long mDirtyFlags = -1L;

    public VideoPlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order 0, 1, 2, 4, 3, so the videoView slot is passed before
        // the videoViewContainer slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
                , (android.widget.VideoView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[3]
        );
        // Clears the tag on the superclass's container view once it has been captured.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // There is a single flag bit, and hasPendingBindings reports true only until
            // executeBindings resets it.
            mDirtyFlags = 1L;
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
        // Returns true for every id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so resetting the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
