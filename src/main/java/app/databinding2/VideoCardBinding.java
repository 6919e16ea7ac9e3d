/*
 * Binds a video card layout, building on VideoLayoutBinding. A static table puts a CardView, a
 * thumbnail and the btn_play view at slots 1 to 3 of a four-slot array that mapBindings fills,
 * with the root LinearLayout at slot 0. The private constructor passes all four slots to the
 * superclass. There are no variables or observed fields, so one dirty flag is the entire binding
 * state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;

public class VideoCardBinding extends VideoLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor reads these slots back by index, so cv_as_container must stay at
        // 1, iv_thumbnail at 2 and btn_play at 3.
        sViewsWithIds.put(R.id.cv_as_container, 1);
        sViewsWithIds.put(R.id.iv_thumbnail, 2);
        sViewsWithIds.put(R.id.btn_play, 3);
    }

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public VideoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order btn_play (3), card (1), thumbnail (2) and root (0).
        // Both image views are AppCompatImageView casts, so swapping slots 2 and 3 would still
        // compile.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        // initialize components
        this.videoContainer.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
