/*
 * Abstract binding base for a page built around a WebView. Its constructor stores the app bar,
 * toolbar, button, frame, loading container and WebView in public final fields for subclasses and
 * callers.
 */
package app.databinding3;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.cysanex.base.toolbar.CarrefourToolbar;
import com.cysanex.base.utils.LoadingContentContainer;
import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewPageBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final MafButton button;
    public final FrameLayout frameLayout;
    public final LoadingContentContainer loadingContainer;
    public final WebView webView;
    public final CarrefourToolbar toolbar;

    /**
     * The parameter order differs from the field order, so a subclass must pass each view in the
     * position its type requires.
     */
    protected WebViewPageBinding(Object dataBindingComponent, View view, int index, MafButton button, AppBarLayout appBarLayout, LoadingContentContainer loadingContentContainer, FrameLayout frameLayout, WebView webView, CarrefourToolbar toolbar) {
        super(dataBindingComponent, view, index);
        this.button = button;
        this.appBar = appBarLayout;
        this.loadingContainer = loadingContentContainer;
        this.frameLayout = frameLayout;
        this.webView = webView;
        this.toolbar = toolbar;
    }
}
