/*
 * Binds a layout with a RecyclerView and a show-more view inside a ConstraintLayout root, filling
 * ReviewViewBinding. The public constructor maps the three views, and the private one casts them
 * into the base fields and keeps the root privately. The rebind cycle only sets and clears one
 * dirty bit, so nothing is written to the views.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;

public class RecyclerShowMoreBinding extends ReviewViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.recyler maps to slot 1 and becomes the RecyclerView; R.id.show_more maps to slot 2 and
   * becomes the ShowMoreView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyler, 1);
    sViewsWithIds.put(R.id.show_more, 2);
  }
  // views
  private final ConstraintLayout rootLayout;


  public RecyclerShowMoreBinding(DataBindingComponent bindingComponent,
      View root) {
    // The array has 3 slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerShowMoreBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ShowMoreView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag under the lock; with no variables or observed fields, there is nothing to
   * apply.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
