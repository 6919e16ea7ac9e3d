/*
 * Binds the camera screen layout, which declares no variables and mainly wires up and drives its
 * nested toolbar binding. The constructor maps eight slots, registers the toolbar binding as
 * contained and invalidates everything. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also reach toolbarBinding. A BR.all change reported by the toolbar only
 * sets a local bit, which the next pass clears while re-running the toolbar's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView;
import com.teldatec.identity.BR;

public class CameraLayoutBinding extends CameraLayoutBase {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the Toolbar, contains an include of view_toolbar whose binding lands in slot 2.
    includes = new IncludedLayouts(8);
    includes.setIncludes(1,
        new String[] {"view_toolbar"},
        new int[] {2},
        new int[] {R.layout.view_toolbar});
    // Slots 3 to 7 are plain views found by id, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_spacer_view, 3);
    sViewsWithIds.put(R.id.camera, 4);
    sViewsWithIds.put(R.id.camerax_preview, 5);
    sViewsWithIds.put(R.id.top_compose_view, 6);
    sViewsWithIds.put(R.id.compose_view, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public CameraLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
  }
  private CameraLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the observed toolbar binding, handled as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (ConstraintLayout) bindings[4]
        , (CameraXBarcodeScannerView) bindings[5]
        , (ComposeView) bindings[7]
        , (ViewToolbarBase) bindings[2]
        , (Toolbar) bindings[1]
        , (ComposeView) bindings[6]
        );
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding.
    this.setContainedBinding(this.toolbarBinding);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the everything-dirty bit. It is set before the child is invalidated, so
        // hasPendingBindings stays true throughout.
        dirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checks its own flags first, then the child's; either being dirty counts as pending.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((ViewToolbarBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ViewToolbarBase ToolbarBinding, int fieldId) {
    switch (fieldId) {
      // Only a BR.all change, meaning every property of the toolbar binding changed, sets flag 0x1
      // and returns true so a rebind is requested. Other field ids return false.
      case BR.all: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions of its own, so the pass only clears the flags and runs the toolbar
    // binding's pending work.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the toolbar binding observes with the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarBinding
      flag 1 (0x2L): null
    flag mapping end*/
}
