/*
 * Holds direct, non-null references to a screen's toolbar, its back button, right icon and title,
 * plus a loading container and a web view, so callers reach these views without lookups. The
 * protected constructor sets each reference once. Subclasses such as AboutBarcodesBindingImpl call
 * it after they have located the views, and no reference is replaced afterwards.
 */
package app.titanium.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class AboutBarcodesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LoadingContentContainer contentContainer;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView aboutWebView;

    /**
     * Stores each view exactly as given; the lookups and casts happen in the subclass before this
     * runs.
     */
    protected AboutBarcodesBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, LoadingContentContainer contentContainer, ImageView rightIcon, MafTextView titleText, Toolbar toolbar, WebView aboutWebView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.aboutWebView = aboutWebView;
    }

}
