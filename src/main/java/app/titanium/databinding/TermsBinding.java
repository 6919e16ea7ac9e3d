/*
 * Exposes the views of a terms screen as public final fields that the constructor sets once from
 * the subclass's mapped views. These are a text view, a web view, a frame layout and two text
 * views named as accept and decline buttons.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TermsBinding extends ViewDataBinding {

    /**
     * This parameter order is the order in which the subclass must pass the views, and it need not
     * match their slot numbers.
     */
    protected TermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalladex.carrefouruae.landeria.mafviews.MafTextView buttonAccept, com.jalladex.carrefouruae.landeria.mafviews.MafTextView buttonDecline, android.widget.FrameLayout frameLayoutButtons
        , com.jalladex.carrefouruae.landeria.mafviews.MafTextView textViewTerms, android.webkit.WebView webViewTerms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAccept = buttonAccept;
        this.buttonDecline = buttonDecline;
        this.frameLayoutButtons = frameLayoutButtons;
        this.textViewTerms = textViewTerms;
        this.webViewTerms = webViewTerms;
    }
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView buttonAccept;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView buttonDecline;
    public final android.widget.FrameLayout frameLayoutButtons;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView textViewTerms;
    public final android.webkit.WebView webViewTerms;

}
