/*
 * Concrete citrus banner binding. The constructor maps the inflated tree into a five-slot array,
 * casts each slot and passes it to CitrusBannerItemBinding, then schedules one rebind. No
 * variables exist, so setVariable stores nothing and executeBindings only clears the dirty flag.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public class CitrusBannerItemBindingImpl extends CitrusBannerItemBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * The ids take slots 1 through 4, and slot 0 is the root, which gives the array size of 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.hero_image, 1);
    sViewsWithIds.put(R.id.citrus_title, 2);
    sViewsWithIds.put(R.id.citrus_subtitle, 3);
    sViewsWithIds.put(R.id.citrus_image, 4);
  }

  private long mDirtyFlags = -1;

  public CitrusBannerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CitrusBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order. hero_image is slot 1 but the last argument, and
    // citrus_image is slot 4 but the first.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[4]
        , (MafTextView) bindings[3]
        , (MafTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Comes after the fields are set, since the rebind it requests runs executeBindings on this
    // object.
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
