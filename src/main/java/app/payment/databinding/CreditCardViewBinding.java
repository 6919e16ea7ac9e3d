/*
 * Abstract binding for the credit_card_view layout. It exposes the title, number, expiry and
 * amount text views, the card icon and four guidelines as final fields. It also declares typed
 * setters for nine inputs, among them card type, amex, default, selected, deletable, nickname and
 * expiry. The protected fields, one for each setter, are open to subclasses that implement those
 * setters. inflate builds the view with the default binding component, and a caller that supplies
 * its own component uses inflateWithComponent.
 */
package app.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.R;

public abstract class CreditCardViewBinding extends ViewDataBinding {
    public final MafTextView titleView;
    public final Guideline startGuideline;
    public final Guideline centerGuideline;
    public final Guideline endGuideline;
    public final Guideline bottomGuideline;
    public final AppCompatImageView cardIcon;
    public final MafTextView numberView;
    public final MafTextView expiryView;
    public final MafTextView amountView;
    protected String cardType;
    protected Boolean defaultCard;
    protected Boolean selected;
    protected Boolean amex;
    protected Boolean deletable;
    protected String nickname;
    protected String expiry;
    protected Boolean hasBackground;
    protected String cardLabel;
    
    protected CreditCardViewBinding(Object bindingComponent, View root, int localFieldCount, MafTextView titleView, Guideline startGuideline, Guideline centerGuideline, Guideline endGuideline, Guideline bottomGuideline, 
            AppCompatImageView cardIcon, MafTextView numberView, MafTextView expiryView, MafTextView amountView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.bottomGuideline = bottomGuideline;
        this.cardIcon = cardIcon;
        this.numberView = numberView;
        this.expiryView = expiryView;
        this.amountView = amountView;
    }

    /**
     * With attachToParent true the new root is added to parent; with false, parent only supplies
     * layout parameters.
     */
    public static CreditCardViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CreditCardViewBinding.inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated public static CreditCardViewBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The generic inflateInternal returns the binding the library creates for
        // credit_card_view, typed here as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_view, parent, attachToParent, component);
    }

    public abstract void setCardType(String cardType);

    /**
     * The parameter is Boolean rather than boolean, so callers may pass null.
     */
    public abstract void setAmex(Boolean amex);

    public abstract void setDefaultCard(Boolean defaultCard);

    public abstract void setDeletable(Boolean deletable);

    public abstract void setHasBackground(Boolean hasBackground);

    public abstract void setExpiry(String expiry);

    public abstract void setNickname(String nickname);

    public abstract void setSelected(Boolean selected);

    /**
     * The card's number as shown (masked and grouped).
     */
    public abstract void setCardLabel(String cardLabel);
}
