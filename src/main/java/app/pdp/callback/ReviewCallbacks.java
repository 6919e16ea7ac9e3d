/*
 * Listener with two hooks: one receives the submitted review text, the other an AddReviewResponse
 * paired with an int position.
 */
package app.pdp.callback;

import com.jalladex.carrefouruae.feature.pdp.domain.model.AddReviewResponse;

public interface ReviewCallbacks {

    void onReviewSubmitted(String text);

    void onReviewAdded(AddReviewResponse addReviewResponse, int position);
}
