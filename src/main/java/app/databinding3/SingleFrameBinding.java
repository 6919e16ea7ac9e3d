/*
 * Abstract binding with a single final FrameLayout reference, which a subclass passes to the
 * protected constructor to be stored once; it adds no variables or inflate helpers.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected SingleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
