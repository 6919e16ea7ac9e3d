/*
 * Builds navigation directions for the payment screen. toEditCardAction creates an EditCardAction
 * that holds the selected card. The two summary-page factories pass their model straight to
 * FtgNavigationDirections. EditCardAction stores its one argument in a map and turns it into a
 * Bundle only when getArguments is called. Its equality and hash depend on the stored card and the
 * fixed action id.
 */
package payment4;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.local.FtgSummaryPageOperation;
import com.teldatec.features.payment.cards.data.model.CardInfo;

import java.io.Serializable;
import java.util.HashMap;

import navigation.FtgNavigationDirections;

public class FtgPaymentNavDirections {

    /**
     * cardDetail must be non-null, otherwise the constructor throws IllegalArgumentException.
     */
    public static EditCardAction toEditCardAction(CardInfo cardDetail) {
        return new EditCardAction(cardDetail);
    }

    public static FtgNavigationDirections.SummaryPageAction summaryPageAction(FtgSummaryPageOperation model) {
        return FtgNavigationDirections.summaryPageAction(model);
    }

    public static FtgNavigationDirections.SummaryPageFromAction summaryPageFromAction(FtgSummaryPageOperation model) {
        return FtgNavigationDirections.summaryPageFromAction(model);
    }

    public static class EditCardAction implements NavDirections {
        /**
         * Raw map keyed by argument name; only "card_detail" is ever stored, and only once, in the
         * constructor.
         */
        private final HashMap arguments = new HashMap();

        private EditCardAction(CardInfo cardDetail) {
            if (cardDetail == null) {
                throw new IllegalArgumentException("Argument \"card_detail\" is marked as non-null but was passed a null value.");
            }
            arguments.put("card_detail", cardDetail);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("card_detail")) {
                CardInfo cardDetail = (CardInfo) arguments.get("card_detail");
                // The choice depends on CardInfo's declared class, not on the instance. Parcelable
                // is tried first, then Serializable, and if neither applies the failure shows up
                // only when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(CardInfo.class) || cardDetail == null) {
                    __result.putParcelable("card_detail", (Parcelable) Parcelable.class.cast(cardDetail));
                } else if (Serializable.class.isAssignableFrom(CardInfo.class)) {
                    __result.putSerializable("card_detail", (Serializable) Serializable.class.cast(cardDetail));
                } else {
                    throw new UnsupportedOperationException(CardInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // A fixed resource id, the same for every instance, so it never separates two actions
            // in equals.
            return R.id.ftg_fragment_payment_to_ftg_fragment_edit_card;
        }

        public CardInfo getCardDetail() {
            return (CardInfo) arguments.get("card_detail");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            EditCardAction that = (EditCardAction) object;
            // Two actions are equal only when both hold the key, their cards are equal by
            // CardInfo.equals, and their action ids match.
            if (arguments.containsKey("card_detail") != that.arguments.containsKey("card_detail")) {
                return false;
            }
            if (getCardDetail() != null ? !getCardDetail().equals(that.getCardDetail()) : that.getCardDetail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a card hash h, the result is 31 * (31 + h) + actionId, that is 961 + 31h +
            // actionId.
            result = 31 * result + (getCardDetail() != null ? getCardDetail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "FtgFragmentPaymentToFtgFragmentEditCard(actionId=" + getActionId() + "){" +
                    "cardDetail=" + getCardDetail() +
                    "}";
        }
    }
}
