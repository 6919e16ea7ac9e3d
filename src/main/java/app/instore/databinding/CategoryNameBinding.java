/*
 * Concrete binding for the category-name layout, which has no bound variables. mapBindings fills a
 * two-slot array with the root RelativeLayout and the category-name text view, found by its id.
 * Because nothing is bound, setVariable accepts every id and executeBindings only clears the dirty
 * flags. Text for the view has to be set directly through categoryNameView.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CategoryNameBinding extends AbstractCategoryNameBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.store_category_name, 1);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public CategoryNameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private CategoryNameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (MafTextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough here, since no variable contributes its own bit.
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
    // Returns true although nothing is stored, so every variable id looks accepted to the caller.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {

    // No expressions exist to evaluate, so a rebind only marks the binding as up to date.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
