/*
 * Abstract binding holder that exposes a WebView and a ProgressBar and declares no bindable
 * variables.
 */
package app.payment.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * The constructor takes webView before progressBar, the reverse of the field order, so
   * subclasses must pass the views in this order.
   */
  protected WebViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.progressBar = progressBar;
  }
}
