/*
 * Binds a video component whose RelativeLayout root holds a title, a shimmer view and a video
 * container. The container has a VideoView, thumbnail, progress bar, and play and mute buttons,
 * and the root also holds a RecyclerView; no variables are declared. The constructor maps an
 * eleven-slot array, passes slots 1 to 10 to the superclass and keeps slot 0 as the root. Binding
 * passes only clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class VideoComponentBinding extends VideoPlayerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with all bits set so a binding is pending from construction; invalidateAll then
     * leaves only bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is not listed here, so mapBindings fills it from that view's binding tag; the ids
        // cover slots 2 to 10.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_view, 2);
        sViewsWithIds.put(R.id.videoComponentTitle, 3);
        sViewsWithIds.put(R.id.videoContainer, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.videoThumbnail, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.playButton, 8);
        sViewsWithIds.put(R.id.muteButton, 9);
        sViewsWithIds.put(R.id.cms_recycler_view, 10);
    }

    public VideoComponentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoComponentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ProgressBar) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.VideoView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags of videoComponentLayout and the root are the only ones reset here.
        this.videoComponentLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the copy under the lock is all a pass does; hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
