/*
 * Shows a pay-in-store screen that loads the customer's saved payment cards, renders the selected
 * card and fetches a barcode for it, then draws that barcode into an image view. Cards are fetched
 * in onResume through cardViewModel, and a card-selection LiveData drives showCard, which asks
 * homeViewModel for a barcode whose result arrives on a separate LiveData. Each view-model result
 * is a loading, success or error state mapped to view changes on the shared binding. The barcode
 * is drawn through a CompositeDisposable that exists only between onStart and onStop. A toolbar
 * icon opens an options dialog for changing the PIN or opening saved cards.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.payinstore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeModel;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card.CardType;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.ZionCardsListResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.ZionCardsListResponseData;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.Resource2;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.aboutbarcode.CPayAboutBarcodeActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen.LockScreenActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.nocard.NoCardActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BarcodeGenerator;
import com.cysanex.base.utils.BaseSharedPreferences;

import dialog.ConfirmationDialog;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.titanium.databinding.SyreVexHomeBinding;
import di.ActivityModule;
import di.DaggerActivityComponent;
import appinjection.TitaniumComponentHolder;
import app.payment.ui.PaymentCardsDialog;
import app.payment.ui.PaymentOptionsDialog;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import app.impression.LocalizedStringsKt;
import app.logging.Logger;
import com.cysanex.base.utils.AlertDialogUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.barcode.viewmodel.BarCodeViewModel;
import viewmodel.CardViewModel;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class CPayHomeActivity extends BaseActivity {
    /**
     * These fields are assigned by the member injector when inject(this) runs in injectComponent,
     * so they stay null until then; they are package-visible because the injector writes them
     * directly.
     */
    @Inject
    BarCodeViewModel homeViewModel;
    @Inject
    CardViewModel cardViewModel;
    @Inject
    PaymentOptionsDialog lockManager;
    @Inject
    PaymentCardsDialog cardListManager;
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Holds this activity so the offline dialog can be shown from the network-error observer.
     */
    CPayHomeActivity homeActivity;
    /**
     * Replaced with a new instance in each onStart and disposed in onStop, so showBarCode must
     * only run while the activity is started.
     */
    CompositeDisposable disposables;

    /**
     * Handles picks from the cards dialog; only showCard updates the card views, and it runs only
     * from the card-selection LiveData.
     */
    PaymentCardsDialog.CardSelectionListener cardListListener = new PaymentCardsDialog.CardSelectionListener() {
        @Override
        public void onCardSelected(CardModel card) {
            cardViewModel.selectCard(card);
        }

        @Override
        public void onAddCardRequested() {
        }
    };

    /**
     * Handles the two entries of the dialog opened from the toolbar icon.
     */
    PaymentOptionsDialog.OptionsListener lockListener = new PaymentOptionsDialog.OptionsListener() {
        @Override
        public void onFirstOptionSelected() {
            Intent intent = LockScreenActivity.createIntent(getApplicationContext());
            intent.putExtra("CHANGE_PIN", true);
            // Request code 1 is the value onActivityResult checks before opening PIN creation.
            startActivityForResult(intent, 1);
        }

        @Override
        public void onSecondOptionSelected() {
            // Opens the saved-cards screen by action string rather than by class, clearing any
            // activities above it if it is already in the task.
            startActivity(new Intent("com.teldatec.features.payment.cards.view.SavedCardsActivity").setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    };

    private BarcodeGenerator barCodeGenerator;
    private SyreVexHomeBinding binding;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CPayHomeActivity.class);
    }

    @Override
    public void injectComponent() {
        super.injectComponent();
        // Builds the activity component from the app-wide component plus an ActivityModule bound
        // to this activity; inject(this) then fills every @Inject field, which onCreate needs when
        // it sets the lockManager listener.
        DaggerActivityComponent.builder()
                .appComponent(TitaniumComponentHolder.getComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens PIN creation only when the lock screen started with request code 1 returns
        // RESULT_OK; a cancelled lock screen leaves this screen as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            startActivity(CreatePinActivity.createIntent(getApplicationContext()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set first because the listener and observer setup below all read
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cpay_home);
        homeActivity = this;
        bindRetryListeners();
        bindClickListeners();
        // Observers are tied to this activity's lifecycle, so LiveData delivers values only once
        // it is started; barCodeGenerator is therefore created before any barcode result can reach
        // showBarCode.
        observeViewModels();
        lockManager.setListener(lockListener);
        barCodeGenerator = new BarcodeGenerator();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cards are fetched again on every return to the foreground, for example after the lock
        // screen or the saved-cards screen closes.
        loadPaymentConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown and drops any pending delayed barcode render so it cannot touch
        // views while the activity is stopped.
        homeViewModel.cancelCountdown();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    private void observeViewModels() {
        observeZionCards();
        observeBarCodeResponse();
        observeCardSelection();
        observeCountDown();
        observeBarCodeSync();
        observeNetworkErrors();
        observeNoCards();
    }

    private void observeZionCards() {
        cardViewModel.getCardsLiveData().observe(this, this::handleCardsState);
    }

    private void observeNoCards() {
        cardViewModel.getNoCardsLiveData().observe(this, this::onNoCards);
    }

    private void observeBarCodeSync() {
        homeViewModel.getBarCodeModelLiveData().observe(this, this::onBarCodeSynced);
    }

    private void observeNetworkErrors() {
        homeViewModel.getNoNetwork().observe(this, this::onNetworkErrorChanged);
    }

    private void observeCountDown() {
        homeViewModel.getRemainingMinutesLiveData().observe(this, this::onCountDown);
    }

    private void observeCardSelection() {
        cardViewModel.getCardSelectionLiveData().observe(this, this::onCardChanged);
    }

    private void observeBarCodeResponse() {
        homeViewModel.getBarCodeResponseLiveData().observe(this, this::onCardsState);
    }


    /*
     * --Observables--
     * */
    private void onNetworkErrorChanged(Boolean isNetworkError) {
        Logger.log("observeBarCodeNetworkErrors " + isNetworkError);
        // A false value changes nothing; true clears the barcode area, shows the card retry button
        // and opens the offline dialog.
        if (isNetworkError) {
            resetBarCodeViews();
            createOfflineDialog().showDialog(homeActivity);
        }
    }

    private void onCountDown(Integer remaining) {
        // Zero or more shows the countdown text, for example 7 gives part one, a space, "7", a
        // space, then part two; a negative value hides it.
        if (remaining >= 0) {
            String part1 = LocalizedStringsKt.getContextString(this, R.string.cpay_count_down_message_part1);
            String value = String.valueOf(remaining);
            String part2 = LocalizedStringsKt.getContextString(this, R.string.cpay_count_down_message_part2);
            binding.fifteenMinutesText.setText(part1 + " " + value + " " + part2);
            binding.fifteenMinutesText.setVisibility(View.VISIBLE);
            clearMessage();
        } else {
            hideCountDown();
        }
    }

    private void onCardsState(Resource2<BarCodeResponse> resource) {
        handleBarCodeState(resource);
    }

    private void resetBarCodeViews() {
        hideCountDown();
        binding.paymentCardContainer.hideLoading();
        binding.barcodeContainer.hideLoading();
        binding.creditCardTryAgain.setVisibility(View.VISIBLE);
        binding.barcodeTryAgain.setVisibility(View.INVISIBLE);
        binding.barcodeSwitcher.setVisibility(View.INVISIBLE);
    }

    private void onCardChanged(Resource2<CardModel> resource) {
        // Reads the card nickname from the data before dispatching on the state.
        Logger.log(resource.getData().card_nick_name);
        handleCardState(resource);
    }

    private void onNoCards(Boolean noCards) {
        // Any value emitted here, true or false, replaces this screen with the no-card screen.
        startActivity(NoCardActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void onBarCodeSynced(Resource2<BarCodeModel> resource) {
        if (resource != null) {
            showBarCodeSyncMessage(resource);
        }
    }

    private void showBarCodeSyncMessage(Resource2<BarCodeModel> resource) {
        // Builds part one, a space, the sync date, part two, a space, the sync time, then part
        // three; there is no space between the date and part two.
        AlertDialogUtils.showSnackbar(this, LocalizedStringsKt.getContextString(this, R.string.cpay_barcode_first_sync_part1) + " " + resource.getData().lastSyncDate
                + LocalizedStringsKt.getContextString(this, R.string.cpay_barcode_first_sync_part2) + " " + resource.getData().lastSyncTime + LocalizedStringsKt.getContextString(this, R.string.cpay_barcode_first_sync_part3), null, null, 0);
        clearMessage();
    }

    protected void bindRetryListeners() {
        // The card retry button refetches all cards, while the barcode retry button requests a new
        // barcode for the currently selected card.
        binding.creditCardTryAgain.setListener(this::onRetryPaymentClick);
        binding.barcodeTryAgain.setListener(this::onChangeCardClick);
    }

    private void onRetryPaymentClick(View view) {
        loadPaymentConfig();
    }

    private void onChangeCardClick(View view) {
        // Passes whatever the selected-card LiveData holds, which is null if no card has been
        // selected yet.
        homeViewModel.loadBarCodeForCard(cardViewModel.getSelectedCard().getValue());
    }

    private void bindClickListeners() {
        binding.homeHeader.setOnClickListener(CPayHomeActivity::ignoreClick);
        binding.rightToolbarIcon.setOnClickListener(this::onRefreshBarCodeClick);
        binding.changePaymentButton.setOnClickListener(this::onRetryCardsClick);
        binding.learnMoreText.setOnClickListener(this::onAboutClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.unableBarcodeLayout.tryAgainButton.setOnClickListener(this::onSelectCardClick);
    }

    private static void ignoreClick(View view) {
        // Consumes the click without any action.
    }

    private void onSelectCardClick(View view) {
        homeViewModel.loadBarCodeForCard(cardViewModel.getSelectedCard().getValue());
    }

    /*
     * --MVVM States--
     * */

    private void handleBarCodeState(Resource2<BarCodeResponse> state) {
        switch (state.getStatus()) {
            case SUCCESS:
                hideProgress();
                // The response data is cast to BarCodeModel, so a SUCCESS must carry that type.
                showBarCode(((BarCodeModel) state.getData().data).bar_code);
                break;
            case ERROR:
                hideProgress();
                showBarCodeError(state.getData(), state.getCode());
                break;
            case LOADING:
                showBarCodeLoading();
                break;
        }
    }

    private void handleCardsState(DataWrapper<ZionCardsListResponse> state) {
        // Cards states use DataWrapper and DataState constants, unlike the Resource2 enums used
        // for the card and barcode states.
        switch (state.getStatus().getCurrentState()) {
            case DataState.State.SUCCESS:
                hideProgress();
                // The list dialog is filled before the cards are handed to the view model for
                // saving.
                renderCards(state.getData());
                cardViewModel.saveCards(state.getData());
                break;
            case DataState.State.ERROR:
                hideProgress();
                showCardsError(state.getStatusCode());
                break;
            case DataState.State.LOADING:
                showCardsLoading();
                break;
        }
    }

    private void handleCardState(Resource2<CardModel> state) {
        switch (state.getStatus()) {
            case SUCCESS:
                showCard(state.getData());
                break;
            case ERROR:
                showCardError(state.getMessage());
                break;
            case LOADING:
                showCardLoading();
                break;
        }
    }

    /*
     * --Views--
     * */
    private void showBarCodeLoading() {
        hideCountDown();
        // Child 1 of the switcher shows the barcode; flipping back to child 0 hides any old
        // barcode while a new one loads.
        if (binding.barcodeSwitcher.getDisplayedChild() == 1) {
            binding.barcodeSwitcher.showPrevious();
        }
        binding.barcodeTryAgain.setVisibility(View.GONE);
        binding.barcodeContainer.setVisibility(View.VISIBLE);
        binding.barcodeContainer.showLoading();
    }

    private void showBarCodeError(BarCodeResponse error, int code) {
        binding.barcodeSwitcher.setVisibility(View.INVISIBLE);
        binding.barcodeContainer.setVisibility(View.GONE);
        binding.creditCardTryAgain.setVisibility(View.GONE);
        binding.barcodeTryAgain.setVisibility(View.VISIBLE);
        // Only a 400 gets a message, built from meta.extraValue when it is an Integer and 0
        // otherwise, for example 5 gives "... 5 ..."; other codes just show the retry button.
        if (code == 400) {
            int remainingTime = error.meta.extraValue instanceof Integer ? (int) error.meta.extraValue : 0;
            String message = LocalizedStringsKt.getContextString(this, R.string.cpay_barcode_you_have_remaining) + " " + remainingTime + " "
                    + LocalizedStringsKt.getContextString(this, R.string.cpay_barcode_minutes_to_generate_barcode);
            AlertDialogUtils.showSnackbar(this, message, null, null, 0);
        }
    }

    private void showBarCode(String barCodeValue) {
        binding.unableBarcodeLayout.rootLayout.setVisibility(View.GONE);
        binding.barcodeTryAgain.setVisibility(View.GONE);
        binding.creditCardTryAgain.setVisibility(View.GONE);
        binding.barcodeContainer.setVisibility(View.VISIBLE);
        binding.barcodeSwitcher.setVisibility(View.VISIBLE);

        // The barcode is drawn after a 200 ms delay on the main thread, and the bitmap is sized
        // from the image view's measured width and height at that moment.
        disposables.add(Observable.just(barCodeValue)
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String barCode) {
                        Logger.log("accepted barcode");
                        barCodeGenerator.setDimensions(binding.barcodeImage.getMeasuredWidth(), binding.barcodeImage.getMeasuredHeight());
                        barCodeGenerator.showBarcode(binding.barcodeImage, barCode);

                        // Shows the drawn barcode by moving to child 1 only if child 0 is
                        // displayed, so repeat successes do not flip past it.
                        if (binding.barcodeSwitcher.getDisplayedChild() == 0) {
                            binding.barcodeSwitcher.showNext();
                        }
                        binding.barcodeContainer.hideLoading();
                    }
                }));

    }

    private void showCard(CardModel card) {
        binding.paymentCardContainer.hideLoading();
        // A null card id is replaced by an empty string on the card object itself before the
        // barcode request.
        if (card.card_id == null) {
            card.card_id = "";
        }
        homeViewModel.loadBarCode(card.card_id);
        bindCard(card);
    }

    private void bindCard(CardModel card) {

        // Only a number recognised as VISA gets the VISA icon; every other card type shows the
        // Mastercard icon.
        if (CardType.getCardTypeCodeFromCardNumber(card.creditcard_number) == CardType.VISA.intValue()) {
            binding.cardIcon.setImageResource(com.cysanex.base.R.drawable.ic_visa_filled);
        } else {
            binding.cardIcon.setImageResource(com.jalladex.carrefouruae.landeria.R.drawable.ic_mastercard);
        }
        // An empty string is set for non-default cards so a hint left from a previously bound
        // default card is cleared.
        String deafaultPay = "";
        if (card.is_default) {
            deafaultPay = LocalizedStringsKt.getContextString(this, R.string.cpay_home_default_hint);
        }
        binding.defaultHintText.setText(deafaultPay);
        binding.nicknameText.setText(card.card_nick_name);
        binding.cardNumberText.setText(CardType.setBulletsInCardNumber(card.creditcard_number));

    }

    private void loadCards() {
        cardListManager.setListener(cardListListener);
        cardListManager.show();
    }

    private void renderCards(ZionCardsListResponse data) {
        // The response data is cast to ZionCardsListResponseData, and its credit card list
        // replaces the dialog's cards before reset.
        cardListManager.setCards(((ZionCardsListResponseData) data.data).creditcard);
        cardListManager.reset();
    }

    private void loadPaymentConfig() {
        BaseSharedPreferences preferences = AppComponentHolder.get().getBaseSharedPreferences();
        String customerId = preferences.getCustomerId();
        String authToken = preferences.getAuthToken();
        // The flag from the country config picks which of two provider labels is sent with the
        // card fetch.
        String saveCardSupported = CountryConfigManager.isCheckoutDotComSavedCardSupported() ? "CHECKOUT" : "CYBERSOURCE";
        cardViewModel.fetchCards(true, customerId, authToken, saveCardSupported);
    }

    private void showCardsLoading() {
        showProgress();
    }

    private void showCardsError(int code) {
        hideCountDown();
        binding.paymentCardContainer.hideLoading();
        binding.barcodeContainer.hideLoading();
        binding.creditCardTryAgain.setVisibility(View.VISIBLE);
        binding.barcodeTryAgain.setVisibility(View.INVISIBLE);
        binding.barcodeSwitcher.setVisibility(View.INVISIBLE);
        // Both codes keep the retry layout shown above; 404 reports that no card was found, 400 a
        // generic failure, and any other code shows no message.
        if (code == 404) {
            AlertDialogUtils.showSnackbar(this, LocalizedStringsKt.getContextString(this, R.string.cpay_home_credit_card_not_found), null, null, 0);
        } else if (code == 400) {
            AlertDialogUtils.showSnackbar(this, LocalizedStringsKt.getContextString(this, R.string.cpay_home_something_went_wrong), null, null, 0);
        }
    }

    private void showCardLoading() {
        showProgress();
    }

    private void showCardError(String message) {
        binding.paymentCardContainer.hideLoading();
        AlertDialogUtils.showSnackbar(this, message, null, null, 0);
    }

    private void showProgress() {
        binding.paymentCardContainer.showLoading();
    }

    private void hideProgress() {
        binding.paymentCardContainer.hideLoading();
    }

    private void refreshBarCode() {
        // Opens the options dialog whose choices are handled by lockListener, set in onCreate.
        lockManager.show();
    }

    private void hideCountDown() {
        binding.fifteenMinutesText.setVisibility(View.INVISIBLE);
    }

    private void clearMessage() {
    }

    private ConfirmationDialog createOfflineDialog() {
        String title = LocalizedStringsKt.getContextString(this, R.string.cpay_offline);
        String message = LocalizedStringsKt.getContextString(this, R.string.cpay_check_your_internet);
        String button = LocalizedStringsKt.getContextString(this, R.string.cpay_alert_ok);
        return ConfirmationDialog.Companion.newInstance(title, message, button, null);
    }

    private void onBackClick(View view) {
        // Routes through the back-pressed dispatcher so any registered back callbacks run, as they
        // would for the system back action.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onAboutClick(View view) {
        openAboutBarcode();
    }

    private void openAboutBarcode() {
        startActivity(CPayAboutBarcodeActivity.createIntent(this));
    }

    private void onRetryCardsClick(View view) {
        loadCards();
    }

    private void onRefreshBarCodeClick(View view) {
        refreshBarCode();
    }
}
