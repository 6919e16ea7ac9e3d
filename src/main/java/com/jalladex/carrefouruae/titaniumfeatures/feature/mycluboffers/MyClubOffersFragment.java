/*
 * Presenter-backed fragment for the offers screen. Dagger injects the presenter and the content
 * view. The presenter is handed to the base class through providePresenter, and the content view
 * supplies the fragment's root. Once the view exists, the token from the arguments starts a fetch,
 * and the presenter answers through showOffers or showEmptyState, which forward to the content
 * view. Stopping the fragment detaches the presenter, and the content view's close action finishes
 * the host activity.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.mycluboffers.MyClubOfferModel;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.Presenter;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.PresenterFragment;

import app.impression.LocalizedStringsKt;

import java.util.List;

import javax.inject.Inject;

import offersinjection.DaggerMyClubOffersComponent;
import offersinjection.MyClubOffersModule;

public class MyClubOffersFragment extends PresenterFragment implements MyClubOffersView, MyClubOffersContentView.OnCloseListener {

    /**
     * Both injected fields are package-visible because the members injector in this package
     * assigns them directly.
     */
    @Inject
    MyClubOffersPresenter<MyClubOffersView> presenter;

    @Inject
    MyClubOffersContentView contentView;

    public static MyClubOffersFragment newInstance() {
        MyClubOffersFragment fragment = new MyClubOffersFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables onOptionsItemSelected, where the home item is handled.
        setHasOptionsMenu(true);
        getActivity().setTitle(LocalizedStringsKt.getFragmentString(this, R.string.fragment_myclub_offers_title));
    }

    /**
     * Returns the injected instance, which is null until injectDependencies has run.
     */
    @Override
    protected Presenter providePresenter(Context context) {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        DaggerMyClubOffersComponent.builder()
                .applicationComponent(appinjection.TitaniumComponentHolder.getComponent())
                .myClubOffersModule(new MyClubOffersModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        return contentView.getView();
    }

    /**
     * Casts back to the offers presenter type so that fetchOffers can be reached.
     */
    private MyClubOffersPresenter getPresenter() {
        return (MyClubOffersPresenter) attachedPresenter;
    }

    public void loadOffers(String token){
        getPresenter().fetchOffers(token);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key must match the extra put on the launching intent. If that extra is missing, the
        // token is null and fetchOffers still places it in the request headers.
        String token = getArguments().getString("zionToken");
        // Loading starts before the request, so it is visible until showOffers or showEmptyState hides it.
        contentView.startLoading();
        loadOffers(token);
    }

    @Override
    public void showOffers(List<MyClubOfferModel> models) {
        // The content view switches back to the grid and rebuilds its adapter with these models.
        contentView.showOffers(models);
        contentView.hideLoading();
    }

    @Override
    public void showEmptyState() {
        // The empty state is the switcher's second child. Loading is hidden here because
        // showContent does not hide it itself.
        contentView.showContent();
        contentView.hideLoading();
    }

    @Override
    public void onClose() {
        // Reached from the content view's back button. This finishes the activity directly rather
        // than going through the back dispatcher, as the home menu item does.
        getActivity().finish();
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // getActivity() is null once the fragment is detached, so the check keeps a late
                // menu event from crashing. The item is consumed either way.
                if (getActivity() != null) {
                    getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches on every stop, while the fetch is only started from onViewCreated. The
        // presenter callbacks skip the view when their getPresenter() returns null.
        getPresenter().detach();
    }

}
