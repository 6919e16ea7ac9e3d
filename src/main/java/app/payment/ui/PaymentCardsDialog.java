/*
 * Shows the cards as radio rows in a bottom sheet and reports a pick or an add-card tap to a
 * listener. Callers must call setCards and then reset(), which clears the rows and rebuilds one
 * per card through addCardView. Each row carries its CardModel as a tag so the radio click handler
 * can find it. Selection lives in each model's is_selected_for_payment flag, which selectCard
 * rewrites across all rows before notifying the listener and closing.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card.CardType;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BottomSheetController;

import app.titanium.databinding.ChoosePaymentMethodDialogBinding;

import java.util.List;

public class PaymentCardsDialog extends BottomSheetController<ChoosePaymentMethodDialogBinding> {

    /**
     * Held by reference and read only when reset() rebuilds the rows; null until setCards is
     * called.
     */
    private List<CardModel> cards;
    /**
     * May be null; then card picks only update the rows, and add-card taps do nothing.
     */
    private CardSelectionListener listener;

    public PaymentCardsDialog(final Context context) {
        super(context, ChoosePaymentMethodDialogBinding.inflate(LayoutInflater.from(context)));

        binding.toolbarInclude.title.setText(R.string.carrefour_pay_choose_payment_method);

        bindListeners();
    }

    /**
     * Add a card to the UI and allow user to select it.
     *
     * @param cardModel card to be created and added.
     */
    private void addCardView(CardModel cardModel) {
        View paymentMethodView = LayoutInflater.from(context).inflate(R.layout.item_choose_payment_method, null);
        // The click handler reads this tag from the radio's parent, so the radio must be a direct
        // child of the row root.
        paymentMethodView.setTag(cardModel);

        RadioButton radio = paymentMethodView.findViewById(R.id.radio);
        ImageView cardImg = paymentMethodView.findViewById(R.id.img);
        TextView cardNumber = paymentMethodView.findViewById(R.id.textView_cardNumber);
        TextView cardNickname = paymentMethodView.findViewById(R.id.textView_nickname);
        TextView cardDefault = paymentMethodView.findViewById(R.id.textView_default);

        setCardLogo(cardModel, cardImg);

        cardNumber.setText(cardModel.creditcard_number);
        cardNickname.setText(cardModel.card_nick_name);
        // Every rebuild resets selection to the default card, so an earlier pick is lost after
        // reset().
        cardModel.is_selected_for_payment = cardModel.is_default;
        if (cardModel.is_selected_for_payment) {
            cardDefault.setVisibility(View.VISIBLE);
        }
        radio.setChecked(cardModel.is_selected_for_payment);

        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) v.getParent();
                CardModel cardModel = (CardModel) parent.getTag();
                // Tapping the row that is already selected does nothing: no callback and no
                // dismiss.
                if (!cardModel.is_selected_for_payment) {
                    selectCard((RadioButton) v, cardModel);
                }
            }
        });

        // add it to the parent view
        binding.paymentMethodLayout.addView(paymentMethodView);
    }

    /**
     * Bind listeners to views.
     */
    private void bindListeners() {
        binding.toolbarInclude.closeButton.setOnClickListener(this::onDismissClicked);
        binding.addNewCardLayout.setOnClickListener(this::onAddCardClicked);
    }

    /**
     * Show/Listen to cards.
     */
    private void showCards() {
        binding.addNewCardLayout.setVisibility(View.VISIBLE);
        // Throws if setCards has not been given a list first.
        for (CardModel cardModel : cards) {
            addCardView(cardModel);
        }
        bindListeners();
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onAddCardClicked(View view) {
        if (listener != null) {
            listener.onAddCardRequested();
        }
    }

    /**
     * Sets the brand logo for the card type.
     */
    private void setCardLogo(CardModel cardModel, ImageView img) {
        // Every type other than VISA, including unknown ones, gets the other card drawable.
        if (cardModel.creditcard_type == CardType.VISA.intValue()) {
            img.setImageResource(com.cysanex.base.R.drawable.ic_visa_filled);
        } else {
            img.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard);
        }
    }

    /**
     * Select a card for checkout.
     */
    private void selectCard(RadioButton button, CardModel cardModel) {
        // change selected card
        for (int i = 0; i < binding.paymentMethodLayout.getChildCount(); i++) {
            // Assumes every child is a RelativeLayout holding R.id.radio, as built by addCardView;
            // any other child would fail the cast.
            RelativeLayout relativeLayout = (RelativeLayout) binding.paymentMethodLayout.getChildAt(i);
            RadioButton radio = relativeLayout.findViewById(R.id.radio);
            // The tapped button was already checked by the click, so only the others are cleared,
            // along with their models' flags.
            if (radio != button) {
                radio.setChecked(false);
                ((CardModel) relativeLayout.getTag()).is_selected_for_payment = false;
            }
            cardModel.is_selected_for_payment = true;
        }
        // Without a listener the new selection is kept, but the sheet stays open.
        if (listener != null) {
            listener.onCardSelected(cardModel);
            dismiss();
        }
    }

    /**
     * Rebuilds the card list.
     */
    public void reset() {
        // remove all views
        binding.paymentMethodLayout.removeAllViews();
        // initialise cards
        showCards();
    }

    /**
     * Does not redraw; call reset() afterwards to show the new list.
     */
    public void setCards(List<CardModel> cards) {
        this.cards = cards;
    }

    /**
     * Sets an object to communicate with.
     *
     * @param listener an interface to communicate user events.
     */
    public void setListener(CardSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * onCardSelected receives the same model instance, now flagged as selected; onAddCardRequested
     * leaves the sheet open.
     */
    public interface CardSelectionListener {
        void onCardSelected(CardModel card);
        void onAddCardRequested();
    }
}
