/*
 * Builds the binding for the carousel layout by mapping its root and six views into seven slots.
 * It casts slots 1 to 6 for CmsRecyclerBinding and keeps slot 0, the ConstraintLayout root,
 * privately. After the superclass stores the views, the constructor clears the root's tag, records
 * this binding on the root and calls invalidateAll, which sets mDirtyFlags to 1 and asks for a
 * rebind. executeBindings later sets the flags back to 0 without touching any view.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

public class CmsRecyclerBindingImpl extends CmsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cms_icon, 1);
        sViewsWithIds.put(R.id.cms_title_text_view, 2);
        sViewsWithIds.put(R.id.cms_see_all_text_view, 3);
        // Slot 4 is cast to TextView, so the view with this id must be a TextView or a subclass of
        // it.
        sViewsWithIds.put(R.id.sponsored_title, 4);
        sViewsWithIds.put(R.id.cms_recycler_view, 5);
        sViewsWithIds.put(R.id.shimmer_view, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CmsRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is one more than the highest index, 6, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CmsRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (FrameLayout) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // The lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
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
    /**
     * All ones until the constructor body runs invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
