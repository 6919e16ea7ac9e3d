/*
 * Exposes a retry button, a message text view and the root constraint layout of an error layout as
 * public final fields, set once from the views the implementing subclass maps.
 */
package app.titanium.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UnableToGenerateBinding extends ViewDataBinding {

    protected UnableToGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalladex.carrefouruae.landeria.mafviews.MafButton tryAgainButton, com.jalladex.carrefouruae.landeria.mafviews.MafTextView unableToGenerateText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tryAgainButton = tryAgainButton;
        this.unableToGenerateText = unableToGenerateText;
        this.rootLayout = rootLayout;
    }
    public final com.jalladex.carrefouruae.landeria.mafviews.MafButton tryAgainButton;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView unableToGenerateText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
