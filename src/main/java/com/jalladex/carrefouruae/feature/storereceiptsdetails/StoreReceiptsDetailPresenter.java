/*
 * Selection contract for receipt items: some methods write each Item's isChecked flag, and the
 * others compute from those flags and push the result to the view.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import com.jalladex.carrefouruae.feature.storereceiptslist.MvpPresenter;
import com.cysanex.base.model.data.store_receipts.Item;

import java.util.List;

public interface StoreReceiptsDetailPresenter<T extends StoreReceiptsDetailView> extends MvpPresenter<T> {

    void updateSelectAllState(List<Item> items);

    void updateSelectedCount(List<Item> items);

    void deselectAll(List<Item> items);

    void selectAll(List<Item> items);

    void resetSelection(List<Item> items);
}
