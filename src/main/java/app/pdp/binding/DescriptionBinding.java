/*
 * Binds the description layout to DescriptionBaseBinding. The public constructor walks the
 * inflated tree once with mapBindings, and the private one casts the found views into the base
 * fields. The rebind methods keep one dirty bit, which is set on invalidation and cleared on each
 * bind pass without writing anything to the views.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class DescriptionBinding extends DescriptionBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, where slot 0 is the root. For example,
   * R.id.tv_description lands in slot 1, which the constructor casts to the WebView, and
   * R.id.show_more lands in slot 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_description, 1);
    sViewsWithIds.put(R.id.tv_text_only_description, 2);
    sViewsWithIds.put(R.id.show_more, 3);
  }
  // views
  private final LinearLayout rootLayout;


  public DescriptionBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 4 slots: the root plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Constructor arguments follow the base constructor's order, not slot order: slot 3 comes first
   * as showMore.
   */
  private DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShowMoreView) bindings[3]
        , (WebView) bindings[1]
        , (MafTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}
