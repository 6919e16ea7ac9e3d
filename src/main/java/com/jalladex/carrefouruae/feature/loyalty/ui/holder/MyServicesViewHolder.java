/*
 * A card view that inflates the loyalty services layout into itself and shows coupon and voucher
 * counts with redeem, remove and transfer actions. The host sets points, money, share id and
 * screen name through setters and binds listeners; the click handlers read those fields when
 * tapped, so setter calls made after binding still take effect. Feature toggles, checked in
 * setData, decide whether the redemption section and the info card appear, while the show and hide
 * methods adjust single parts.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.holder;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.analytics.tracker.AnalyticsTracker;
import app.databinding3.MyClubServicesBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.home.HomeMyClubSummaryData;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;

import java.util.Locale;

import rewards.ui.RedemptionFragment;
import rewards.ui.TransferPointsFragment;

public class MyServicesViewHolder extends CardView {

    public interface ActionListener {
        void onAction();
    }

    /**
     * Prefix of the analytics path tracked when the discount action opens.
     */
    private String parentScreenName;
    /**
     * Points and money are handed unchanged to the redemption and transfer dialogs at click time.
     */
    private double points;
    private double money;
    private int zeroCount = 0;
    private String shareId;

    MyClubServicesBinding binding;
    private MyServicesViewHolder.ActionListener actionListener;

    public MyServicesViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Attaches the inflated layout to this card, so the card is the layout's root container.
        binding = MyClubServicesBinding.inflate(inflater, this, true);

        binding.rowOne.setVisibility(VISIBLE);
    }

    /**
     * Opens the redemption dialog with the current points and money, then tracks parentScreenName
     * followed by "/my_club_discount".
     */
    private void onDiscountClick(RedemptionFragment.BalanceListener listener , View view) {

        RedemptionFragment.show(getContext(), points, money, listener);
        AnalyticsTracker.INSTANCE.trackScreen(getContext(), parentScreenName + "/my_club_discount", false);
    }

    private static void onActionClicked(ActionListener listener, View view) {
        listener.onAction();
    }

    private void applyValueTextColor() {
        binding.redeemText.setTextColor(getContext().getResources().getColor(R.color.myclub_value_text));
    }

    private void applyGrayTextColor() {
        binding.redeemText.setTextColor(getContext().getResources().getColor(R.color.gray));
    }

    /**
     * The redemption section needs both in-store redemption toggles; either one off hides it. The
     * info card follows the in_store_discounts toggle alone.
     */
    private void updateActionVisibility() {
        if(FeatureToggleHelperImp.INSTANCE.isFeatureSupported("in_store_redemption") &&
                    FeatureToggleHelperImp.INSTANCE.isFeatureSupported("in_store_redemption_with_pos"))
                showRedemptionSection();
        else
                hideRedemptionSection();

        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("in_store_discounts"))
            binding.infoCard.setVisibility(View.VISIBLE);
        else
            binding.infoCard.setVisibility(View.GONE);

    }

    /**
     * Disabling also grays the text so its look matches the disabled state; enableButton reverses
     * both.
     */
    public void disableButton() {
        binding.redeemText.setEnabled(false);
        applyGrayTextColor();
    }

    public void enableButton() {
        binding.redeemText.setEnabled(true);
        applyValueTextColor();
    }

    public void hideReservedPoints() {
        binding.reservedPointsView.setVisibility(GONE);
    }

    public void hideRedemptionSection() {binding.serviceCard.setVisibility(View.GONE);}

    public void hidePointsButton() {
        binding.redeemText.setVisibility(GONE);
    }

    public void hideActionButton() {
        binding.removeText.setVisibility(GONE);
    }

    /**
     * Replaces the click listeners of the redeem, remove and transfer texts; the balance and
     * share-id listeners are handed to the dialogs opened on click.
     */
    public void bindListeners(RedemptionFragment.BalanceListener listener,  ActionListener actionListener, TransferPointsFragment.ShareIdListener shareIdListener) {

        this.actionListener = actionListener;

        this.binding.redeemText.setOnClickListener(view ->  onDiscountClick(listener, view));
        this.binding.removeText.setOnClickListener(view ->  onActionClicked(actionListener, view));
        // The card's link opens the points transfer with the card's points, money and share id.
        this.binding.transferText.setOnClickListener(view -> TransferPointsFragment.show(getContext(), points, money, shareId, shareIdListener));
    }

    public void showReservedPoints() {
        binding.reservedPointsView.setVisibility(VISIBLE);
    }

    public void showRedemptionSection() {
        binding.serviceCard.setVisibility(View.VISIBLE);
    }

    public void showPointsButton() {
        binding.redeemText.setVisibility(VISIBLE);
    }

    public void showActionButton() {
        binding.removeText.setVisibility(VISIBLE);
    }

    public void setData(HomeMyClubSummaryData data) {
        // Locale.ENGLISH keeps ASCII digits whatever the device locale, so a count of 12 becomes
        // "12". Toggle-driven visibility is recomputed on every call.
        binding.setPrimaryLabel(String.format(Locale.ENGLISH, "%d", data.getCouponsCount()));
        binding.setSecondaryLabel(String.format(Locale.ENGLISH, "%d", data.getVouchersCount()));


        updateActionVisibility();
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setParentScreenName(String parentScreenName) {
        this.parentScreenName = parentScreenName;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    /**
     * Keeps the Spanned styling. The text view is looked up inside reservedPointsView on each call.
     */
    public void setReservedPointsSectionText(Spanned text) {

        TextView reservedPointsTextView = binding.reservedPointsView.findViewById(R.id.textview_reserved_points_message);

        reservedPointsTextView.setText(text);
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    /**
     * Plain-text counterpart of the Spanned overload, using the same lookup inside
     * reservedPointsView.
     */
    public void setReservedPointsSectionText(String text) {

         TextView reservedPointsTextView = binding.reservedPointsView.findViewById(R.id.textview_reserved_points_message);

         reservedPointsTextView.setText(text);
    }
}
