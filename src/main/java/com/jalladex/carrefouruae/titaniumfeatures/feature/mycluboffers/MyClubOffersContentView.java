/*
 * Owns the offers screen's views: a toolbar whose back button reports to the close listener, a
 * loading overlay, and a two-child switcher. The switcher holds the offer grid at index 0 and the
 * empty content at index 1. The fragment calls startLoading before a request and then showOffers
 * or showContent with the result. The loading state is hidden afterwards.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOfferModel;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseFrameView;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;

import adapters.MyClubOffersAdapter;
import app.titanium.databinding.FragmentMyclubOffersBinding;

import java.util.List;

import uiutils.BindingAdapters;

public class MyClubOffersContentView extends BaseFrameView<FragmentMyclubOffersBinding> {

    /**
     * Replaced on every showOffers call, and offers keeps the list that was last shown.
     */
    private MyClubOffersAdapter adapter;
    private List<MyClubOfferModel> offers;
    /**
     * Set once in the constructor and called when the toolbar back button is tapped.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClose();
    }

    public MyClubOffersContentView(Context context, OnCloseListener onCloseListener) {
        super(context, FragmentMyclubOffersBinding.inflateMyclubOffers(LayoutInflater.from(context)));
        listener = onCloseListener;
    }

    @Override
    protected View getView() {
        return rootView;
    }

    @Override
    protected void initView() {
        binding.toolbar.toolbarTitleText.setText(R.string.fragment_myclub_offers_title);
        // A single toggle read styles the title and both toolbar icons, so all three change
        // appearance together.
        boolean isCarrfourNowEnabled = FeatureToggleHelperImp.INSTANCE.isNewCarrefourNowJourneySupported();
        BindingAdapters.applyTitleStyle(binding.toolbar.toolbarTitleText, isCarrfourNowEnabled);
        BindingAdapters.applyIconStyle(binding.toolbar.backButton, isCarrfourNowEnabled);
        BindingAdapters.applyIconStyle(binding.toolbar.rightToolbarImage, isCarrfourNowEnabled);
        binding.toolbar.backButton.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        listener.onClose();
    }

    public void startLoading() {
        binding.loadingContentContainer.showLoading();
    }

    public void hideLoading() {
        binding.loadingContentContainer.hideLoading();
    }

    public void showContent() {
        // Moving forward only from index 0 keeps repeated empty-state calls on the empty content
        // instead of stepping past it.
        if (binding.switcher.getDisplayedChild() == 0) {
            binding.switcher.showNext();
        }
    }

    public void showOffers(List<MyClubOfferModel> offers) {
        // Returns to the grid first, so a list that arrives after an empty state is actually
        // visible.
        if (binding.switcher.getDisplayedChild() == 1) {
            binding.switcher.showPrevious();
        }
        hideLoading();
        this.offers = offers;
        // A fresh adapter and a two-column grid layout manager are installed on every call, so the
        // previous adapter is dropped rather than updated.
        adapter = new MyClubOffersAdapter(offers, getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter.notifyDataSetChanged();
    }
}
