/*
 * Abstract binding exposing a ComposeView and an included toolbar binding; a subclass assigns both
 * from its mapped views and passes its observed-field count to the base class.
 */
package address.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class AddressComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ToolbarBinding toolbar;

  protected AddressComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.toolbar = toolbar;
  }
}
