/*
 * Implements selection over the Item objects the caller passes in, reading and writing each item's
 * isChecked flag in place. The update methods only read flags and push results to the view from
 * getView(). selectAll, deselectAll and resetSelection only write flags and notify nobody, so
 * callers follow them with the update calls.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import com.jalladex.carrefouruae.feature.storereceiptslist.BasePresenter;
import com.cysanex.base.model.data.store_receipts.Item;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;

import java.util.ArrayList;
import java.util.List;

public class StoreReceiptsDetailPresenterImpl<T extends StoreReceiptsDetailView> extends BasePresenter<T> implements StoreReceiptsDetailPresenter<T> {

    private StoreReceipt receipt;

    public StoreReceiptsDetailPresenterImpl(StoreReceipt receipt) {
        this.receipt = receipt;
    }

    private List<Item> filterChecked(List<Item> items) {
        List<Item> selectedItems = new ArrayList<>();
        for (Item item : items) {
            if (item.isChecked) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /**
     * Returns true for an empty list, so a receipt with no items shows select-all as checked.
     * Example: flags true, false give false.
     */
    private boolean allChecked(List<Item> items) {
        for (Item item : items) {
            if (!item.isChecked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateSelectAllState(List<Item> items) {
        getView().setSelectAll(allChecked(items));
    }

    @Override
    public void updateSelectedCount(List<Item> items) {
        // Example: three items with two checked sends 2.
        getView().setSelectedCount(filterChecked(items).size());
    }

    @Override
    public void deselectAll(List<Item> items) {
        for (Item item : items) {
            item.isChecked = false;
        }
    }

    @Override
    public void selectAll(List<Item> items) {
        for (Item item : items) {
            item.isChecked = true;
        }
    }

    @Override
    public void resetSelection(List<Item> items) {
        for (Item item : items) {
            item.isChecked = false;
        }
    }
}
