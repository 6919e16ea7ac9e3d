/*
 * Callbacks that the offers presenter drives. One shows a non-empty offer list; the other shows
 * the empty state, which is used both for no data and for every failure path.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOfferModel;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseView;

import java.util.List;

public interface MyClubOffersView extends BaseView {
    void showEmptyState();
    void showOffers(List<MyClubOfferModel> models);
}
