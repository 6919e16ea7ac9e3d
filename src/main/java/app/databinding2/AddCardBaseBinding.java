/*
 * Holds five views of a card-adding layout, one image view and four MafTextView instances, as
 * public final fields that callers read directly. A subclass finds the views and passes them to
 * the protected constructor, which first gives ViewDataBinding the binding component, root and
 * observed-field count and then stores each view.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AddCardBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView instructionIcon;
    public final MafTextView addCardButton;
    public final MafTextView addCardLabel;
    public final MafTextView addCardMessage;
    public final MafTextView laterButton;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected AddCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView instructionIcon, MafTextView addCardButton, MafTextView addCardLabel, MafTextView addCardMessage, MafTextView laterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // No argument is checked, so a null view passed in stays null in its field.
        this.instructionIcon = instructionIcon;
        this.addCardButton = addCardButton;
        this.addCardLabel = addCardLabel;
        this.addCardMessage = addCardMessage;
        this.laterButton = laterButton;
    }
}
