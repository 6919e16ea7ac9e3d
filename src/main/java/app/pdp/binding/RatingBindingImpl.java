/*
 * Wraps the review row: it finds the root and five child views by their resource ids and hands the
 * children to the base class. No layout variables exist, so binding passes only reset the dirty
 * flag. Filling the views is left to whatever holds this binding.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The review row (review_view_cell) that ReviewsAdapter inflates. It has no includes and no
 * variables; the adapter sets the views itself.
 */
public class RatingBindingImpl extends RatingBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.ratingBar lands in slot
   * 4, and the constructor casts that slot to RatingBar.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.ratingBar, 4);
    sViewsWithIds.put(R.id.ratingValue, 5);
  }

  @NonNull
  private final LinearLayout mRootLayout;

  private long mDirtyFlags = -1L;

  public RatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 is the root and slots 1 to 5 come from the id map. With sIncludes null, no
    // included layout is expected.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is watched. The slots pass in the same
    // 1 to 5 order the id map assigns.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[3]
        , (RatingBar) bindings[4]
        , (MafTextView) bindings[5]
    );
    this.mRootLayout = (LinearLayout) bindings[0];
    // Only the root's tag is cleared here; slots 1 to 5 were found by id rather than by tag.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Marks one pass as due and asks for it. executeBindings then brings mDirtyFlags back to 0.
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
      // Any nonzero flag, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for every id because the row declares no variables.
    return false;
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
}
