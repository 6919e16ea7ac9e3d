/*
 * Exposes a confirmation icon, a message LinearLayout and a message text view as public final
 * fields. A subclass finds the views and passes them to the protected constructor, which first
 * initialises ViewDataBinding with the binding component, root and observed-field count and then
 * stores each view unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ConfirmationBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView confirmationIcon;
    public final LinearLayout messageLayout;
    public final MafTextView messageText;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected ConfirmationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView confirmationIcon, LinearLayout messageLayout, MafTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmationIcon = confirmationIcon;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
    }
}
