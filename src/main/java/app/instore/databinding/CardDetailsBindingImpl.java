package app.instore.databinding;

import android.text.InputFilter;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.jalladex.carrefour.instore.style.R;

/**
 * Binding of view_newcard_form (the new card form of the payment options' card row): the form's
 * views by id, its save switch through the included view_savecard_toggle's binding. Written from
 * CardFormBinding and NewCardView: the number and CVV lengths limit their fields.
 */
public class CardDetailsBindingImpl extends CardFormBinding {

    public CardDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.card_form_root), root.findViewById(R.id.card_form_number),
                root.findViewById(R.id.card_form_expiry), root.findViewById(R.id.card_form_name),
                root.findViewById(R.id.card_form_cvv), root.findViewById(R.id.card_form_type),
                root.findViewById(R.id.card_form_holder), root.findViewById(R.id.card_form_layout),
                root.findViewById(R.id.card_form_scan),
                (AbstractSwitchBinding) DataBindingUtil.bind(root.findViewById(R.id.card_form_toggle)),
                root.findViewById(R.id.card_form_footer));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setExpiryMonth(@Nullable Integer expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    @Override
    public void setExpiryYear(@Nullable Integer expiryYear) {
        this.expiryYear = expiryYear;
    }

    @Override
    public void setCardNumberLength(@Nullable Integer cardNumberLength) {
        // the number's length with its spaces (19 for 16 digits in fours)
        if (cardNumberLength != null) holderEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardNumberLength)});
    }

    @Override
    public void setCvvLength(@Nullable Integer cvvLength) {
        if (cvvLength != null) cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cvvLength)});
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
