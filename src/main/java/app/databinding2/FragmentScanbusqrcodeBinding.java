/*
 * Binds the scan-QR screen: mapBindings fills slots 1 and 2 with the included toolbar and
 * camera-overlay bindings, and slots 3 to 5 with three text views, all passed to the base. Both
 * includes are registered as contained bindings. Each lifecycle call here first handles this
 * binding's single dirty bit, then repeats the call on the two children. That way the children
 * rebind, report pending work and share the lifecycle owner together with this screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.fendemex.R;

import databinding.ScanBusQRCodeBinding;

/**
 * fragment_scanbusqrcode with no variables: the toolbar and the camera overlay are included
 * bindings, so invalidation, pending checks, execution and the lifecycle owner go on to them.
 */
public class FragmentScanbusqrcodeBinding extends ScanBusQRCodeBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) holds both includes: the toolbar goes into slot 1, the camera into slot 2.
    includes = new IncludedLayouts(6);
    includes.setIncludes(0,
        new String[] {"view_toolbar", "layout_barcode_scanner"},
        new int[] {1, 2},
        new int[] {R.layout.view_toolbar, R.layout.layout_barcode_scanner});
    // Slots 3 to 5 follow the two include slots, giving six in all with the root, which matches
    // IncludedLayouts(6).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mobimart_title, 3);
    sViewsWithIds.put(R.id.proceed_title, 4);
    sViewsWithIds.put(R.id.scan_qr_title, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public FragmentScanbusqrcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
  }

  private FragmentScanbusqrcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ViewToolbarBase) bindings[1]
        , (CameraOverlayBaseBinding) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // Makes this binding the children's container, so a rebind that either child requests is
    // carried out through this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.cameraOverlay);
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
    toolbar.invalidateAll();
    cameraOverlay.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if this binding's own bit or either child has any. For example, a
    // toolbar whose title changed reports pending here even when this binding's own flag is 0.
    return toolbar.hasPendingBindings() || cameraOverlay.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The own flag is cleared before the children run; executeBindingsOn then runs each child's
      // pending bindings, toolbar first.
      this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(cameraOverlay);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner, so they follow this screen's lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    this.cameraOverlay.setLifecycleOwner(lifecycleOwner);
  }
}
