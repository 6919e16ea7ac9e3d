package linkcard;

import com.teldatec.identity.data.models.register.GeneratedCard;

/**
 * The screen a club card task reports to (CardLinkTask, the card resend of VerifyCardActivity);
 * each screen takes the results it shows.
 */
public interface LinkCardView {
    default void onCardLinkResult(GeneratedCard generatedCard, int returnCode) {
    }

    default void onCardGenerated(GeneratedCard card, int statusCode) {
    }

    default void onSmsResent(GeneratedCard generatedCard, int code) {
    }

    default void onConnectionFailed(String error) {
    }

    /** A card link request failed before an answer came (LinkMyClubCardActivity). */
    default void onLinkError(String errorMessage) {
    }
}
