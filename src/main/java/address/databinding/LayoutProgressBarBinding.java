/*
 * Holds the single FrameLayout container of the progress bar layout; the subclass constructor sets
 * it once.
 */
package address.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected LayoutProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
