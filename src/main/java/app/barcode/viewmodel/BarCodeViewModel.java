/*
 * Shows a card's barcode, using a stored unexpired copy when the repository has one and otherwise
 * fetching a new one, then counts down to expiry and reloads. loadBarCode looks up the stored
 * barcode on the background scheduler. An empty or expired one leads to fetchBarCode, while a
 * valid one is posted at once with a countdown of its remaining seconds. fetchBarCode posts the
 * response, stores the barcode with its parsed expiry and starts the countdown from
 * bar_code_validity. barCodeModelResource carries the last card id to reloadBarCode, which the
 * countdown calls at zero. fetchAboutUrl separately fills aboutUrlLiveData.
 */
package app.barcode.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import promotions.pdf.AboutBarCodesViewModel;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.AboutBarCodesResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeModel;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.BarCodeResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.Resource2;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.jalladex.persistence.data.barcode.SyncedBarCode;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.NetworkErrorViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import com.cysanex.base.utils.DateUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.logging.Logger2;

public class BarCodeViewModel extends NetworkErrorViewModel {
    /**
     * Called by fetchBarCode with a map holding card_id; execute() then yields the BarCodeResponse
     * stream.
     */
    private promotions.pdf.BarCodeViewModel barCodeUseCase;
    private AboutBarCodesViewModel aboutBarCodesViewModel;
    private DataSourceProvider dataSourceProvider;
    private final BarCodeRepository barCodeRepository;
    private Resource2<BarCodeResponse> barCodeResource = new Resource2<>();
    private Resource2<String> aboutUrlResource = new Resource2<>();
    /**
     * Replaced by the result of success for each fetched or still-valid barcode; reloadBarCode
     * reads card_id from its data.
     */
    private Resource2<BarCodeModel> barCodeModelResource = new Resource2<>();
    private MutableLiveData<Integer> remainingMinutesLiveData = new MutableLiveData<>();
    private SingleLiveEvent2<Resource2<BarCodeResponse>> barCodeResponseLiveData = new SingleLiveEvent2<>();
    private MutableLiveData<Resource2<String>> aboutUrlLiveData = new MutableLiveData<>();
    private SingleLiveEvent2<Resource2<BarCodeModel>> barCodeModelLiveData = new SingleLiveEvent2<>();
    private Observable<Integer> countdownTicks;
    private Disposable countdownTask;
    /**
     * Seconds left in the running countdown, set by startCountdown and lowered by one on each
     * tick; cancelCountdown leaves it unchanged.
     */
    private int remainingSeconds;

    public BarCodeViewModel(promotions.pdf.BarCodeViewModel barCodeUseCase, AboutBarCodesViewModel aboutBarCodesViewModel, BarCodeRepository repository, DataSourceProvider dataSourceProvider) {
        this.barCodeUseCase = barCodeUseCase;
        this.aboutBarCodesViewModel = aboutBarCodesViewModel;
        this.dataSourceProvider = dataSourceProvider;
        this.barCodeRepository = repository;
    }

    private Observable<SyncedBarCode> findSyncedBarCode(String cardNumber) {
        // Any error from the lookup becomes a record with an empty barcode. loadBarCode takes that
        // as nothing stored and answers with a fresh fetch.
        return this.barCodeRepository.findBarCodeByCardID(cardNumber).toObservable().onErrorResumeNext(new Function<Throwable, ObservableSource<? extends SyncedBarCode>>() {
            @Override
            public ObservableSource<? extends SyncedBarCode> apply(Throwable th) throws Exception {
                SyncedBarCode syncedBarCode = new SyncedBarCode();
                syncedBarCode.setBarCode("");
                return Observable.just(syncedBarCode);
            }
        });
    }

    private boolean isBarCodeExpired(SyncedBarCode syncedBarCode) {
        // Expired only once the expiry is strictly before now; at exactly the current millisecond
        // it still counts as valid.
        return syncedBarCode.getBarCodeExpirationTime().getTime() - DateUtils.getCurrentMillis() < 0;
    }

