/*
 * Offers presenter contract that adds to the base presenter one request for offers, made with a
 * token.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.Presenter;

public interface MyClubOffersPresenter<T extends MyClubOffersView> extends Presenter<T> {
    void fetchOffers(String token);
}
