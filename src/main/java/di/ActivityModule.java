package di;

import android.app.Activity;

import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsFragment;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsInteractor;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsMvpPresenter;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsMvpView;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsPresenterImpl;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsScreenView;
import com.cysanex.base.utils.DataSourceProvider;

import app.loyalty2.LoyaltyReceiptsApi;
import app.payment.ui.PaymentCardsDialog;
import app.payment.ui.PaymentOptionsDialog;
import dagger.Module;

/**
 * The screen objects of a fragment or activity graph: for the store receipts fragment, the screen
 * view (the fragment is its navigator), the presenter and the receipts request it runs.
 */
@Module
public class ActivityModule {

    private final StoreReceiptsFragment fragment;

    private final Activity activity;

    public ActivityModule(StoreReceiptsFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    /**
     * The module on an activity (the in-store pay home screen's graph builds it so); its screen
     * objects come from that graph.
     */
    public ActivityModule(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    StoreReceiptsScreenView provideScreenView() {
        return new StoreReceiptsScreenView(fragment.requireContext(), fragment);
    }

    StoreReceiptsInteractor provideInteractor(LoyaltyReceiptsApi api, DataSourceProvider dataSourceProvider) {
        return new StoreReceiptsInteractor(fragment.requireContext(), api, dataSourceProvider);
    }

    StoreReceiptsMvpPresenter<StoreReceiptsMvpView> providePresenter(StoreReceiptsInteractor interactor) {
        return new StoreReceiptsPresenterImpl<>(fragment.requireContext(), interactor);
    }

    PaymentOptionsDialog provideOptionsDialog() {
        return new PaymentOptionsDialog(activity);
    }

    PaymentCardsDialog provideCardsDialog() {
        return new PaymentCardsDialog(activity);
    }
}
