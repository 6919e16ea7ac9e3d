/*
 * Builds the full-screen detail view of one store receipt from a StoreReceipt and its item list,
 * filling the toolbar, totals, VAT, payment, loyalty, transaction, barcode and support sections in
 * a single populate pass. The constructor stores the receipt, items and a ReceiptActions callback
 * and then calls populate, which ends by wiring the click listeners. Each user action (share,
 * download, view items, help, contact, close, note checkbox) is forwarded to ReceiptActions.
 * Selection events from the item and category layouts are passed on the same way. A ViewSwitcher
 * swaps between a by-category list (child 0) and a by-item list (child 1), and selectedOption
 * tracks which one is showing.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.country.CountryConfigManager;
import app.databinding3.StoreReceiptsDetailsBinding;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptCategoryLayout;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptItemLayout;
import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card.CardType;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseFrameView;
import com.bumptech.glide.Glide;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.store_receipts.Item;
import com.cysanex.base.model.data.store_receipts.Payment;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;
import com.cysanex.base.utils.BarcodeGenerator;
import com.cysanex.base.utils.DateUtils;
import com.cysanex.base.utils.ImageLoader;
import com.cysanex.base.utils.StringUtils;
import com.cysanex.base.utils.SupportConfig;
import com.bumptech.glide.request.RequestOptions;
import uiutils.BindingAdapters;

import java.util.List;

public class StoreReceiptDetailsView extends BaseFrameView<StoreReceiptsDetailsBinding> implements
        ReceiptItemLayout.ItemSelectionListener,
        ReceiptCategoryLayout.CategorySelectionListener {

    /**
     * Filled only inside populate, from the receipt summary or else the country default, and then
     * used for the VAT label.
     */
    private String vatPercentage;

    public interface ReceiptActions {
        void onShareClicked();

        void onDownloadClicked();

        void onViewItemsClicked();

        void onHelpClicked();

        void onContactClicked();

        void showCheckBox();

        void hideCheckBox();

        void onSelectionChanged();

        void onSelectionUpdated();

        void onCloseClicked();
    }

    /**
     * Read by populate and again by setShareMode and refreshItems, which rebind the same currency
     * and category data.
     */
    private StoreReceipt receipt;
    private BarcodeGenerator barcodeGenerator;
    private ReceiptActions actions;
    private List<Item> items;
    /**
     * Mirrors the ViewSwitcher child: CATEGORY goes with child 0 and ITEM with child 1. It starts
     * as CATEGORY to match the switcher's first child.
     */
    private ViewByDialog.ViewByOption selectedOption;


    /**
     * Fields, including context, are assigned before populate runs, because populate reads all of
     * them and calls bindListeners last.
     */
    public StoreReceiptDetailsView(Context context, StoreReceipt receipt, List<Item> items, ReceiptActions actions) {
        super(context, StoreReceiptsDetailsBinding.inflate(LayoutInflater.from(context)));
        this.context = context;
        this.receipt = receipt;
        this.barcodeGenerator = new BarcodeGenerator();
        this.actions = actions;
        this.items = items;
        selectedOption = ViewByDialog.ViewByOption.CATEGORY;
        populate();
    }

    /**
     * Used to join an amount or count with its currency or unit; a null argument is concatenated
     * as the text "null".
     */
    private String joinWithSpace(String a, String b) {
        return a + " " + b;
    }


    /**
     * setOnClickListener replaces any earlier listener, so calling populate again does not stack
     * duplicate handlers.
     */
    private void bindListeners() {
        binding.appToolbar.rightToolbarImage.setOnClickListener(this::onShareClicked);
        binding.shareHeader.itemImage.setOnClickListener(this::onDownloadClicked);
        binding.shareToolbar.viewItemsButton.setOnClickListener(this::onViewItemsClicked);

        binding.appToolbar.backButton.setOnClickListener(this::onCloseClicked);
        binding.otherDetailsFooter.rightContainer.setOnClickListener(this::onHelpClicked);
        binding.otherDetailsFooter.leftContainer.setOnClickListener(this::onContactClicked);

        binding.shareHeader.itemCheckBox.setOnClickListener(this::onPointsToggled);
        binding.totalItemsHeader.valueText.setOnClickListener(this::openViewByDialog);

    }

    // ======= Listener Methods =======

    private void onShareClicked(View v) {
        actions.onShareClicked();
    }

    private void onDownloadClicked(View v) {
        actions.onDownloadClicked();
    }

    private void onViewItemsClicked(View v) {
        actions.onViewItemsClicked();
    }

    private void onCloseClicked(View v) {
        actions.onCloseClicked();
    }

    private void onHelpClicked(View v) {
        actions.onHelpClicked();
    }

    private void onContactClicked(View v) {
        actions.onContactClicked();
    }

    /**
     * The checkbox has already toggled itself when the click listener fires, so isChecked reflects
     * the new state here.
     */
    private void onPointsToggled(View v) {
        if (binding.shareHeader.itemCheckBox.isChecked()) {
            actions.showCheckBox();
        } else {
            actions.hideCheckBox();

        }
    }


    /**
     * Acts only when the picked option differs from the current one, then flips the switcher one
     * step. For example, with CATEGORY shown (child 0), picking ITEM calls showNext and records
     * ITEM; picking CATEGORY again does nothing.
     */
    private void applyViewOption(ViewByDialog.ViewByOption option) {
        if (option != selectedOption) {
            if (binding.viewSwitcher.getDisplayedChild() == 0) {
                binding.viewSwitcher.showNext();
                selectedOption = ViewByDialog.ViewByOption.ITEM;
            } else if (binding.viewSwitcher.getDisplayedChild() == 1) {
                binding.viewSwitcher.showPrevious();
                selectedOption = ViewByDialog.ViewByOption.CATEGORY;
            }
        }
    }


    /**
     * The dialog is preselected from the switcher's displayed child rather than from
     * selectedOption, and it reports the user's choice back through applyViewOption.
     */
    private void openViewByDialog(View v) {
        new ViewByDialog(context, this::applyViewOption)
                .show(binding.viewSwitcher.getDisplayedChild() == 0
                        ? ViewByDialog.ViewByOption.CATEGORY
                        : ViewByDialog.ViewByOption.ITEM);
    }

    @Override
    protected View getView() {
        return rootView;
    }

    /**
     * Rebinds both lists from the stored items and the receipt categories, sets share mode on the
     * item list only, and clears the category selection.
     */
    public void setShareMode(boolean isShareMode) {
        binding.itemLayout.setData(items, receipt.currency,this);
        binding.itemLayout.setShareMode(isShareMode);
        binding.categoryLayout.setData(receipt.itemsByCategories, receipt.currency,this);
        binding.categoryLayout.resetSelection();
    }


    /**
     * While the share toolbar is visible, back is routed to onViewItemsClicked instead of closing,
     * so the caller can leave the selection state first.
     */
    public void onBackPressed() {
        if (binding.shareToolbar.headerLayout.getVisibility() == View.VISIBLE) {
            actions.onViewItemsClicked();
        } else {
            actions.onCloseClicked();
        }
    }


    public void showNote() {
        binding.shareHeader.itemLayout.setVisibility(View.VISIBLE);

    }

    public void enableShareMode() {
        binding.itemLayout.applyShareMode(true);
        binding.categoryLayout.setShareMode(true);

    }

    public void setNoteChecked(boolean isChecked) {
        binding.shareHeader.itemCheckBox.setChecked(isChecked);
    }

    /**
     * Switches between two headers that never show together: the share toolbar, or the normal
     * toolbar plus the total-items header.
     */
    public void setSummaryVisible(boolean isVisible) {
        if (isVisible) {
            binding.shareToolbar.headerLayout.setVisibility(View.VISIBLE);
            binding.totalItemsHeader.rootLayout.setVisibility(View.GONE);
            binding.appToolbar.toolbar.setVisibility(View.GONE);
        } else {
            binding.appToolbar.toolbar.setVisibility(View.VISIBLE);
            binding.totalItemsHeader.rootLayout.setVisibility(View.VISIBLE);
            binding.shareToolbar.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts of 0 and 1 both take the singular string, so 0 reads as "0" followed by the singular
     * word, while 2 gets the plural.
     */
    public void setItemCount(int count) {
        if (count <= 1) {
            String item = getResources().getString(R.string.ereceipts_item);
            binding.shareToolbar.itemCountText.setText(count + " " + item);
        } else {
            String items = getResources().getString(R.string.ereceipts_items);
            binding.shareToolbar.itemCountText.setText(count + " " + items);
        }
    }


    /**
     * Runs once from the constructor; each section is written in turn, and listeners are bound
     * only at the end, after every view has its content.
     */
    public void populate() {
        binding.appToolbar.toolbarTitleText.setText(getContext().getString(R.string.ereceipts_static_hash) + receipt.ticketKey);
        binding.appToolbar.rightToolbarImage.setImageResource(R.drawable.icn_share_white);
        binding.appToolbar.rightToolbarImage.setVisibility(View.VISIBLE);
        boolean isEnabledNow = FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported();
        BindingAdapters.applyTitleStyle(binding.appToolbar.toolbarTitleText, isEnabledNow);
        BindingAdapters.applyIconStyle(binding.appToolbar.backButton, isEnabledNow);
        BindingAdapters.applyIconStyle(binding.appToolbar.rightToolbarImage, isEnabledNow);
        binding.receiptHeader.valueText.setText(receipt.storeKey);
        // The summary discount row appears only when the discount is positive and a currency is
        // present; a value of 5.0 in AED passes "5.0 AED" into the format string.
        if (receipt.summary.discountValue > 0 && receipt.currency != null) {
            binding.paymentFooter.shareDiscountLayout.setVisibility(View.VISIBLE);
            binding.discountFooter.descriptionText.setText(String.format(context.getString(R.string.e_receipt_discount_text), joinWithSpace(String.valueOf(receipt.summary.discountValue), receipt.currency)));
        } else
            binding.paymentFooter.shareDiscountLayout.setVisibility(View.GONE);

        binding.receiptHeader.subtitleText.setText(receipt.trxSalAmtWtax);
        int numberOfItems = receipt.numberOfItems;
        if (numberOfItems <= 1)
            binding.totalItemsHeader.titleText.setText(joinWithSpace(String.valueOf(numberOfItems), getResources().getString(R.string.ereceipts_item)));
        else
            binding.totalItemsHeader.titleText.setText(joinWithSpace(String.valueOf(numberOfItems), getResources().getString(R.string.ereceipts_items)));

        // A summary VAT percentage takes priority over the country default. If both are empty, the
        // label shows the bare VAT string with no number.
        if (StringUtils.isNullOrEmpty(receipt.summary.vatPercentage)) {
            vatPercentage = CountryConfigManager.getVatPercentage();
        } else {
            vatPercentage = receipt.summary.vatPercentage;
        }
        if (vatPercentage != null && !TextUtils.isEmpty(vatPercentage)) {
            binding.summaryFooter.vatLabel.setText(context.getString(R.string.ereceipts_vat) + " " + vatPercentage + context.getString(R.string.e_receipt_percentage));

        } else {
            binding.summaryFooter.vatLabel.setText(context.getString(R.string.ereceipts_vat));
        }

        binding.summaryFooter.subTotalText.setText(joinWithSpace(receipt.summary.trxSalAmtXtax, receipt.currency));
        binding.summaryFooter.vatText.setText(joinWithSpace(receipt.summary.trxVatAmt, receipt.currency));
        binding.summaryFooter.grandTotalText.setText(joinWithSpace(receipt.summary.trxSalAmtWtax, receipt.currency));

        // With the "vat_tax" toggle off, the VAT row is hidden and the header footer shows the
        // generic total label instead of the VAT-inclusive one.
        if (!FeatureToggleHelperImp.INSTANCE.isFeatureSupported("vat_tax")) {
            binding.summaryFooter.vatLayout.setVisibility(View.GONE);
            binding.receiptHeader.footerText.setText(com.jalladex.carrefouruae.landeria.R.string.total);
        } else
            binding.receiptHeader.footerText.setText(R.string.ereceipts_total_incl_of_vat);

        // All three payment views start hidden, and the branches below only ever make them
        // visible, so each layout appears only if at least one payment matches it.
        binding.paymentFooter.cashLayout.setVisibility(View.GONE);
        binding.paymentFooter.cardLayout.setVisibility(View.GONE);
        binding.paymentFooter.paymentInnerDivider.setVisibility(View.GONE);
        if (!receipt.payment.isEmpty()) {

            // Payments are handled in list order. Later payments that hit the same branch
            // overwrite the same text views, so only the last cash or card amount is displayed.
            for (Payment payment : receipt.payment) {
                // This branch is checked first: a payment whose id is empty or "0000" is shown as
                // cash whatever its tender code.
                if (TextUtils.isEmpty(payment.paymentId) || payment.paymentId.equalsIgnoreCase("0000")) {
                    // The cash layout is shown even when the amount is missing or not positive; in
                    // that case only the amount text is left unset.
                    if (payment.paymentAmount != null && Double.parseDouble(payment.paymentAmount) > 0 && receipt.currency != null) {
                        binding.paymentFooter.cashText.setText(joinWithSpace(payment.paymentAmount, receipt.currency));
                    }
                    binding.paymentFooter.cashLayout.setVisibility(View.VISIBLE);
                } else if (payment.tenderCode != null && payment.tenderCode.equals("34") && receipt.currency != null) {
                    binding.summaryFooter.myClubSummaryText.setText(String.format(context.getString(R.string.e_receipt_discount_text), joinWithSpace(String.valueOf(payment.paymentAmount), receipt.currency)));
                    binding.paymentFooter.myClubDiscountText.setText(joinWithSpace(payment.paymentAmount, receipt.currency));
                    binding.paymentFooter.myClubLayout.setVisibility(View.VISIBLE);
                    binding.paymentFooter.myClubSeparator.setVisibility(View.VISIBLE);

                }
                else if (payment.tenderCode != null && payment.tenderCode.equalsIgnoreCase("11")) {
                    if (payment.paymentAmount != null && Double.parseDouble(payment.paymentAmount) > 0) {
                        binding.paymentFooter.cashText.setText(joinWithSpace(payment.paymentAmount, receipt.currency));
                    }
                    binding.paymentFooter.cashLayout.setVisibility(View.VISIBLE);
                } else if (payment.tenderCode != null && payment.tenderCode.equals("26")) {
                    // This can show shareDiscountLayout even when the summary discount check above
                    // hid it, because the payment loop runs later.
                    binding.paymentFooter.shareDiscountAmountText.setText(joinWithSpace(payment.paymentAmount, receipt.currency));
                    binding.paymentFooter.shareDiscountLayout.setVisibility(View.VISIBLE);
                }

                // this is for Credit Card part
                else {
                    binding.summaryFooter.myClubDiscountLayout.setVisibility(View.GONE);
                    binding.paymentFooter.creditCardAmountText.setText(joinWithSpace(payment.paymentAmount, receipt.currency));
                    // The card label is the dots string followed by the last four characters of
                    // the payment id.
                    binding.paymentFooter.creditCardLabel.setText(joinWithSpace(getContext().getString(R.string.ereceipts_static_dots), payment.paymentId.substring(payment.paymentId.length() - 4)));
                    // A server-provided icon URL wins; without one, the icon is picked from the
                    // detected card network.
                    if (!StringUtils.isNullOrEmpty(payment.iconURL)) {
                        ImageLoader.loadImg(context, payment.iconURL, binding.paymentFooter.cardPaymentIcon);

                    } else {
                        // The regex strips leading zeros but keeps a lone zero, so "0004111"
                        // becomes "4111" and "000" becomes "0". Only VISA and MASTERCARD set an
                        // icon; any other type leaves the icon view as it was.
                        int type = CardType.detect(payment.paymentId.replaceFirst("^0+(?!$)", ""));
                        if (type == CardType.VISA.intValue()) {
                            binding.paymentFooter.cardPaymentIcon.setImageResource(com.cysanex.base.R.drawable.ic_visa_filled);
                        } else if (type == CardType.MASTERCARD.intValue()) {
                            binding.paymentFooter.cardPaymentIcon.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard);
                        }
                    }
                    binding.paymentFooter.cardLayout.setVisibility(View.VISIBLE);
                }
            }

            // The divider between cash and card is shown only when both layouts ended up visible
            // after the loop.
            if (binding.paymentFooter.cashLayout.getVisibility() == View.VISIBLE && binding.paymentFooter.cardLayout.getVisibility() == View.VISIBLE) {
                binding.paymentFooter.paymentInnerDivider.setVisibility(View.VISIBLE);
            }


            // Runs after the loop, so it overrides the hide done in the card branch. With no cash
            // payment and the "mshare" toggle off, the loyalty discount row is shown again with
            // the myclub wording.
            if (binding.paymentFooter.cashLayout.getVisibility() == View.VISIBLE) {
                binding.summaryFooter.myClubDiscountLayout.setVisibility(View.GONE);
            } else {
                if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
                    binding.summaryFooter.myClubDiscountRedeemedLabel.setText(context.getString(R.string.ereceipts_share_discount_redeem));
                    binding.summaryFooter.myClubDiscountLayout.setVisibility(View.GONE);
                } else {
                    binding.summaryFooter.myClubDiscountRedeemedLabel.setText(context.getString(R.string.ereceipts_myclub_discount_redeem));
                    binding.summaryFooter.myClubDiscountLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // With no earned points, the loyalty footer value is left as it was.
        if (receipt.totalPointsEarned != null)
            binding.myClubFooter.valueText.setText(joinWithSpace(receipt.totalPointsEarned, getResources().getString(R.string.ereceipts_points)));

        binding.transactionDetailsFooter.transIdText.setText(receipt.ticketKey);
        binding.transactionDetailsFooter.servedByText.setText(receipt.cashierId);
        // The second pattern is passed as the expected input and the third as the output, so
        // "March 5, 2021 - 04:30 PM" style input is rewritten in the "dd MMMM yyyy" form; this
        // relies on DateUtils taking source then target format.
        binding.transactionDetailsFooter.dateTimeText.setText(DateUtils.convertDateFormat(receipt.trxEndDatetime, "dd MMMM yyyy - hh:mm a", "MMMM d, yyyy - hh:mm a"));

        // Dimensions must be set before showBarcode, which renders the ticket key into the footer
        // image.
        barcodeGenerator.setDimensions(1100, 150);
        barcodeGenerator.showBarcode(binding.barCodeFooter.icon, receipt.ticketKey);
        binding.barCodeFooter.label.setText(receipt.ticketKey);
        // Both lists are filled up front, so switching views later only flips the ViewSwitcher and
        // does not rebuild anything.
        binding.itemLayout.setData(items, receipt.currency,this);
        binding.itemLayout.populateItems();
        binding.categoryLayout.setData(receipt.itemsByCategories, receipt.currency,this);
        binding.categoryLayout.populateCategories();
        binding.otherDetailsFooter.oldPriceView.setText(CountryConfigManager.getCustomerCareNumber());
        binding.otherDetailsFooter.subtitleView.setText(SupportConfig.getSupportEmail());



        // With the "mshare" toggle on, the loyalty footer shows the receipt's icon (with a
        // placeholder while it loads) or a bundled share icon, and the label reads SHARE.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            if (receipt != null && !TextUtils.isEmpty(receipt.iconURL)) {
                Glide.with(context).load(receipt.iconURL)
                        .apply(new RequestOptions().placeholder(com.jalladex.carrefouruae.landeria.R.drawable.place_holder_background_small)).into(binding.myClubFooter.iconImage);
            } else {
                binding.myClubFooter.iconImage.setImageResource(R.drawable.ic_share_ereceipts);
            }
            binding.myClubFooter.labelText.setText("share".toUpperCase());
        }
        String refundText;
        // The same exchange/refund string resource is formatted with 1 by default and with 2 when
        // the country has an extended refund period, and the result is then rendered as HTML.
        String exchangeRefund = String.format(context.getString(com.cysanex.base.R.string.ereceipts_1_week_exchange_refund_upon_approval), 1);
        if (CountryConfigManager.hasExtendedRefundPeriod(context)) {
            refundText = String.format(context.getString(com.cysanex.base.R.string.ereceipts_1_week_exchange_refund_upon_approval), 2);
        } else
            refundText = exchangeRefund;

        binding.otherDetailsFooter.badgeView.setText(
                Html.fromHtml(refundText));


        bindListeners();
    }

    @Override
    public void onSelectionChanged() {
        actions.onSelectionChanged();
    }

    @Override
    public void onItemSelectionChanged() {
        actions.onSelectionUpdated();
    }

    public void hideNote() {
        binding.shareHeader.itemLayout.setVisibility(View.GONE);
    }

    /**
     * Like setShareMode, but instead of clearing the category checkboxes it sets them all to match
     * the header note checkbox.
     */
    public void refreshItems(boolean isShareModeLocal) {
        binding.itemLayout.setData(items, receipt.currency,this);
        binding.itemLayout.setShareMode(isShareModeLocal);
        binding.categoryLayout.setData(receipt.itemsByCategories, receipt.currency,this);
        binding.categoryLayout.setAllChecked(binding.shareHeader.itemCheckBox.isChecked(), false);
    }
}
