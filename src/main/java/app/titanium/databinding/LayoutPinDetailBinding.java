/*
 * Holds final references for a PIN screen: an included PIN edit binding, a loading frame and
 * progress bar, a switcher, and two text views, one for a hint and one for forgot-PIN text. A
 * subclass passes all of them through the protected constructor in the parameter order shown.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LayoutPinDetailBinding extends ViewDataBinding {

    public final EditPinBinding pinInput;

    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final MafTextView forgotPinText;
    public final MafTextView hintText;
    public final ViewSwitcher pinSwitcher;

    /**
     * forgotPinText precedes hintText; both are MafTextView, so swapped arguments still compile.
     */
    protected LayoutPinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditPinBinding pinInput
            , FrameLayout loadingFrame
            , ProgressBar progressBar
            , MafTextView forgotPinText
            , MafTextView hintText
            , ViewSwitcher pinSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinInput = pinInput;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.forgotPinText = forgotPinText;
        this.hintText = hintText;
        this.pinSwitcher = pinSwitcher;
    }

}
