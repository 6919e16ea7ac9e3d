/*
 * Abstract holder for the media gallery layout: the constructor stores a RecyclerView and a
 * WebView in final fields, for a subclass that looks them up.
 */
package app.pdp.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MediaGalleryBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final WebView webView;

  protected MediaGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.webView = webView;
  }
}
