/*
 * Binds a layout made of a leafletCard CardView, an ObservableWebView, a toolbar row with close,
 * share and download images, a pageText view and a nested IconContainerBinding header. The
 * constructor forwards the component, root and field count to ViewDataBinding, then stores each
 * reference in a final field. The class declares no inflate helper and no bindable variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SysaRixBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView leafletCard;

  @NonNull
  public final ObservableWebView webView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Holds the binding of an included layout rather than a view, so its views are reached through
   * header's own fields.
   */
  @NonNull
  public final IconContainerBinding header;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final MafTextView pageText;

  /**
   * closeImage, shareImage and downloadImage share a type, so argument order alone decides which
   * image each field holds.
   */
  protected SysaRixBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView leafletCard, ObservableWebView webView, AppCompatImageView closeImage,
      LinearLayout toolbarLayout, AppCompatImageView shareImage, IconContainerBinding header,
      AppCompatImageView downloadImage, MafTextView pageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leafletCard = leafletCard;
    this.webView = webView;
    this.closeImage = closeImage;
    this.toolbarLayout = toolbarLayout;
    this.shareImage = shareImage;
    this.header = header;
    this.downloadImage = downloadImage;
    this.pageText = pageText;
  }
}
