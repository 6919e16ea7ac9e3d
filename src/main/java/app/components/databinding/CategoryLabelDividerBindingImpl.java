/*
 * Binds a layout whose LinearLayout root holds the label and the divider, with no variables or
 * observed fields. The public constructor maps the views into three slots. The private one casts
 * slots 1 and 2 for the superclass, clears the root's tag, records itself on the root and marks
 * itself dirty, so the next scheduled executeBindings only clears that flag.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

/**
 * Binds category_parent_item: the label and the divider below it; no variables.
 */
public class CategoryLabelDividerBindingImpl extends CategoryLabelDividerBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot indexes must match the casts in the private constructor; slot 0 holds the root.
    sViewsWithIds.put(R.id.category_label, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }

  /**
   * All bits are set at first; invalidateAll in the constructor replaces this with 1.
   */
  private long mDirtyFlags = -1;

  public CategoryLabelDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoryLabelDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[1]
        , (View) bindings[2]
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
