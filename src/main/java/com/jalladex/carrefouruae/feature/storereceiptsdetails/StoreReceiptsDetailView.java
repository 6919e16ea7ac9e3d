/*
 * Callbacks the presenter uses to push the selected count and select-all state.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import com.jalladex.carrefouruae.feature.storereceiptslist.MvpView;

public interface StoreReceiptsDetailView extends MvpView {
    void setSelectAll(boolean checked);

    void setSelectedCount(int selectedItemsCount);
}
