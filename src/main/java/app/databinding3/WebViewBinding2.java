/*
 * Pairs a LoadingContentContainer with an ObservableWebView as final typed fields, set once in the
 * constructor. No variables are bound and no inflate method is declared, so the caller builds the
 * binding and drives both views directly.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.sysarix.ObservableWebView;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class WebViewBinding2 extends ViewDataBinding {
    @NonNull
    public final LoadingContentContainer loadingContainer;

    @NonNull
    public final ObservableWebView webView;

    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount, LoadingContentContainer loadingContainer,
                              ObservableWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.webView = webView;
    }
}
