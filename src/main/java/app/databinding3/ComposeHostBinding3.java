/*
 * Gives callers a typed reference to a ComposeView so they can set Compose content on it; the
 * constructor forwards the base arguments to ViewDataBinding and stores that view.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding3 extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeHostBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
