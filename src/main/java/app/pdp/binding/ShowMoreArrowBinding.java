/*
 * Binds the show-more arrow layout, whose root is the container itself, so no separate root field
 * is kept. The public constructor maps the root and two id-tagged views, and the private one casts
 * them into the base fields. The rebind cycle only sets and clears one dirty bit.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ShowMoreArrowBinding extends ShowMoreArrowBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.tv_show_more becomes slot 1 and showMoreText; R.id.iv_arrow becomes slot 2 and arrowView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_show_more, 1);
    sViewsWithIds.put(R.id.iv_arrow, 2);
  }


  public ShowMoreArrowBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 3 slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ShowMoreArrowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, passed as the container.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (MafTextView) bindings[1]
        );
    // Clears the binding tag on the root, which here is the container.
    this.container.setTag(null);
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
   * Only clears the flag under the lock; nothing is written to the three views.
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
