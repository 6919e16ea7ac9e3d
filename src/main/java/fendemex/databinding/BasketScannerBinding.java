/*
 * Holds typed references to the two child views of the basket scanner layout, a CameraX barcode
 * scanner view and a Compose host view. The concrete binding class sets them once from its mapped
 * view array.
 */
package fendemex.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView;

public abstract class BasketScannerBinding extends ViewDataBinding {
  public final CameraXBarcodeScannerView cameraScanner;

  public final ComposeView composeView;

  protected BasketScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraXBarcodeScannerView cameraScanner, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraScanner = cameraScanner;
    this.composeView = composeView;
  }
}
