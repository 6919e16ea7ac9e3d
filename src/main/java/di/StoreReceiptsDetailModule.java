/*
 * Keeps the fragment, receipt and item list given at construction. It turns them into the detail
 * screen's presenter and receipt view on request. Each provide method returns a new object on
 * every call.
 */
package di;

import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptDetailsView;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailFragment;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailPresenter;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailPresenterImpl;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.StoreReceiptsDetailView;
import com.cysanex.base.model.data.store_receipts.Item;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;

import java.util.List;

import dagger.Module;

/**
 * The store receipt detail screen's objects: the presenter on the shown receipt and the receipt
 * view (the fragment takes its actions) over the receipt's flattened item list.
 */
@Module
public class StoreReceiptsDetailModule {

    private final StoreReceiptsDetailFragment fragment;

    private final StoreReceipt receipt;

    /**
     * Stored exactly as passed; nothing here derives the items from the receipt, so the caller
     * decides what the view lists.
     */
    private final List<Item> items;

    public StoreReceiptsDetailModule(StoreReceiptsDetailFragment fragment, StoreReceipt receipt, List<Item> items) {
        this.fragment = fragment;
        this.receipt = receipt;
        this.items = items;
    }

    /**
     * The presenter is built on the receipt alone and is typed to the view interface it will be
     * attached to.
     */
    StoreReceiptsDetailPresenter<StoreReceiptsDetailView> providePresenter() {
        return new StoreReceiptsDetailPresenterImpl<>(receipt);
    }

    StoreReceiptDetailsView provideReceiptView() {
        // requireContext() throws IllegalStateException when the fragment has no context, so the
        // view can only be made while the fragment is attached.
        return new StoreReceiptDetailsView(fragment.requireContext(), receipt, items, fragment);
    }
}
