package interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.PinResponse;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.SingleLiveEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import promotions.pdf.PinViewModel;
import retrofit2.Response;

/**
 * The pay lock screens' PIN checks: verifyPin compares the entered PIN with the customer's PIN
 * from the server, and fetchPinStatus tells whether the customer still has to create one.
 */
public class BarcodeInteractor {

    private final PinViewModel remote;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Boolean> pinResult = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> unlockRequest = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> createPinRequired = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> createPinSaved = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cardSetupResult = new MutableLiveData<>();

    /**
     * The PIN use case subscribes and observes on its own schedulers; the barcode cache and the
     * schedulers the component passes are not needed here.
     */
    public BarcodeInteractor(PinViewModel remote, BarCodeRepository barcodeCache, SchedulerProvider schedulers) {
        this.remote = remote;
    }

    /**
     * A PIN that cannot be read (failed call, no PIN) counts as a wrong entry.
     */
    public void verifyPin(String pin) {
        disposables.add(remote.execute().subscribe(
                response -> {
                    String stored = pinOf(response);
                    boolean matches = stored != null && stored.equals(pin);
                    pinResult.postValue(matches);
                    if (matches) {
                        unlockRequest.postValue(true);
                    }
                },
                error -> pinResult.postValue(false)));
    }

    /**
     * Asks for PIN creation when the server holds no PIN for the customer.
     */
    public void fetchPinStatus() {
        disposables.add(remote.execute().subscribe(
                response -> {
                    if (response.isSuccessful()) {
                        String stored = pinOf(response);
                        createPinRequired.postValue(stored == null || stored.isEmpty());
                    }
                },
                error -> { }));
    }

    private static String pinOf(Response<PinResponse> response) {
        PinResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.data == null) {
            return null;
        }
        return body.data.pin_number;
    }

    public LiveData<Boolean> getPinResult() {
        return pinResult;
    }

    public LiveData<Boolean> getPinVerified() {
        return pinResult;
    }

    public LiveData<Boolean> getUnlockRequest() {
        return unlockRequest;
    }

    public LiveData<Boolean> getCreatePinRequired() {
        return createPinRequired;
    }

    public LiveData<Boolean> getCreatePinSaved() {
        return createPinSaved;
    }

    public LiveData<Boolean> getCardSetupResult() {
        return cardSetupResult;
    }
}
