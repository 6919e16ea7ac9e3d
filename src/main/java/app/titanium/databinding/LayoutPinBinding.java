/*
 * Declares the views of a PIN entry screen: the nested binding of an included PIN edit layout, a
 * loading frame with its progress bar, a hint text and a switcher. A subclass supplies them
 * through the protected constructor, and no static inflate helper is declared.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LayoutPinBinding extends ViewDataBinding {

    public final EditPinBinding pinInput;

    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final MafTextView hintText;
    public final ViewSwitcher pinSwitcher;

    protected LayoutPinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditPinBinding pinInput
            , FrameLayout loadingFrame
            , ProgressBar progressBar
            , MafTextView hintText
            , ViewSwitcher pinSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinInput = pinInput;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.hintText = hintText;
        this.pinSwitcher = pinSwitcher;
    }

}
