/*
 * Holds typed references to the views of a new-card layout, so callers reach them without looking
 * them up by id. NewCardLayoutBindingImpl inflates and maps the views, casts them out of its
 * bindings array and passes them to this constructor. The constructor first hands the root and
 * local field count to ViewDataBinding. newCardForm is itself a binding, for the nested card form.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractNewCardLayoutBinding extends ViewDataBinding {
    public final LinearLayout topView;
    public final AppCompatImageView newCardIcon;
    public final LinearLayout contentLayout;
    public final CardFormBinding newCardForm;
    public final MafTextView cardTitleText;
    protected AbstractNewCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout topView, AppCompatImageView newCardIcon, LinearLayout contentLayout, CardFormBinding newCardForm,
        MafTextView cardTitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.newCardIcon = newCardIcon;
        this.contentLayout = contentLayout;
        this.newCardForm = newCardForm;
        this.cardTitleText = cardTitleText;
    }

    
}
