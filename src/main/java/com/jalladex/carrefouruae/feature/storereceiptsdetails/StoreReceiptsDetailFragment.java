/*
 * Drives the receipt detail screen. It flattens the receipt's categories into one item list, hands
 * the receipt and the list to a Dagger module, and relays UI callbacks from the injected
 * StoreReceiptDetailsView controller to the presenter. Selection lives in each Item's isChecked
 * flag. The presenter sets or clears those flags in place and pushes the checked count and
 * select-all state back through setSelectedCount and setSelectAll, which forward them to the
 * controller. The checked items feed the shared text.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.feature.storereceiptslist.BaseFragment;
import com.jalladex.carrefouruae.feature.storereceiptslist.MvpPresenter;
import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.cysanex.base.model.data.store_receipts.Item;
import com.cysanex.base.model.data.store_receipts.ItemsByCategories;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;
import com.cysanex.base.utils.AndroidUtils;
import com.cysanex.base.utils.SupportConfig;

import app.country.CountryConfigManager;
import di.StoreReceiptsDetailComponent;
import di.StoreReceiptsDetailModule;
import utils.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreReceiptsDetailFragment extends BaseFragment implements StoreReceiptsDetailView,
        StoreReceiptDetailsView.ReceiptActions {

    @Inject
    StoreReceiptsDetailPresenter<StoreReceiptsDetailView> presenter;

    @Inject
    StoreReceiptDetailsView controller;

    StoreReceipt receipt;

    /**
     * Flattened from all categories in category order, and stays null without a receipt; this same
     * instance is passed to the module in injectDependencies.
     */
    List<Item> items;

    // The base fragment keeps the presenter returned by createPresenter
    private StoreReceiptsDetailPresenter getPresenter() {
        return (StoreReceiptsDetailPresenter) basePresenter;
    }

    @Override
    public void onShareClicked() {
        // Count and select-all state are pushed before the controller switches to share mode, then
        // showLoading shows the note and the summary.
        getPresenter().updateSelectedCount(items);
        getPresenter().updateSelectAllState(items);
        controller.enableShareMode();
        showLoading();
    }

    private String buildShareText(List<Item> items) {
        StringBuilder text = new StringBuilder();
        // Output is the title and a blank line, one block per checked item, then the total.
        // Example: items A (checked, 5.00) and B (unchecked) give the title, an item and price
        // block for A, and the total line; B is skipped.
        text.append(getString(R.string.ereceipts_share_title)+ "\n\n");

        for (Item item : items) {
            if (item.isChecked) {
                text.append(getString(R.string.ereceipt_share_item) + item.itemNameEng + "\n");
                text.append(getString(R.string.ereceipt_share_price) + item.saleAmountWithTax + "\n");
                text.append("\n\n");
            }
        }

        // The total is the receipt's summary amount, not a sum of the checked items, and the
        // currency follows the number directly with no separator.
        text.append(getString(R.string.ereceipt_share_total) + receipt.summary.trxSalAmtWtax + receipt.currency + "\n");
        return text.toString();
    }

    @Override
    public void onDownloadClicked() {
        // With no checked items, only the title and the total line are shared.
        String shareText = buildShareText(items);
        DimensionUtils.shareText(getActivity(), shareText);
    }

    public static StoreReceiptsDetailFragment newInstance(StoreReceipt storeReceipt) {
        StoreReceiptsDetailFragment fragment = new StoreReceiptsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_STORE_SELECTED_RECEIPT", storeReceipt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        return controller.getView();
    }

    @Override
    public void showCheckBox() {
        // After every item is marked checked, the count and the select-all checkbox are refreshed.
        getPresenter().selectAll(items);
        getPresenter().updateSelectedCount(items);
        getPresenter().updateSelectAllState(items);
        controller.refreshItems(false);
    }

    @Override
    public void onSelectionChanged() {
        onSelectionUpdated();
    }

    @Override
    public void hideCheckBox() {
        // Clears every flag and refreshes the count; the select-all checkbox keeps whatever state
        // the presenter last set.
        getPresenter().resetSelection(items);
        getPresenter().updateSelectedCount(items);
        controller.refreshItems(false);
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            receipt = (StoreReceipt) args.get("BUNDLE_STORE_SELECTED_RECEIPT");
            if (receipt != null) {
                items = new ArrayList<>();
                // itemsByCategories and each category's items must be non-null here or the loop
                // throws; a receipt with no categories yields an empty list.
                for (ItemsByCategories category : receipt.itemsByCategories) {
                    items.addAll(category.items);
                }
            }
        }

    }


    @Override
    protected void injectDependencies() {
        // Needs receipt and items already set by readArguments, because both are captured into the
        // module when the component is built.
        StoreReceiptsDetailComponent.builder()
                .appComponent(CarrefourApplication.getInstance().getAppComponent())
                .module(new StoreReceiptsDetailModule(this, receipt, items))
                .build()
                .inject(this);
    }

    @Override
    protected MvpPresenter createPresenter(Context context) {
        // Returns the field filled by injection, so injectDependencies must have run first or the
        // base fragment stores null.
        return presenter;
    }

    @Override
    public void setSelectedCount(int count) {
        controller.setItemCount(count);
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        controller.setNoteChecked(selectAll);
    }

    @Override
    public void onViewItemsClicked() {
        // Flags are cleared without pushing a new count or select-all state to the controller.
        getPresenter().deselectAll(items);
        controller.setShareMode(true);
        showContent();
    }

    /**
     * Hides the note and the summary; showLoading does the reverse.
     */
    public void showContent() {
        controller.hideNote();
        controller.setSummaryVisible(false);
    }

    public void showLoading() {
        controller.showNote();
        controller.setSummaryVisible(true);
    }

    public void handleBack() {
        controller.onBackPressed();
    }

    @Override
    public void onCloseClicked() {
        getActivity().finish();
    }

    @Override
    public void onSelectionUpdated() {
        // Recomputes from the current isChecked flags, so callers change the flags before calling
        // this.
        getPresenter().updateSelectedCount(items);
        getPresenter().updateSelectAllState(items);
        showLoading();
    }

    @Override
    public void onHelpClicked() {
        // The subject is part1 + ticketKey + part2, and the email body is passed as null.
        String subject = getString(R.string.ereceipt_share_email_subject_part1) + receipt.ticketKey + getString(R.string.ereceipt_share_email_subject_part2);
        DimensionUtils.sendEmail(getActivity(), SupportConfig.getSupportEmail(), subject, null);
    }

    @Override
    public void onContactClicked() {
        AndroidUtils.dialPhone(getActivity(), CountryConfigManager.getCustomerCareNumber());
    }

}
