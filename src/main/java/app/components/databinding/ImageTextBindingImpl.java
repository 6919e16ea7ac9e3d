/*
 * Finds the image and text views of the inflated layout and hands them to ImageTextBinding. It
 * tracks one dirty flag, guarded by this object's lock. The layout has no variables or observed
 * fields, so a rebind only clears that flag.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

/**
 * Binds category_sub_child_item: the category image and name; no variables.
 */
public class ImageTextBindingImpl extends ImageTextBinding {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so the
   * array size of 3 covers the root, image and text.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text, 2);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 1. Any nonzero
   * value makes hasPendingBindings report true until executeBindings resets it to zero.
   */
  private long mDirtyFlags = -1;

  public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (MafTextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
    return true;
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
