/*
 * Exposes a loader and its container and declares one variable, showLoader. The protected
 * mShowLoader field and the abstract setter are left for a concrete subclass to store and bind the
 * value.
 */
package postorder.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressFooterBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final RelativeLayout loaderContainer;

  protected Boolean mShowLoader;

  protected ProgressFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loader, RelativeLayout loaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.loaderContainer = loaderContainer;
  }

  public abstract void setShowLoader(@Nullable Boolean showLoader);
}
