/*
 * Concrete binding for the video row: it finds the header, container and player views by id, keeps
 * the root ConstraintLayout privately and hands the other eight views to the base fields. With no
 * variables or expressions, the dirty flag only marks a rebind as due after construction or
 * invalidateAll. executeBindings clears it without touching any view.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.components.R;

/** Binds video_component_recycler_view_item, which declares no variables. */
public class VideoComponentBindingImpl extends VideoComponentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 8 take the mapped ids; slot 0 is the root, so mapBindings is asked for 9 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cms_icon, 1);
    sViewsWithIds.put(R.id.videoComponentTitle, 2);
    sViewsWithIds.put(R.id.cms_see_all_text_view, 3);
    sViewsWithIds.put(R.id.videoContainer, 4);
    sViewsWithIds.put(R.id.videoView, 5);
    sViewsWithIds.put(R.id.videoThumbnail, 6);
    sViewsWithIds.put(R.id.playButton, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
  }

  /**
   * The root has no field in the base class, so its slot 0 view is kept here for clearing its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public VideoComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private VideoComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type of its slot: slot 4 is the container and slot 5 the
    // VideoView. Swapping ids in the static block would make these casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.VideoView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, and again after every
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
