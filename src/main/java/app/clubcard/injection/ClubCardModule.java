/*
 * Keeps the fragment handed to its constructor and, on each provideClubCardHelper call, builds a
 * new CPayCreateMyClubCardView from that fragment's current context.
 */
package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardView;

public class ClubCardModule {

    public ClubCardModule(CPayCreateMyClubCardFragment fragment) {
        this.host = fragment;
    }

    CPayCreateMyClubCardView provideClubCardHelper() {
        return new CPayCreateMyClubCardView(host.getContext());
    }

    /**
     * Assigned only in the constructor.
     */
    CPayCreateMyClubCardFragment host;

}
