/*
 * Binds the protection plan layout onto ValueAddedServiceBinding. The public constructor maps the
 * root and two id-tagged views, and the private one casts them into the base fields. The rebind
 * methods only set and clear one dirty bit, so the views keep whatever the layout or the holders
 * of the public fields give them.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProtectionPlanBinding extends ValueAddedServiceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * R.id.tv_protection_plan becomes slot 1 and the text view. R.id.rv_extended_warranty becomes
   * slot 2 and the RecyclerView, which the base constructor takes first.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_protection_plan, 1);
    sViewsWithIds.put(R.id.rv_extended_warranty, 2);
  }
  // views
  private final ConstraintLayout rootLayout;


  public ProtectionPlanBinding(DataBindingComponent bindingComponent, View root) {
    // The array has 3 slots: the root plus the two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProtectionPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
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
   * Only clears the dirty bit under the lock; nothing is written to the views.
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
