/*
 * Exposes the views of the order tracking screen: an included toolbar binding, an included loader
 * binding and the WebView. inflate creates the order_tracking_webview layout without a parent, so
 * the caller attaches the returned root itself.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBinding;
import app.sharedui.LoaderViewBinding;

import com.teldatec.features.postorder.R;

public abstract class OrderTrackingWebviewBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final LoaderViewBinding layoutMagentoProgressBar;

  public final WebView trackingWebview;

  protected OrderTrackingWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, LoaderViewBinding layoutMagentoProgressBar, WebView trackingWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutMagentoProgressBar = layoutMagentoProgressBar;
    this.trackingWebview = trackingWebview;
  }

  public static OrderTrackingWebviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTrackingWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives a detached root that has no parent layout
    // parameters.
    return (OrderTrackingWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_tracking_webview, null, false, component);
  }
}
