/*
 * Wires the tracking screen to two included bindings, the progress bar and the toolbar, which it
 * handles as local fields 0 and 1 in onFieldChange. It has no bound values of its own:
 * executeBindings only clears its mask and then runs the pending bindings of both children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to both children, so the
 * included layouts refresh, report pending work and follow the lifecycle together with the parent.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.ToolbarBinding;
import app.sharedui.LoaderViewBinding;

import com.teldatec.features.postorder.R;

public class OrderTrackingWebviewBindingImpl extends OrderTrackingWebviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root at 0, the included progress bar at 1, the toolbar at 2 and the WebView
    // at 3. Both includes sit directly inside the root, index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_progress_bar", "custom_toolbar"}, new int[] {1, 2}, new int[] {com.cysanex.base.R.layout.layout_progress_bar, com.jalladex.carrefouruae.landeria.R.layout.custom_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tracking_webview, 3);
  }

  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public OrderTrackingWebviewBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills the 4 slots and creates the included bindings for slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OrderTrackingWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are declared, matching the two ids that onFieldChange handles.
    super(bindingComponent, root, 2
        , (ToolbarBinding) bindings[2]
        , (LoaderViewBinding) bindings[1]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each child to this binding, so a child's rebind requests are routed through the
    // parent.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.layoutMagentoProgressBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the full-invalidation bit, above the per-child bits 0x1 and 0x2.
            mDirtyFlags = 0x4L;
    }
    layoutMagentoProgressBar.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included layout counts, even when this binding's own mask is zero.
    if (layoutMagentoProgressBar.hasPendingBindings()) {
        return true;
    }
    if (toolbar.hasPendingBindings()) {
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
    // Local field 0 is the toolbar and local field 1 is the loader; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((ToolbarBinding) object, fieldId);
      case 1 :
        return onLoaderChanged((LoaderViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) sets the toolbar bit. Any other property id returns
      // false and leaves the mask unchanged.
      case com.teldatec.identity.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onLoaderChanged(LoaderViewBinding Loader, int fieldId) {
    switch (fieldId) {
      case com.teldatec.identity.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarding lets lifecycle-aware data bound inside the included layouts follow the same
    // owner.
    super.setLifecycleOwner(lifecycleOwner);
    layoutMagentoProgressBar.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view here takes a value, so binding consists of clearing the mask and then flushing the
      // children.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs a child's pending bindings immediately, instead of waiting for the
    // child's own scheduled pass.
    ViewDataBinding.executeBindingsOn(layoutMagentoProgressBar);
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
