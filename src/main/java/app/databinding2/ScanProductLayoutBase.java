/*
 * Holds typed references to the scan product screen's views and to the bindings of its four
 * included layouts: toolbar, barcode scanner, product header and upper scanning card. A subclass
 * constructor fills every field once, and the subclass then drives the nested bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanProductLayoutBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CardView loaderCard;

  @NonNull
  public final ViewToolbarBase toolbarBinding;

  @NonNull
  public final CameraOverlayBaseBinding barcodeScannerBinding;

  @NonNull
  public final ScanProductHeaderBase productHeaderBinding;

  @NonNull
  public final ProgressBar scanningProgress;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout barCodeSearchLoader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProductCardBase upperScanningBinding;

  /**
   * Several parameters are renamed on assignment: toolbar to toolbarBinding, scanningCameraClose
   * to barcodeScannerBinding, scanningLayoutHeader to productHeaderBinding and toolbarBase to
   * toolbar. Argument position, not name, decides which field gets what.
   */
  protected ScanProductLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, CardView loaderCard, ViewToolbarBase toolbar,
      CameraOverlayBaseBinding scanningCameraClose, ScanProductHeaderBase scanningLayoutHeader,
      ProgressBar scanningProgress, CoordinatorLayout rootLayout,
      RelativeLayout barCodeSearchLoader, Toolbar toolbarBase, ProductCardBase upperScanningBinding
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.loaderCard = loaderCard;
    this.toolbarBinding = toolbar;
    this.barcodeScannerBinding = scanningCameraClose;
    this.productHeaderBinding = scanningLayoutHeader;
    this.scanningProgress = scanningProgress;
    this.rootLayout = rootLayout;
    this.barCodeSearchLoader = barCodeSearchLoader;
    this.toolbar = toolbarBase;
    this.upperScanningBinding = upperScanningBinding;
  }
}
