/*
 * Binds the scan product screen, which declares no variables and coordinates four nested bindings:
 * toolbar, product header, barcode scanner and upper scanning card. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to all four children. A
 * child reporting a BR.all change sets its own bit in dirtyFlags. The next executeBindings clears
 * every bit and runs each child's pending bindings, so the bits only serve to request the pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.fendemex.R;
import com.teldatec.identity.BR;

public class ScanProductLayoutBinding extends ScanProductLayoutBase {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 contains three includes whose bindings land in slots 4, 5 and 6. Slot 2, the Toolbar,
    // contains view_toolbar in slot 3.
    includes = new IncludedLayouts(10);
    includes.setIncludes(1,
        new String[] {"view_scan_product_header", "layout_barcode_scanner", "layout_upper_scanning"},
        new int[] {4, 5, 6},
        new int[] {R.layout.view_scan_product_header, R.layout.layout_barcode_scanner, R.layout.layout_upper_scanning});
    includes.setIncludes(2,
        new String[] {"view_toolbar"},
        new int[] {3},
        new int[] {R.layout.view_toolbar});
    // Slots 7 to 9 are found by id, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_loader, 7);
    sViewsWithIds.put(R.id.bar_code_search_loader, 8);
    sViewsWithIds.put(R.id.pb_scanning, 9);
  }

  private long dirtyFlags = -1L;

  public ScanProductLayoutBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
  }
  private ScanProductLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local fields, one per nested binding, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (LinearLayout) bindings[8]
        , (CardView) bindings[7]
        , (ViewToolbarBase) bindings[3]
        , (CameraOverlayBaseBinding) bindings[5]
        , (ScanProductHeaderBase) bindings[4]
        , (ProgressBar) bindings[9]
        , (CoordinatorLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (Toolbar) bindings[2]
        , (ProductCardBase) bindings[6]
        );
    // Making each child contained routes its rebind requests through this binding, so one pass
    // here covers the whole screen.
    this.setContainedBinding(this.toolbarBinding);
    this.setContainedBinding(this.barcodeScannerBinding);
    this.setContainedBinding(this.productHeaderBinding);
    this.rootLayout.setTag(null);
    this.barCodeSearchLoader.setTag(null);
    this.toolbar.setTag(null);
    this.setContainedBinding(this.upperScanningBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the everything-dirty bit, separate from the four child bits. Each child is also
        // invalidated, so its own pass rewrites all of its views.
        dirtyFlags = 0x10L;
    }
    toolbarBinding.invalidateAll();
    productHeaderBinding.invalidateAll();
    barcodeScannerBinding.invalidateAll();
    upperScanningBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checks stop at the first dirty child; the order affects only how soon it returns, not the
    // result.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (productHeaderBinding.hasPendingBindings()) {
        return true;
    }
    if (barcodeScannerBinding.hasPendingBindings()) {
        return true;
    }
    if (upperScanningBinding.hasPendingBindings()) {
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
    // Local field ids: 0 toolbar, 1 barcode scanner, 2 product header, 3 upper scanning. Any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarBinding((ViewToolbarBase) object, fieldId);
      case 1 :
        return onChangeBarcodeScannerBinding((CameraOverlayBaseBinding) object, fieldId);
      case 2 :
        return onChangeProductHeaderBinding((ScanProductHeaderBase) object, fieldId);
      case 3 :
        return onChangeUpperScanningBinding((ProductCardBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ViewToolbarBase ToolbarBinding, int fieldId) {
    switch (fieldId) {
      // Only a BR.all change sets the toolbar bit and returns true so a rebind is requested; other
      // field ids return false. The three handlers below follow the same rule with bits 0x2, 0x4
      // and 0x8.
      case BR.all: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBarcodeScannerBinding(CameraOverlayBaseBinding BarcodeScannerBinding,
      int fieldId) {
    switch (fieldId) {
      case BR.all: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProductHeaderBinding(ScanProductHeaderBase ProductHeaderBinding,
      int fieldId) {
    switch (fieldId) {
      case BR.all: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeUpperScanningBinding(ProductCardBase UpperScanningBinding, int fieldId) {
    switch (fieldId) {
      case BR.all: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears all five bits without reading them, since this layout has no expressions of its own
    // to update.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Children run in a fixed order: toolbar, header, barcode scanner, then upper scanning card.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(productHeaderBinding);
    executeBindingsOn(barcodeScannerBinding);
    executeBindingsOn(upperScanningBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to each child so all four observe with the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.productHeaderBinding.setLifecycleOwner(lifecycleOwner);
    this.barcodeScannerBinding.setLifecycleOwner(lifecycleOwner);
    this.upperScanningBinding.setLifecycleOwner(lifecycleOwner);
  }
  /* flag mapping
      flag 0 (0x1L): toolbarBinding
      flag 1 (0x2L): barcodeScannerBinding
      flag 2 (0x4L): productHeaderBinding
      flag 3 (0x8L): upperScanningBinding
      flag 4 (0x10L): null
    flag mapping end*/
}
