/*
 * Holds the views of a barcode scanning screen: a CameraXBarcodeScannerView, a ComposeView, a
 * Toolbar and a footer of type ViewToolbarBase. The constructor stores each reference once, and
 * nothing in this class reads or changes them afterward.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ViewToolbarBase;

import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView;

public abstract class BarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final CameraXBarcodeScannerView barcodeScanner;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewToolbarBase footer;

  @NonNull
  public final Toolbar toolbar;

  protected BarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraXBarcodeScannerView barcodeScanner, ComposeView composeView, ViewToolbarBase footer,
      Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScanner = barcodeScanner;
    this.composeView = composeView;
    this.footer = footer;
    this.toolbar = toolbar;
  }
}
