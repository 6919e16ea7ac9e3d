/*
 * Exposes an ObservableWebView and a LoadingContentContainer from one layout, both stored once by
 * the protected constructor after the ViewDataBinding setup. No variables are declared, so callers
 * drive the web view and the loading container directly.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class SysaRixBinding extends ViewDataBinding {

  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final LoadingContentContainer loadingContainer;

  protected SysaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableWebView webView, LoadingContentContainer loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.loadingContainer = loadingContainer;
  }
}
