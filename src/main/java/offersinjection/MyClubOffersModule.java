/*
 * Creates the club offers presenter and content view when the component asks for them. It holds
 * the fragment it was given, and the component calls its package-private methods during injection.
 */
package offersinjection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersContentView;
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersPresenter;
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersPresenterImpl;
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersView;

import promotions.pdf.MyClubOffersViewModel;

/**
 * The club offers screen's presenter and content view; the fragment is the view's context and
 * close listener.
 */
public class MyClubOffersModule {

    private final MyClubOffersFragment fragment;

    public MyClubOffersModule(MyClubOffersFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call wraps the given view model in a new presenter.
     */
    MyClubOffersPresenter<MyClubOffersView> providePresenter(MyClubOffersViewModel requestManager) {
        return new MyClubOffersPresenterImpl<>(requestManager);
    }

    MyClubOffersContentView provideContentView() {
        // requireContext throws when the fragment is not attached, so this works only once the
        // fragment has a context. The fragment is also passed as the view's second argument.
        return new MyClubOffersContentView(fragment.requireContext(), fragment);
    }
}
