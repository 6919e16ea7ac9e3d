/*
 * Holds typed references to the camera screen's views and to the binding of its included toolbar
 * layout, each set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXBarcodeScannerView;

public abstract class CameraLayoutBase extends ViewDataBinding {
  @NonNull
  public final View bottomSpacerView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CameraXBarcodeScannerView cameraxPreview;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewToolbarBase toolbarBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView topComposeView;

  /**
   * Parameter names differ from the fields: toolbar is stored in toolbarBinding and
   * toolbarContainer in toolbar. Callers must therefore pass the nested binding before the Toolbar
   * view.
   */
  protected CameraLayoutBase(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpacerView, ConstraintLayout cameraContainer,
      CameraXBarcodeScannerView cameraxPreview, ComposeView composeView, ViewToolbarBase toolbar,
      Toolbar toolbarContainer, ComposeView topComposeView) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks through
    // onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacerView = bottomSpacerView;
    this.cameraContainer = cameraContainer;
    this.cameraxPreview = cameraxPreview;
    this.composeView = composeView;
    this.toolbarBinding = toolbar;
    this.toolbar = toolbarContainer;
    this.topComposeView = topComposeView;
  }
}
