/*
 * Holds references to a web page screen: the WebView, a toolbar with an included close-message
 * binding, and a progress bar. The protected url field is there for subclasses; the constructor
 * stores only the views.
 */
package app.instore.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final CloseMessageBinding toolbarInclude;
    public final WebView webView;
    public final Toolbar toolbar;
    public final ContentLoadingProgressBar progressBar;

    /**
     * This class declares no setter for url; a subclass reads or writes it directly.
     */
    protected String url;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CloseMessageBinding toolbarInclude, WebView webView, Toolbar toolbar,
        ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

}
