/*
 * Abstract binding holder for a layout whose only exposed view is the WebView webviewPayment. It
 * declares no bindable variables, and WebViewBindingImpl completes it.
 */
package app.payment.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webviewPayment;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webviewPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewPayment = webviewPayment;
  }
}
