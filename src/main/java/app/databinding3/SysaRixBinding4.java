/*
 * Holds a LoadingContentContainer and an ObservableWebView for one layout; the constructor stores
 * both, and neither reference changes afterward.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class SysaRixBinding4 extends ViewDataBinding {
  @NonNull
  public final LoadingContentContainer loadingContainer;

  @NonNull
  public final ObservableWebView webView;

  /**
   * Arguments come in the reverse of field order, but the two types differ, so a swap fails to
   * compile.
   */
  protected SysaRixBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ObservableWebView webView, LoadingContentContainer loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.loadingContainer = loadingContainer;
  }
}
