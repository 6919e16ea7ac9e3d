/*
 * Deletes all saved cards through the repository and reports the outcome on a single observable.
 * execute runs the call and sends each state to handleDeleteResponse. That method reduces it to
 * loading, success, or error with an optional message. Observers read the result through
 * getDeleteResult.
 */
package titanium.syrevex.cards;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.deleteallcards.DeleteAllCardsResponse;
import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.model.data.ZionBaseError;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.DataViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import api.PayApi;

public class CardsViewModel extends DataViewModel {

    private SingleLiveEvent2<DataWrapper<Boolean>> deleteResult;
    private PayApi repository;

    public CardsViewModel(Application application, PayApi repository,
        DataSourceProvider dataSourceProvider) {
        super(application, dataSourceProvider);
        this.deleteResult = new SingleLiveEvent2<>();
        this.repository = repository;
    }

    /**
     * States other than LOADING, SUCCESS and ERROR post nothing.
     */
    private void handleDeleteResponse(DataWrapper dataWrapper) throws Throwable {
        switch (dataWrapper.getStatus().getCurrentState()) {
            case DataState.State.LOADING:
                deleteResult.postValue(getLoadingStateDataWrapper());
                break;
            case DataState.State.SUCCESS:
                // SUCCESS is reported only if the body is present and says it succeeded. Otherwise
                // it is a plain failure.
                if (dataWrapper.getData() != null && (((DeleteAllCardsResponse) dataWrapper
                    .getData())).isSuccessful()) {
                    emitSuccess();
                } else {
                    emitFailure();
                }
                break;
            case DataState.State.ERROR:
                // The error body is parsed from the failure's throwable. An unparsable body or one
                // without an error falls through to a plain failure.
                DeleteAllCardsResponse deleteAllCardsResponse = convertErrorResponseTo(
                    dataWrapper.getErrorEntity().getThrowable(),
                    DeleteAllCardsResponse.class);
                if (deleteAllCardsResponse != null && deleteAllCardsResponse.getError() != null) {
                    // A not-found code, in any case, counts as success, since no cards remain to
                    // delete.
                    if ("acc_creditcard_not_found"
                        .equalsIgnoreCase(deleteAllCardsResponse.getError().getError_code())) {
                        emitSuccess();
                    } else {
                        emitErrorMessage(((ZionBaseError) deleteAllCardsResponse.getError()).message);
                    }

                } else {
                    emitFailure();
                }

        }
    }

    private void emitFailure() {
        deleteResult.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR)));
    }

    private void emitErrorMessage(String message) {
        deleteResult.postValue(new DataWrapper<>(new DataState(DataState.State.ERROR), null, message));
    }

    private void emitSuccess() {
        deleteResult.postValue(new DataWrapper<>(new DataState(DataState.State.SUCCESS)));
    }

    public void deleteAllCards() {
        execute(true, repository.deleteAllCards(), this::handleDeleteResponse);
    }

    /**
     * Exposed as LiveData, so observers cannot post values themselves.
     */
    public LiveData<DataWrapper<Boolean>> getDeleteResult() {
        return deleteResult;
    }
}
