/*
 * Concrete footer binding. The constructor maps a three-slot array, passes the divider (slot 2)
 * and the title (slot 1) to FooterBindingBase, keeps the root ConstraintLayout (slot 0) privately
 * and schedules one rebind. Without variables, the dirty flag is the only state: invalidateAll
 * sets it to 1, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public class FooterBinding extends FooterBindingBase {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.footerTitle, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }

  /**
   * Begins at -1, with all bits set, so hasPendingBindings is already true before the
   * constructor's invalidateAll sets the flag to 1.
   */
  private long mDirtyFlags = -1;
  private final ConstraintLayout rootLayout;

  public FooterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (MafTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
      // No variables are declared, so the value is dropped and true is returned for every id.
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
