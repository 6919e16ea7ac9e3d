/*
 * Declares the single injection entry point that fills a CPayCreateMyClubCardFragment's
 * dependencies.
 */
package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardFragment;

public interface ClubCardComponent {

     void inject(CPayCreateMyClubCardFragment host);
}
