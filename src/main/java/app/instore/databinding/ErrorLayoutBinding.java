/*
 * Concrete binding for the error layout, which has no bound variables. mapBindings returns a
 * five-slot array: slot 0 is the root LinearLayout, reused as messageContainer. Slots 1 to 4 are
 * the icon, the two message views and the retry button, all found by id. With no expressions to
 * evaluate, executeBindings only resets the dirty flags, so callers set text and click handlers on
 * the exposed views themselves.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ErrorLayoutBinding extends AbstractErrorLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_error, 1);
    sViewsWithIds.put(R.id.tv_error_msg_one, 2);
    sViewsWithIds.put(R.id.tv_error_msg_two, 3);
    sViewsWithIds.put(R.id.btn_retry, 4);
  }

  private long dirtyFlags = -1L;

  public ErrorLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MafButton) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0], (MafTextView) bindings[2], (MafTextView) bindings[3]);
    // Only the root carries a binding tag, so it is the only view whose tag is cleared.
    this.messageContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Every id is reported as set even though nothing is stored.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {

    // Clearing the flags is all a rebind does, which makes hasPendingBindings false afterwards.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
