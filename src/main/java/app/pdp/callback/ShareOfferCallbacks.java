/*
 * Single-method listener that receives the ShareOfferDetailData of an offer to be shared.
 */
package app.pdp.callback;

import com.jalladex.carrefouruae.feature.pdp.domain.model.ShareOfferDetailData;

public interface ShareOfferCallbacks {
    void onShareOffer(ShareOfferDetailData offerDetail);
}
