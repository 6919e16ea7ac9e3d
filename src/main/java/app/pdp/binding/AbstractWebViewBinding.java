/*
 * Holds a WebView and the LoadingContentContainer around it as final fields assigned once in the
 * constructor; the class adds no variables or binding logic of its own.
 */
package app.pdp.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.utils.LoadingContentContainer;

public abstract class AbstractWebViewBinding extends ViewDataBinding {
    @NonNull
    public final LoadingContentContainer loadingContainer;
    @NonNull
    public final WebView webView;

    protected AbstractWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingContentContainer loadingContainer, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.webView = webView;
    }
}
