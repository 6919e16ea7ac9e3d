/*
 * Declares the view handles for a layout holding one ComposeView inside a LinearLayoutCompat
 * container; the constructor sets both once, in that parameter order, after the base
 * ViewDataBinding is built.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat container;

  protected ComposeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.container = container;
  }
}
