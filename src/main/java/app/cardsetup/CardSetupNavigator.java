package app.cardsetup;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.jalladex.carrefouruae.titaniumfeatures.R;

import app.impression.LocalizedStringsKt;
import app.ui.feedback.AlertDialogHelper;
import kotlin.Unit;

/**
 * Offers to add a payment card: the positive button opens the saved cards screen on its add-card
 * step, the negative one closes the dialog.
 */
public final class CardSetupNavigator {

    private CardSetupNavigator() {
    }

    public static AlertDialog createDialog(Activity activity) {
        return AlertDialogHelper.INSTANCE.createDialog(activity,
                null,
                LocalizedStringsKt.getContextString(activity, R.string.cpay_home_credit_card_not_found),
                LocalizedStringsKt.getContextString(activity, R.string.add_card),
                LocalizedStringsKt.getContextString(activity, R.string.cpay_hint_alert_negative_button),
                () -> {
                    activity.startActivity(new Intent("com.teldatec.features.payment.cards.view.SavedCardsActivity")
                            .setPackage(activity.getPackageName())
                            .putExtra("launchAddCard", true));
                    return Unit.INSTANCE;
                },
                null);
    }
}
