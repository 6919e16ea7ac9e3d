/*
 * Wraps the receipts layout binding and gives the fragment calls to show loading, the receipt
 * list, an empty state or a no-connection state. Connectivity is checked once, in the constructor.
 * When offline, the empty view is filled with no-connection text and a retry button that
 * relaunches StoreReceiptsActivity. The back button and the retry path leave the screen through
 * the navigator and the hosting activity.
 */
package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseFrameView;
import com.cysanex.base.R;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.model.data.store_receipts.StoreReceipt;

import java.util.List;

import adapters.StoreReceiptsAdapter;
import network.NetworkUtils;
import app.base.AppComponentHolder;
import app.databinding3.StoreReceiptsFragmentBinding;
import app.impression.LocalizedStringsKt;
import uiutils.BindingAdapters;

/**
 * view for StoreReceipts feature wraps it's layout and provide API to update the view
 */

public class StoreReceiptsScreenView extends BaseFrameView<StoreReceiptsFragmentBinding> {

    /**
     * Created on the first showReceipts call and kept for the lifetime of this view.
     */
    private StoreReceiptsAdapter adapter;
    Context context2;
    private StoreReceiptsNavigator navigator;

    public StoreReceiptsScreenView(Context context, StoreReceiptsNavigator navigator) {

        super(context, StoreReceiptsFragmentBinding.inflate(LayoutInflater.from(context)));
        this.context2 = context;
        this.navigator = navigator;

        // When offline here, the fragment's own connectivity check normally skips the load as
        // well, so this state stays until retry is pressed.
        if (!NetworkUtils.isConnected(context)) {
            hideLoading();
            showNoConnection();
        }

    }

    private void onBackClicked(View view) {

        navigator.navigateBack();

    }

    /**
     * Retry restarts the screen instead of reloading in place. It finishes the current activity
     * when the context is one, then launches a new StoreReceiptsActivity whose extras are read
     * afresh from shared preferences under the keys the fragment expects.
     */
    private void onRetryClicked(View view) {
        if (context2 instanceof Activity) {
            ((Activity) context2).finish();
        }
        Intent intent = StoreReceiptsActivity.createIntent(context2);
        intent.putExtra("zionToken", AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences().getZionToken());
        intent.putExtra("myClubCard", AppComponentHolder.getInstance().getAppComponent().baseSharedPreferences().getLoyaltyCardNumber());
        context2.startActivity(intent);
    }

    private void showNoConnection() {

        binding.emptyView.setVisibility(View.VISIBLE);
        binding.receiptList.setVisibility(View.GONE);
        // The image, title, subtitle and retry button are fetched from the empty view by id, and
        // each is set visible before its content is filled.
        ImageView noConnectionImage = binding.emptyView.findViewById(R.id.error_image);
        noConnectionImage.setVisibility(View.VISIBLE);
        noConnectionImage.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.emptystate_internet_connection);
        TextView titleTxt = binding.emptyView.findViewById(R.id.error_msg_text);
        titleTxt.setVisibility(View.VISIBLE);
        titleTxt.setText(LocalizedStringsKt.getContextString(context2, com.jalladex.carrefouruae.R.string.no_connection_text));
        TextView subTitileTxt = binding.emptyView.findViewById(R.id.error_msg_two_text);
        subTitileTxt.setVisibility(View.VISIBLE);
        subTitileTxt.setText(LocalizedStringsKt.getContextString(context2, com.jalladex.carrefouruae.R.string.no_connection_message_text));
        Button retryBtn = binding.emptyView.findViewById(com.jalladex.carrefouruae.R.id.error_button);
        retryBtn.setVisibility(View.VISIBLE);
        retryBtn.setText(LocalizedStringsKt.getContextString(context2, com.jalladex.carrefouruae.R.string.no_connection_retry_button_text));
        retryBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onRetryClicked(view);
            }
        });

    }

    @Override
    protected void initView() {

        binding.contentModel.toolbarTitleText.setText(com.jalladex.carrefouruae.titaniumfeatures.R.string.ereceipts_list_screen_title);
        // One feature-toggle flag styles the title, the back icon and the right toolbar icon, so
        // all three switch together.
        boolean flag = FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported();
        BindingAdapters.applyTitleStyle(binding.contentModel.toolbarTitleText, flag);
        BindingAdapters.applyIconStyle(binding.contentModel.backButton, flag);
        BindingAdapters.applyIconStyle(binding.contentModel.rightToolbarImage, flag);

        binding.contentModel.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });

    }


    public void hideLoading() {
        binding.loadingContainer.hideLoading();
    }


    /**
     * Returns the root view held by the base class; the fragment's bindView uses it as its
     * content.
     */
    @Override
    protected View getView() {
        return rootView;
    }


    public void showLoading() {
        binding.loadingContainer.showLoading();
    }


    /**
     * Does not hide the loading indicator; StoreReceiptsFragment.showReceipts calls hideLoading
     * right after this.
     */
    public void showEmptyState() {

        binding.emptyView.setVisibility(View.VISIBLE);
        binding.receiptList.setVisibility(View.GONE);
        ImageView emptyImage = binding.emptyView.findViewById(R.id.error_image);
        emptyImage.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(com.jalladex.carrefouruae.titaniumfeatures.R.drawable.emptystate_no_receipt);
        TextView emptyTxt = binding.emptyView.findViewById(R.id.error_msg_text);
        emptyTxt.setVisibility(View.VISIBLE);
        emptyTxt.setText(com.jalladex.carrefouruae.titaniumfeatures.R.string.no_receipt_available);

    }

    /**
     * The first call builds the adapter with this list and attaches it with a vertical
     * LinearLayoutManager; later calls keep that adapter and only call notifyDataSetChanged on it.
     */
    public void showReceipts(List<StoreReceipt> receipts) {

        hideLoading();
        if (adapter == null) {

            adapter = new StoreReceiptsAdapter(context2, receipts);
            binding.receiptList.setAdapter(adapter);
            binding.receiptList.setLayoutManager(new LinearLayoutManager(context2));
        }

        adapter.notifyDataSetChanged();


    }

    /**
     * Implemented by StoreReceiptsFragment, which finishes its activity when back is pressed.
     */
    public interface StoreReceiptsNavigator {
        void navigateBack();
    }


}
