/*
 * Exposes one plain View as a final field, handed in once by a subclass through the protected
 * constructor.
 */
package app.components.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A layout that is one spacer view.
 */
public abstract class SpacerBinding extends ViewDataBinding {
  @NonNull
  public final View spacer;

  protected SpacerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }
}