    /**
     * Returns false and stores nothing when the expiry text does not parse. Otherwise it returns
     * true as soon as the insert is scheduled, before it has run. fetchBarCode ignores the result.
     */
    private boolean storeBarCode(String cardID, BarCodeModel barCode) {
        Date expirationTime = DateUtils.parseDate(barCode.barcode_expiration_time, "yyyy-MM-dd'T'HH:mm:ss");
        if (expirationTime == null) {
            return false;
        }
        SyncedBarCode syncedBarCode = new SyncedBarCode();
        syncedBarCode.setBarCode(barCode.bar_code);
        syncedBarCode.setCardID(cardID);
        // The expiry must match yyyy-MM-dd'T'HH:mm:ss; DateUtils.parseDate logs any other text
        // and gives null, which returns false above.
        syncedBarCode.setBarCodeExpirationTime(expirationTime);
        // The insert runs on the background scheduler. Once it completes, every stored barcode is
        // read back and logged with its expiry and card id on the main scheduler.
        this.compositeDisposable.add(this.barCodeRepository.insertBarCode(syncedBarCode).subscribeOn(this.dataSourceProvider.backgroundScheduler()).observeOn(this.dataSourceProvider.mainScheduler()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                BarCodeViewModel.this.compositeDisposable.add(BarCodeViewModel.this.barCodeRepository.getAllSyncedBarCodes().subscribeOn(BarCodeViewModel.this.dataSourceProvider.backgroundScheduler()).observeOn(BarCodeViewModel.this.dataSourceProvider.mainScheduler()).subscribe(new Consumer<List<SyncedBarCode>>() {
                    @Override
                    public void accept(List<SyncedBarCode> list) throws Exception {
                        Logger2.log("All synced Barcodes size : " + list.size());
                        for (SyncedBarCode storedBarCode : list) {
                            Logger2.log("barcode {" + storedBarCode.getBarCodeExpirationTime() + ", " + storedBarCode.getBarCode() + ", " + storedBarCode.getCardID() + "}");
                        }
                    }
                }));
            }
        }));
        return true;
    }

    /**
     * The work happens in doOnNext, so each response is handled as it passes through the returned
     * Observable; in loadBarCode, that Observable is returned from a flatMap. On 200 it posts
     * success, stores the barcode and starts the countdown. Any other status posts errorWithCode
     * with the whole response.
     */
    public Observable<BarCodeResponse> fetchBarCode(final String cardId, final boolean showError) {
        HashMap hashMap = new HashMap();
        hashMap.put("card_id", cardId);
        return this.barCodeUseCase.withParams(hashMap).execute().doOnNext(new Consumer<BarCodeResponse>() {
            @Override
            public void accept(BarCodeResponse barCodeResponse) throws Exception {
                int statusCode = barCodeResponse.meta.statusCode;
                if (statusCode == 200) {
                    BarCodeViewModel.this.barCodeResponseLiveData.postValue(BarCodeViewModel.this.barCodeResource.success(barCodeResponse));
                    // storeBarCode takes the card id as its own argument, so it does not depend on
                    // card_id being set on the model first.
                    BarCodeViewModel.this.storeBarCode(cardId, barCodeResponse.data);
                    // Held with its card, so that a reload at the end of the countdown uses this card.
                    barCodeResponse.data.card_id = cardId;
                    BarCodeViewModel.this.barCodeModelResource = BarCodeViewModel.this.barCodeModelResource.success(barCodeResponse.data);
                    // bar_code_validity is passed as the countdown length in seconds.
                    BarCodeViewModel.this.startCountdown(barCodeResponse.data.bar_code_validity);
                    // With showError true the model also goes to barCodeModelLiveData; both calls
                    // in loadBarCode pass true.
                    if (showError) {
                        BarCodeViewModel.this.barCodeModelLiveData.postValue(BarCodeViewModel.this.barCodeModelResource.success(barCodeResponse.data));
                        return;
                    }
                    return;
                }
                // 400 and every other non-200 status post the same errorWithCode result.
                if (statusCode == 400) {
                    BarCodeViewModel.this.barCodeResponseLiveData.postValue(BarCodeViewModel.this.barCodeResource.errorWithCode(barCodeResponse.meta.statusCode, barCodeResponse));
                } else {
                    BarCodeViewModel.this.barCodeResponseLiveData.postValue(BarCodeViewModel.this.barCodeResource.errorWithCode(barCodeResponse.meta.statusCode, barCodeResponse));
                }
            }
        });
    }

    public LiveData<Resource2<BarCodeModel>> getBarCodeModelLiveData() {
        return this.barCodeModelLiveData;
    }

    public LiveData<Resource2<BarCodeResponse>> getBarCodeResponseLiveData() {
        return this.barCodeResponseLiveData;
    }

    public LiveData<Resource2<String>> getAboutUrlLiveDataState() {
        return this.aboutUrlLiveData;
    }

    public LiveData<Integer> getRemainingMinutesLiveData() {
        return this.remainingMinutesLiveData;
    }

    /**
     * Reloads the card held in barCodeModelResource, or loads with an empty card id when it holds
     * no model.
     */
    public void reloadBarCode() {
        if (this.barCodeModelResource.getData() != null) {
            loadBarCode(this.barCodeModelResource.getData().card_id);
        } else {
            loadBarCode("");
        }
    }

    public void loadBarCodeForCard(CardModel card) {
        loadBarCode(card.card_id);
    }

    /**
     * Posts loading first. A 200 response posts about_url, any other status posts an error with
     * the response's meta message, and a stream error goes to errorHandler.
     */
    public void fetchAboutUrl() {
        this.aboutUrlLiveData.postValue(this.aboutUrlResource.loading());
        this.compositeDisposable.add(this.aboutBarCodesViewModel.execute().subscribe(new Consumer<AboutBarCodesResponse>() {
            @Override
            public void accept(AboutBarCodesResponse aboutBarCodesResponse) throws Exception {
                if (aboutBarCodesResponse.meta.statusCode == 200) {
                    BarCodeViewModel.this.aboutUrlLiveData.postValue(BarCodeViewModel.this.aboutUrlResource.success(aboutBarCodesResponse.data.about_url));
                } else {
                    BarCodeViewModel.this.aboutUrlLiveData.postValue(BarCodeViewModel.this.aboutUrlResource.error(aboutBarCodesResponse.meta.message, null));
                }
            }
        }, this.errorHandler()));
    }

    /**
     * Posts loading, then resolves the barcode in the chain below. Its results reach observers
     * only through LiveData posts, since the final consumer ignores each item.
     */
    public void loadBarCode(final String cardId) {
        this.barCodeResponseLiveData.postValue(this.barCodeResource.loading());
        // Starting from just(cardId) with subscribeOn moves the repository lookup and the flatMaps
        // onto the background scheduler.
        this.compositeDisposable.add(Observable.just(cardId).subscribeOn(this.dataSourceProvider.backgroundScheduler()).flatMap(new Function<String, Observable<SyncedBarCode>>() {
            @Override
            public Observable<SyncedBarCode> apply(String str) throws Exception {
                return BarCodeViewModel.this.findSyncedBarCode(str);
            }
        }).flatMap(new Function<SyncedBarCode, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(SyncedBarCode syncedBarCode) throws Exception {
                if (syncedBarCode.getBarCode().isEmpty()) {
                    return BarCodeViewModel.this.fetchBarCode(cardId, true);
                }
                // An expired barcode first sets the shown minutes to 0 and stops the countdown, so
                // the old timer no longer ticks while the new fetch runs.
                if (BarCodeViewModel.this.isBarCodeExpired(syncedBarCode)) {
                    BarCodeViewModel.this.remainingMinutesLiveData.postValue(0);
                    BarCodeViewModel.this.cancelCountdown();
                    Logger2.log("Barcode is: " + syncedBarCode.getBarCode());
                    return BarCodeViewModel.this.fetchBarCode(cardId, true);
                }
                // The seconds come from DateUtils.secondsBetween with the expiry first and the
                // current time second, and become the countdown length.
                int secondsLeft = DateUtils.secondsBetween(syncedBarCode.getBarCodeExpirationTime().getTime(), DateUtils.getCurrentMillis());
                BarCodeModel barCodeModel = new BarCodeModel();
                barCodeModel.bar_code = syncedBarCode.getBarCode();
                barCodeModel.card_id = cardId;
                // Held so that a reload at the end of the countdown uses this card.
                BarCodeViewModel.this.barCodeModelResource = BarCodeViewModel.this.barCodeModelResource.success(barCodeModel);
                // This response holds only the barcode text and card id, with no meta.
                BarCodeResponse barCodeResponse = new BarCodeResponse();
                barCodeResponse.data = barCodeModel;
                BarCodeViewModel.this.barCodeResponseLiveData.postValue(BarCodeViewModel.this.barCodeResource.success(barCodeResponse));
                BarCodeViewModel.this.startCountdown(secondsLeft);
                Logger2.log("Barcode is: " + syncedBarCode.getBarCode());
                // The stored record is emitted only to complete the flatMap; the consumer below
                // ignores it.
                return Observable.just(syncedBarCode);
            }
        }).observeOn(this.dataSourceProvider.mainScheduler()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) throws Exception {
            }
        }, this.errorHandler()));
    }

    /**
     * Cancels any running countdown first, so only the latest one ticks. The first minutes value
     * is the seconds divided by 60 and truncated, so 150 seconds shows 2.
     */
    public void startCountdown(int timeInSeconds) {
        cancelCountdown();
        Logger2.log("Countdown started with " + timeInSeconds);
        this.remainingSeconds = timeInSeconds;
        this.countdownTicks = Observable.interval(1L, TimeUnit.SECONDS).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long tick) throws Exception {
                return tick.intValue();
            }
        });
        // Math.abs shows a negative start as positive minutes: -90 seconds shows 1, and the first
        // tick then finds the seconds at or below 0 and reloads.
        this.remainingMinutesLiveData.postValue(Integer.valueOf(Math.abs(this.remainingSeconds / 60)));
        // Each tick takes one second off; the shown minutes follow, and the barcode reloads at zero.
        this.countdownTask = this.countdownTicks.subscribeOn(this.dataSourceProvider.timerScheduler()).observeOn(this.dataSourceProvider.mainScheduler()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer num) throws Exception {
                BarCodeViewModel barCodeViewModel = BarCodeViewModel.this;
                // Trace from 150: the shown value stays 2 until 119, where 119 / 60 is 1 and
                // differs from the shown 2, so 1 + 1 = 2 is posted; at 59 it posts 1. While the
                // two differ, that value is posted again on each tick. Once the seconds reach 0 or
                // below, the countdown stops and reloadBarCode runs loadBarCode again.
                barCodeViewModel.remainingSeconds--;
                int shownMinutes = BarCodeViewModel.this.remainingMinutesLiveData.getValue().intValue();
                int remainingMinutes = Math.abs(BarCodeViewModel.this.remainingSeconds / 60);
                if (shownMinutes != remainingMinutes && BarCodeViewModel.this.remainingSeconds > 0) {
                    BarCodeViewModel.this.remainingMinutesLiveData.postValue(Integer.valueOf(remainingMinutes + 1));
                } else if (BarCodeViewModel.this.remainingSeconds <= 0) {
                    BarCodeViewModel.this.cancelCountdown();
                    BarCodeViewModel.this.reloadBarCode();
                }
            }
        });
        // Kept both in countdownTask, for cancelCountdown, and in compositeDisposable with the
        // view model's other subscriptions.
        this.compositeDisposable.add(this.countdownTask);
    }

    /**
     * Does nothing when no countdown has started or the current one is already disposed.
     */
    public void cancelCountdown() {
        Disposable disposable = this.countdownTask;
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        this.countdownTask.dispose();
    }
}
