/*
 * Exposes the camera PreviewView of the camera preview layout as a public field, set once by the
 * concrete binding from its mapped view array.
 */
package fendemex.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public final PreviewView cameraPreview;

  protected CameraPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
  }
}
