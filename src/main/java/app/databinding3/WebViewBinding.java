/*
 * Abstract binding exposing one WebView as a public field; the constructor hands the root and
 * field count to ViewDataBinding, then stores the view.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBinding(Object bindingComponent, View root, int fieldCount, WebView webView) {
        super(bindingComponent, root, fieldCount);
        this.webView = webView;
    }
}
