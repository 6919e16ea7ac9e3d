/*
 * Declares the view references and bindable inputs of a card-entry form, including a nested switch
 * binding held in includedForm. NewCardLayoutBindingImpl embeds this binding as newCardForm and
 * forwards invalidation, lifecycle owner and rebinds to it. The four nullable setters are
 * abstract, so a subclass defines what each one does.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.ui.customview.InstoreCardExpirationDateView;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;

public abstract class CardFormBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final MafEditText cardNumberEdit;
    public final InstoreCardExpirationDateView expirationDateView;
    public final MafEditText nameEdit;
    public final MafEditText cvvEdit;
    public final AppCompatImageView cardTypeIcon;
    public final MafEditText holderEdit;
    public final RelativeLayout cardFormLayout;
    public final AppCompatImageView scanIcon;
    /**
     * A binding of its own: the views of the included switch layout are reached through it, not
     * through fields here.
     */
    public final AbstractSwitchBinding includedForm;
    public final LinearLayout footerLayout;

    /**
     * Only the expiry month and year have backing fields in this class. The card number and CVV
     * lengths appear only as setter parameters.
     */
    protected Integer expiryMonth;
    protected Integer expiryYear;

    protected CardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, MafEditText cardNumberEdit, InstoreCardExpirationDateView expirationDateView,
        MafEditText nameEdit, MafEditText cvvEdit, AppCompatImageView cardTypeIcon, MafEditText holderEdit,
        RelativeLayout cardFormLayout, AppCompatImageView scanIcon, AbstractSwitchBinding includedForm,
        LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardNumberEdit = cardNumberEdit;
        this.expirationDateView = expirationDateView;
        this.nameEdit = nameEdit;
        this.cvvEdit = cvvEdit;
        this.cardTypeIcon = cardTypeIcon;
        this.holderEdit = holderEdit;
        this.cardFormLayout = cardFormLayout;
        this.scanIcon = scanIcon;
        this.includedForm = includedForm;
        this.footerLayout = footerLayout;
    }

    /**
     * The boxed Integer parameters let callers pass null, which an int parameter would not allow.
     */
    public abstract void setExpiryMonth(@Nullable Integer expiryMonth);

    public abstract void setExpiryYear(@Nullable Integer expiryYear);

    public abstract void setCardNumberLength(@Nullable Integer cardNumberLength);

    public abstract void setCvvLength(@Nullable Integer cvvLength);

}
