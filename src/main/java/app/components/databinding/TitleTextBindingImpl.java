/*
 * Maps a layout whose root, in slot 0, is its single text view and which has no bound variables or
 * expressions. The dirty flag therefore only records whether a rebind is still due after
 * construction or invalidateAll. The constructor clears the root's tag, attaches the binding and
 * invalidates. executeBindings just clears the flag and leaves the view untouched.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

/**
 * Binds category_child_item, whose root is the title text; no variables.
 */
public class TitleTextBindingImpl extends TitleTextBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[0]
        );
    ((MafTextView) bindings[0]).setTag(null);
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
