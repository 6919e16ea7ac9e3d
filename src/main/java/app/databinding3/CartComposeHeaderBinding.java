/*
 * Abstract data binding that holds its layout's two ComposeView hosts, a header and a footer. A
 * concrete subclass finds them and passes them to the constructor, which stores each reference
 * once.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class CartComposeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final ComposeView footerCompose;

  protected CartComposeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView headerCompose, ComposeView footerCompose) {
    // Both ComposeView arguments have the same type, so passing them in swapped order still
    // compiles and silently wires header to footer.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCompose = headerCompose;
    this.footerCompose = footerCompose;
  }
}
