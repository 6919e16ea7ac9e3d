package cpay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.PinResponse;
import com.cysanex.base.viewmodel.NetworkErrorViewModel;

import promotions.pdf.PinViewModel;

/**
 * The in-store pay (CPay) entry's view model: asks the pay API whether the customer has set a PIN and
 * publishes the answer, from which the pay flow opens the lock screen or the PIN setup.
 */
public class MainCPViewModel extends NetworkErrorViewModel {

    private final PinViewModel pinUseCase;

    public MainCPViewModel(PinViewModel pinUseCase) {
        this.pinUseCase = pinUseCase;
    }

    /**
     * Each call asks again and returns that answer's LiveData (false for an unsuccessful response),
     * set on the main thread. A failed call raises the base class's error flags instead.
     */
    public LiveData<Boolean> isPinCreated() {
        MutableLiveData<Boolean> pinCreated = new MutableLiveData<>();
        compositeDisposable.add(pinUseCase.execute().subscribe(response -> {
            PinResponse body = response.body();
            pinCreated.setValue(response.isSuccessful() && body != null && body.result);
        }, errorHandler()));
        return pinCreated;
    }
}
