/*
 * Binds the shipment summary screen: a RelativeLayout holding a view pager, a loader image and an
 * included error-state layout. It has no variables of its own. It handles the included binding as
 * local field 0 and marks itself dirty only on a whole-object change, and binding just clears its
 * mask and flushes statusBar. invalidateAll, hasPendingBindings and setLifecycleOwner forward to
 * statusBar, so the included layout refreshes and follows the lifecycle alongside this binding.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.constants3.Constants;

import com.teldatec.features.postorder.R;

public class ShipmentSummaryBinding extends ImageViewPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The error-state layout is included into the root at slot 1; the pager and the loader are
    // found by id at slots 2 and 3.
    sIncludes.setIncludes(0, new String[] {"layout_now_order_error_state"}, new int[] {1}, new int[] {R.layout.layout_now_order_error_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vpShipmentSummary, 2);
    sViewsWithIds.put(R.id.ivLoader, 3);
  }

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ShipmentSummaryBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots in total, with slot 0 holding the root RelativeLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShipmentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared, matching the single case handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (ShipmentStatusBinding2) bindings[1]
        , (ViewPager2) bindings[2]
        );
    // Registers statusBar as contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.statusBar);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-invalidation bit, above 0x1 for the included layout.
            mDirtyFlags = 0x2L;
    }
    statusBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts, even when this binding's mask is clear.
    if (statusBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onErrorStateChanged((ShipmentStatusBinding2) object, fieldId);
    }
    return false;
  }
  private boolean onErrorStateChanged(ShipmentStatusBinding2 ErrorState, int fieldId) {
    switch (fieldId) {
      // Only a whole-object notification sets bit 0x1; other property ids return false.
      case Constants._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    statusBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing here is bound from variables, so only the included binding's pending work runs.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(statusBar);
  }
}
