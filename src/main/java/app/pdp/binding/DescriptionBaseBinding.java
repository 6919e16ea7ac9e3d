/*
 * Abstract holder of three view references for a description layout: a show-more view, a web view
 * and a text view. A subclass looks the views up and passes them to the constructor, which stores
 * each one once in a final field.
 */
package app.pdp.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ShowMoreView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class DescriptionBaseBinding extends ViewDataBinding {
  public final ShowMoreView showMore;

  public final WebView webView;

  public final MafTextView description;

  protected DescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShowMoreView showMore, WebView webView, MafTextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMore = showMore;
    this.webView = webView;
    this.description = description;
  }
}
