/*
 * Binds a banner layout of six views to the fields of BannerTwoInOneBinding. The constructor has
 * the data binding library walk the inflated tree and fill a six-slot array, then hands the slots
 * to the superclass in its parameter order. No variables or observed fields are declared. The
 * dirty-flag methods therefore only track whether the one rebind requested at construction has
 * run, and executeBindings clears the flag without setting anything on the views.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public class AdBannerBinding extends BannerTwoInOneBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots for mapBindings. Slot 0 is the root, so the ids start at 1, and
   * the largest slot, 5, fits the array size of 6 passed below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.banner_image, 1);
    sViewsWithIds.put(R.id.ivBackgroundImage, 2);
    sViewsWithIds.put(R.id.banner_subtitle, 3);
    sViewsWithIds.put(R.id.banner_title, 4);
    sViewsWithIds.put(R.id.ad_image, 5);
  }

  private long mDirtyFlags = -1;

  public AdBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered into the superclass's parameter order. For example, ad_image sits in
    // slot 5 but is the first view argument, and the root in slot 0 is the fifth.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (MafTextView) bindings[3]
        , (MafTextView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        );
    this.rootLayout.setTag(null);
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
      return mDirtyFlags != 0;
    }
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
