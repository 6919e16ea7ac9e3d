package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A relative layout wrapping one icon. The registration form embeds it as a nested binding.
 */
public abstract class IconContainerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icon;

  protected IconContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  /** The loader image, under the names the subscribe & save screens give it. */
  public ImageView getProgressContainer() {
    return icon;
  }

  public ImageView getProgressOverlay() {
    return icon;
  }

  public ImageView getLoadingOverlay() {
    return icon;
  }

  /** The loading overlay that those screens show and hide. */
  public RelativeLayout getProgressBar() {
    return container;
  }
}
