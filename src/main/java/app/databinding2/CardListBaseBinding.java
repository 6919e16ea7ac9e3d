/*
 * Holds the views of a card list screen: an add-card button, an included payment-card list
 * binding, a toolbar with its included toolbar binding, and an empty-state container with icon,
 * title and subtitle. NoCardBindingImpl passes each view into the protected constructor, which
 * stores them in final fields after the base ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.instore.databinding.AbstractPaymentCardsBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CardListBaseBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView btnAddNewCard;

    @NonNull
    public final AbstractPaymentCardsBinding cardListLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView emptyCardIcon;

    @NonNull
    public final ViewToolbarBase toolbarLayout;

    @NonNull
    public final MafTextView noCardSubtitle;

    @NonNull
    public final MafTextView noCardTitle;

    @NonNull
    public final RelativeLayout noCardView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * _localFieldCount tells the base class how many observed local fields the subclass tracks.
     * NoCardBindingImpl passes 2, one for each included binding.
     */
    protected CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MafTextView btnAddNewCard, AbstractPaymentCardsBinding cardListLayout,
        androidx.appcompat.widget.AppCompatImageView emptyCardIcon, ViewToolbarBase toolbarLayout,
        MafTextView noCardSubtitle, MafTextView noCardTitle, RelativeLayout noCardView,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddNewCard = btnAddNewCard;
        this.cardListLayout = cardListLayout;
        this.emptyCardIcon = emptyCardIcon;
        this.toolbarLayout = toolbarLayout;
        this.noCardSubtitle = noCardSubtitle;
        this.noCardTitle = noCardTitle;
        this.noCardView = noCardView;
        this.toolbar = toolbar;
    }
}
