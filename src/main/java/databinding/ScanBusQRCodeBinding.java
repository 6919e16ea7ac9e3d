/*
 * Declares the bus QR scan screen's views for a ViewDataBinding subclass, which passes them to the
 * protected constructor. Two of them, toolbar and cameraOverlay, are nested bindings rather than
 * views, so their views are reached through those bindings.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.databinding2.CameraOverlayBaseBinding;
import app.databinding2.ViewToolbarBase;

/**
 * Binding of fragment_scanbusqrcode: the bus QR code scan screen with its toolbar, titles and the
 * included camera preview.
 */
public abstract class ScanBusQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final ViewToolbarBase toolbar;

  @NonNull
  public final CameraOverlayBaseBinding cameraOverlay;

  @NonNull
  public final TextView mobimartTitle;

  @NonNull
  public final TextView proceedTitle;

  @NonNull
  public final TextView scanQrTitle;

  /**
   * The three title TextViews share a type, so only their order in the call decides which field
   * each one fills.
   */
  protected ScanBusQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBase toolbar, CameraOverlayBaseBinding cameraOverlay, TextView mobimartTitle,
      TextView proceedTitle, TextView scanQrTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.cameraOverlay = cameraOverlay;
    this.mobimartTitle = mobimartTitle;
    this.proceedTitle = proceedTitle;
    this.scanQrTitle = scanQrTitle;
  }
}
